// Stand-in for the Pangle (CSJ) ad SDK's entry point. It serves no ads: every load made through
// its TTAdNative reports "no ad". Nothing initialises it, so it never reports itself ready.
package com.bytedance.sdk.openadsdk;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    private TTAdSdk() {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    public static boolean isInitSuccess() {
        return false;
    }
}
