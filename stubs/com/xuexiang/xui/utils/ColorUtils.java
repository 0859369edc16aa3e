// Stand-in for the XUI library's ColorUtils: tells dark colours from light ones by perceived brightness.
package com.xuexiang.xui.utils;

import android.graphics.Color;

public final class ColorUtils {
    private ColorUtils() {
    }

    /** True when the colour's perceived brightness (ITU-R 601 weights) is below one half. */
    public static boolean isColorDark(int color) {
        double brightness = 0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color);
        return brightness / 255 < 0.5;
    }
}
