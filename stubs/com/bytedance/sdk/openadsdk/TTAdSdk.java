// Stand-in for the Pangle (CSJ) ad SDK's entry point. It serves no ads: every load made through
// its TTAdNative reports "no ad". Its init has no ad platform to reach, so it answers through the
// callback's fail and the SDK never reports itself ready.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        callback.fail(4000, "no ad platform for app id " + config.appId);
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return false;
    }

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }
}
