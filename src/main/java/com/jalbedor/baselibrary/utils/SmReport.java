package com.jalbedor.baselibrary.utils;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

public final class SmReport {
    private static boolean shown;

    private SmReport() {
    }

    /** Tells the user, once per run of the app, that there is no network. */
    public static void showNetWorkErr() {
        if (shown || NetworkUtils.isConnected()) return;
        shown = true;
        ToastUtils.showShort("网络连接失败，请检查网络设置");
    }
}
