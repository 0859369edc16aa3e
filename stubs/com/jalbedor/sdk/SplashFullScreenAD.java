// Stand-in for the app maker's own ad SDK's full-screen splash. It has no ad server: asked for a
// splash ad it answers "no ad" (null), so there is never a shown or clicked ad to log.
package com.jalbedor.sdk;

import android.app.Activity;
import android.view.View;

public final class SplashFullScreenAD {
    public SplashFullScreenAD(Activity activity) {
    }

    public SplashADInfo getSplashAD(String positionId) {
        return null;
    }

    public void sendSplashADShowLog(SplashADInfo ad, View container) {
    }

    public void clickSplashAD(SplashADInfo ad, String[] touch) {
    }
}
