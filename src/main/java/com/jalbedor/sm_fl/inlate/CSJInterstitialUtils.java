/*
 * Loads and displays express ads from the ByteDance ad SDK into FrameLayouts supplied by the
 * caller, keeping the loaded ads and their view in static fields shared by all callers.
 * initBannerAd requests one banner ad, keeps a single banner by destroying the previous one, and
 * appends the banner view to its container once rendered. initCSJInteractionExpressAd requests one
 * interaction ad under the same code id, stores it with its view, wires interaction, dislike and
 * download listeners, and renders it; a successful render replaces the layout's children with the
 * ad view. Listener events are reported through AdTracker, and onDestory releases both ads.
 */
package com.jalbedor.sm_fl.inlate;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;

import java.util.List;

public class CSJInterstitialUtils {

    /**
     * Set on the first download-progress event and never reset in this class, so code 10 is
     * reported at most once while the class stays loaded.
     */
    private static boolean mHasShowDownloadActive = false;
    private static TTNativeExpressAd mTTAd;
    private static View view;
    /**
     * Time the interaction ad was handed to render, used only to log the render duration in
     * milliseconds.
     */
    private static long startTime = 0;

    /**
     * Holds the banner ad from initBannerAd, separate from the interaction ad in mTTAd; each new
     * banner load destroys the previous banner.
     */
    private static TTNativeExpressAd mttAd;
    public static void initBannerAd(Context context, FrameLayout banner) {
        String codeId = ADConstant.CSJ_BANNER_TASK_FINISH_ID;
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(context);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(300, 150)
                .build();

        mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("mttad", message + " ");
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                // Destroying the old banner before replacing it means at most one banner is held;
                // the list is taken as non-empty because exactly one ad is requested.
                if (mttAd != null) {
                    mttAd.destroy();
                }
                mttAd = list.get(0);
                mttAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {

                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("mttad", "onAdShow ");
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {

                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        // Uses addView without clearing the container first, unlike the
                        // interaction flow, which calls removeAllViews.
                        banner.addView(view);
                    }
                });
                mttAd.render();
            }
        });
    }


    /**
     * Rejects a null context, a null layout or an empty code id with a short toast. mActivity must
     * be an Activity, because it is cast both for the ad native and for the dislike callback; any
     * other Context type throws ClassCastException.
     */
    public static void initCSJInteractionExpressAd(Context mActivity, FrameLayout layout) {
        if (mActivity == null) {
            ToastUtils.showShort("上下文获取失败");
            return;
        }
        if (layout == null) {
            ToastUtils.showShort("布局为空");
            return;
        }

        if(TextUtils.isEmpty(ADConstant.CSJ_BANNER_TASK_FINISH_ID)){
            ToastUtils.showShort("穿山甲插屏初始化失败");
            return;
        }

        TTAdNative ttAdNative = TTAdManagerHolder.get().createAdNative((Activity) mActivity);

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_BANNER_TASK_FINISH_ID)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(3, 2)
                .setExpressViewAcceptedSize(300, 150)
                .build();
        // 请求广告
        ttAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d("mttad", "onError " + code);
            }


            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                Log.d("mttad", "onNativeExpressAdLoad " + list.size());
                mTTAd = list.get(0);
                // Stored before rendering so that getView can return it; getView logs its measured
                // height and width.
                view = list.get(0).getExpressAdView();
                bindAdListener(list.get(0), mActivity, layout);
                // startTime is taken just before rendering, so the logs in onRenderSuccess and
                // onRenderFail show how long rendering took.
                startTime = System.currentTimeMillis();
                mTTAd.render();
            }
        });

    }

    /**
     * Returns the last interaction ad view, or null before any load has succeeded or after
     * onDestory.
     */
    public static View getView() {
        if (view != null) {
            Log.d("mttad",  view.getHeight() + " "+ view.getWidth());
            return view;
        }
        return null;
    }

    /**
     * Renders the stored interaction ad again; on success, the listener from bindAdListener swaps
     * it into the layout given at load time.
     */
    public static void showAD() {
        if (mTTAd != null) {
          mTTAd.render();
        } else {
            Log.d("mttad", "mTTAd is null");
        }
    }


    /**
     * Each event is reported as AdTracker(3, 2, code) with its own code, for example 1 on render
     * success and 4 on render failure. The download listener is attached only for download-type
     * ads, so other ads return early once the dislike callback is set.
     */
    private static void bindAdListener(TTNativeExpressAd ad, Context mActivity, FrameLayout layout) {
        ad.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
            @Override
            public void onAdDismiss() {
                AdTracker(3, 2, 7);
                Log.d("mttad", "=====onAdDismiss=====广告关闭==============");
            }

            @Override
            public void onAdClicked(View view, int i) {
                AdTracker(3, 2, 9);
                Log.d("mttad", "====onAdClicked======广告被点击==============");
            }

            @Override
            public void onAdShow(View view, int i) {
                AdTracker(3, 2, 5);
                Log.d("mttad", "====onAdShow======广告展示==============");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                //模板如果渲染失败会走此回调
                AdTracker(3, 2, 4);
                Log.d("mttad", "render fail:" + (System.currentTimeMillis() - startTime));
                Log.d("mttad", "====onRenderFail======code==============" + msg + "========" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                if (mActivity == null) {
                    return;
                }
                //模板渲染成功会走此方法
                Log.d("mttad", "render suc:" + (System.currentTimeMillis() - startTime));
                Log.d("mttad", "===onRenderSuccess=======渲染成功==============");
                AdTracker(3, 2, 1); //成功
                if (layout == null) {
                    return;
                }
                // Clearing first keeps exactly one ad view in the layout across repeated renders
                // from showAD.
                layout.removeAllViews();
                layout.addView(view);
            }
        });
        bindDislike(ad, false, mActivity);
        if (ad.getInteractionType() != TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
            return;
        }
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                //没有任何操作
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                if (!mHasShowDownloadActive) {
                    mHasShowDownloadActive = true;
                    AdTracker(3, 2, 10);
                }
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                AdTracker(3, 2, 11);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                AdTracker(3, 2, 12);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
            }

            @Override
            public void onInstalled(String fileName, String appName) {
            }
        });
    }

    /**
     * context must be an Activity because of the cast; customStyle is not read here, and every
     * callback leaves its event unhandled.
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle, Context context) {
        ad.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onShow() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * Forwards its arguments to AdHttpHolderUtils.report unchanged; the interaction flow always
     * passes 3 and 2 as the first two arguments.
     */
    public static void AdTracker(int type, int time, int ad) {
        AdHttpHolderUtils.report(type, time, ad);
    }

    /**
     * This also destroys mttAd from initBannerAd().
     */
    public static void onDestory() {
        if (view != null) {
            view = null;
        }
        if (mTTAd != null) {
            mTTAd.destroy();
        }
        if (mttAd != null) {
            mttAd.destroy();
            mttAd = null;
        }
    }
}
