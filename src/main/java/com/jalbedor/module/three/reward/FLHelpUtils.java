package com.jalbedor.module.three.reward;

/**
 * Guards the page's buttons against repeated taps.
 */
public class FLHelpUtils {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private static long lastClickTime;

    /**
     * True when a second or more has passed since the last accepted tap (the tap may go on);
     * false for a tap that comes sooner.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
