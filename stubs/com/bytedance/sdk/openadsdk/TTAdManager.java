// Stand-in for the Pangle (CSJ) ad manager: hands out ad loaders that serve no ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }

    public String getSDKVersion() {
        return "stand-in";
    }
}
