// Stand-in for the GDT ad SDK's splash ad. There is no ad server behind it: fetchAndShowIn
// answers onNoAD, posted to the main Looper as the SDK's callbacks are, and shows nothing.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import java.util.Collections;
import java.util.Map;

public final class SplashAD {
    private static final int NO_AD = 5004;

    private final String posId;
    private final SplashADListener listener;

    public SplashAD(Activity activity, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        AdError error = new AdError(NO_AD, "no ad for placement " + posId);
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAD(error));
    }

    /** Extra data of the shown ad; none is ever shown. */
    public Map<String, Object> getExt() {
        return Collections.emptyMap();
    }
}
