package com.jalbedor.module.base.utils;

import android.content.Context;

import com.blankj.utilcode.util.DeviceUtils;

/**
 * Device facts the ad-config requests send.
 */
public class UtilsHelp {

    /** A stable id for this device and install (kept by utilcode across calls). */
    public static String getDevicedId(Context context) {
        return DeviceUtils.getUniqueDeviceId();
    }
}
