/*
 * Loads and keeps a single banner ad, with a counter that guards against late results. loadBanner
 * asks the ad SDK for one express banner and renders it into the given container. onDestory frees
 * the held banner and raises the counter, so a load started earlier discards what it gets.
 */
package com.jalbedor.sm_fl.banner;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalbedor.lib.ui.splash.ADConstant;

import java.util.List;

/**
 * The welfare page's bottom banner (Pangle express ad). One banner at a time: onDestory() frees
 * it when its page or dialog goes.
 */
public class CSJBANNERUtils {
    /**
     * Shared across every container: a new load replaces and destroys the banner of an earlier
     * one.
     */
    private static TTNativeExpressAd mBannerAd;
    private static int sDestroyCount;

    /**
     * A load that fails leaves the container empty.
     */
    public static void loadBanner(Context context, FrameLayout container) {
        // E.g. a load starts at count 3; if the page closes and onDestory makes it 4 before the
        // ads arrive, the check in onNativeExpressAdLoad sees 3 != 4 and destroys them unshown.
        final int destroyCount = sDestroyCount;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_BANNER_TASK_FINISH_ID)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 150)
                .build();
        TTAdSdk.getAdManager().createAdNative(context).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // No retry follows; the error code and message go only to the log.
                Log.d("mttad", "banner " + code + " " + message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty()) return;
                if (destroyCount != sDestroyCount) {
                    for (TTNativeExpressAd ad : ads) {
                        ad.destroy();
                    }
                    return;
                }
                if (mBannerAd != null) {
                    mBannerAd.destroy();
                }
                mBannerAd = ads.get(0);
                mBannerAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // The rendered view replaces the container's content, so repeated loads
                        // into the same container do not stack.
                        container.removeAllViews();
                        container.addView(view);
                    }
                });
                // Nothing is shown until render reports success; a render failure leaves the
                // container as it was.
                mBannerAd.render();
            }
        });
    }

    public static void onDestory() {
        // Raised even when no banner is held, so it also cancels loads still in flight.
        sDestroyCount++;
        if (mBannerAd != null) {
            mBannerAd.destroy();
            mBannerAd = null;
        }
    }
}
