/*
 * Holds app-wide static values: the running app's package name and a mutable code string.
 */
package com.jalbedor.sm_fl.utils;

import com.blankj.utilcode.util.AppUtils;

public class Contants {

    public static String APP_PKG = AppUtils.getAppPackageName();
    public static String Code = "";

}
