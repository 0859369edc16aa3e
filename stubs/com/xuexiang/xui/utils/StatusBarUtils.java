// Stand-in for the XUI library's StatusBarUtils: sets the window's status-bar flags and colour.
package com.xuexiang.xui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Lays the content out under a transparent status bar. */
    public static void translucent(Activity activity) {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** Hides the status bar. */
    public static void fullScreen(Activity activity) {
        if (activity == null) return;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Dark status-bar icons, for a light status bar. */
    public static boolean setStatusBarLightMode(Activity activity) {
        return setLightIcons(activity, true);
    }

    /** Light status-bar icons, for a dark status bar. */
    public static boolean setStatusBarDarkMode(Activity activity) {
        return setLightIcons(activity, false);
    }

    private static boolean setLightIcons(Activity activity, boolean light) {
        if (activity == null) return false;
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = light ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        // Reports success whenever there is an activity. XUI's version can report false on devices
        // where it cannot switch the colour of the status-bar icons.
        return true;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) return context.getResources().getDimensionPixelSize(id);
        return (int) (24 * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
