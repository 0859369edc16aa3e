package com.jalbedor.lib.ad;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;

import java.util.List;

/**
 * The CSJ banner shown in a page's ad box, with the page's own close button beside it. Without an
 * ad the box is emptied and the close button hidden.
 */
public final class BannerAdCsjUtils {
    private BannerAdCsjUtils() {
    }

    /** id names the page (for the log). */
    public static void showBannerAd(Activity activity, String id, FrameLayout box, View close) {
        if (close != null) close.setVisibility(View.GONE);
        float width = SizeUtils.px2dp(ScreenUtils.getAppScreenWidth());
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_BANNER_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, width / 6.4f)
                .build();
        TTAdManagerHolder.get().createAdNative(activity).loadBannerExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("banner ad", id, code, message);
                box.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.isEmpty() || activity.isFinishing()) return;
                TTNativeExpressAd ad = ads.get(0);
                ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        AdHttpHolderUtils.report(3, 3, 9);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdHttpHolderUtils.report(3, 3, 5);
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        box.removeAllViews();
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        box.removeAllViews();
                        box.addView(view);
                        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View v) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View v) {
                                v.removeOnAttachStateChangeListener(this);
                                ad.destroy();
                            }
                        });
                        if (close == null) return;
                        close.setVisibility(View.VISIBLE);
                        close.setOnClickListener(v -> {
                            box.removeAllViews();
                            close.setVisibility(View.GONE);
                            ad.destroy();
                        });
                    }
                });
                ad.render();
            }
        });
    }

    /** As above, but only once the app has been installed for at least sinceInstall ms. */
    public static void showBannerAd(Activity activity, String id, FrameLayout box, View close, long sinceInstall) {
        long installed;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            installed = 0;
        }
        if (System.currentTimeMillis() - installed < sinceInstall) {
            box.removeAllViews();
            if (close != null) close.setVisibility(View.GONE);
        } else {
            showBannerAd(activity, id, box, close);
        }
    }
}
