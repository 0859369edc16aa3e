// Stand-in for the Pangle (CSJ) ad SDK's entry point. It serves no ads: every load made through
// its TTAdNative reports "no ad". Its init succeeds as the SDK's does for a configured app id, and
// from then on the SDK reports itself ready.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();
    private static boolean initSuccess;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        initSuccess = true;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
