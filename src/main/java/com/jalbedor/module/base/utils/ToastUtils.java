package com.jalbedor.module.base.utils;

import android.widget.Toast;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;

/**
 * Plain system toast, callable from any thread (JavaScript bridge and download callbacks).
 */
public class ToastUtils {
    public static void allShow(String msg) {
        ThreadUtils.runOnUiThread(() -> Toast.makeText(Utils.getApp(), msg, Toast.LENGTH_SHORT).show());
    }
}
