package com.jalbedor.lib.ui.splash;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.lib.ad.AdManager;

/**
 * Shows the splash ad again when the user comes back to the app after a while away ("hot start").
 * The splash is then opened with "isAd", so it only shows its ad and closes.
 */
public final class SplashActivityLifecycleCallBack implements Application.ActivityLifecycleCallbacks {
    /** Time away after which coming back shows the splash ad. */
    private static final long AWAY_TIME = 30 * 1000L;

    private static SplashActivityLifecycleCallBack instance;
    private static boolean paused;

    private int started;
    private long leftAt;
    private Class<? extends Activity> splash;

    public static void register(Application app) {
        if (instance != null) return;
        instance = new SplashActivityLifecycleCallBack();
        app.registerActivityLifecycleCallbacks(instance);
    }

    /**
     * The app is about to send the user elsewhere on purpose (share, picker, mini-program, lock
     * screen): the next return shows no splash.
     */
    public static void pauseLoop() {
        paused = true;
    }

    /** Drops a skip that pauseLoop() left unused. */
    public static void resumeLoop() {
        paused = false;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (activity instanceof BaseSplashActivity) splash = activity.getClass();
        if (started++ > 0 || leftAt == 0) return;
        boolean show = !paused && splash != null && !(activity instanceof BaseSplashActivity)
                && System.currentTimeMillis() - leftAt >= AWAY_TIME
                && SPStaticUtils.getBoolean("is_open_ad") && !AdManager.isAdFree();
        paused = false;
        if (show) activity.startActivity(new Intent(activity, splash).putExtra("isAd", true));
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) leftAt = System.currentTimeMillis();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
