package com.jalbedor.lib.ui.splash;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets up the CSJ (Pangle) ad SDK once and hands out its ad manager.
 */
public final class TTAdManagerHolder {
    private static boolean sInit;

    private TTAdManagerHolder() {
    }

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    /**
     * A later call after a successful set-up does nothing; after a failed one it tries again.
     */
    public static void init(Context context) {
        if (sInit) return;
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(ADConstant.CSJ_APPID)
                .appName(AppUtils.getAppName())
                .build();
        TTAdSdk.init(context, config, new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                sInit = true;
            }

            @Override
            public void fail(int code, String message) {
                LogUtils.w("csj init", code, message);
            }
        });
    }
}
