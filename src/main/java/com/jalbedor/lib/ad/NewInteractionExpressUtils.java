package com.jalbedor.lib.ad;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;

import java.util.List;

/**
 * The CSJ interstitial ("interaction express") ad.
 */
public final class NewInteractionExpressUtils {
    private static final String KEY_LAST_SHOWN = "interaction_ad_last_shown";

    private NewInteractionExpressUtils() {
    }

    /** Shows an interstitial unless one was shown less than minDuration ago. */
    public static void showExpressAdByDay(Activity activity, long minDuration) {
        if (System.currentTimeMillis() - SPStaticUtils.getLong(KEY_LAST_SHOWN, 0) < minDuration) return;
        float width = SizeUtils.px2dp(ScreenUtils.getAppScreenWidth()) * 0.8f;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_INTERACTION_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, width * 1.5f)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadInteractionExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("interaction ad", code, message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || activity.isFinishing()) return;
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdDismiss() {
                        ad.destroy();
                    }

                    @Override
                    public void onAdClicked(View view, int type) {
                        AdHttpHolderUtils.report(3, 2, 9);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        SPStaticUtils.put(KEY_LAST_SHOWN, System.currentTimeMillis());
                        AdHttpHolderUtils.report(3, 2, 5);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        ad.destroy();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        if (!activity.isFinishing()) ad.showInteractionExpressAd(activity);
                    }
                });
                ad.render();
            }
        });
    }
}
