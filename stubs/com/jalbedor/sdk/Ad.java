// Stand-in for the app maker's own ad SDK (outside code, not in this project): its set-up calls.
// There is no ad server behind it, so there is nothing to configure or prepare, and no cached ad
// to clear; a splash asked of it afterwards is "no ad" (SplashFullScreenAD.getSplashAD).
package com.jalbedor.sdk;

import android.content.Context;

public final class Ad {
    private Ad() {
    }

    public static void configAD(Context context) {
    }

    public static void initLockerAd(Context context, String appId, String positionId) {
    }

    public static void prepareSplashAd(Context context, String appId, String positionId) {
    }

    public static void clear(Context context) {
    }
}
