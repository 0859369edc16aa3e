/*
 * Loads and shows a rewarded video ad from the ByteDance ad SDK, keeping all state in static
 * fields shared across callers. initGDTAd requests an ad and, once it loads, stores it with
 * interaction and download listeners. ShowRewardVideo shows the stored ad on the UI thread and
 * clears the reference. Closing the ad calls initGDTAd again, so the next ad gets loaded. Each
 * lifecycle event is reported through report with its own code, and isShowed records whether the
 * last video played to completion or was skipped.
 */
package com.jalbedor.sm_fl.utils;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.just.agentweb.AgentWeb;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;
import com.jalbedor.module.base.utils.ToastUtils;

public class HelpUtils {

    public static int type;
    //金币
    public static int coin;
    //穿山甲
    private static boolean mIsLoaded = false;
    private static boolean mHasShowDownloadActive = false;
    private static TTAdNative mTTAdNative;
    private static TTRewardVideoAd mttRewardVideoAd;
    /**
     * Becomes true after a video plays to completion and false after a skip; neither a new load
     * nor a new show resets it.
     */
    public static boolean isShowed = false;
    /**
     * Guards the single automatic retry in onError and is cleared by onRewardVideoAdLoad, so a
     * later error can retry once more.
     */
    private static boolean mRetried = false;

    /**
     * Returns with a toast if no reward code id is configured. Each call resets the loaded and
     * download flags and replaces mTTAdNative. The listeners capture activity and web, so the
     * reloads from onError and onAdClose reuse them.
     */
    public static void initGDTAd(Activity activity, AgentWeb web) {

        if (TextUtils.isEmpty(ADConstant.CSJ_REWARD_VIP_CODE_ID)) {
            ToastUtils.allShow("广告id未配置");
            return;
        }
        LogUtils.d("aixi_csj_ad", "ad init", TTAdSdk.getAdManager().getSDKVersion());
        report(0);
        // 创建TTAdNative
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
        // 创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_REWARD_VIP_CODE_ID)
                .setExpressViewAcceptedSize(450, 800)
                .setUserID("user123")//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向
                .build();
        mIsLoaded = false;//视频是否自动加载过
        mHasShowDownloadActive = false;
        //请求激励视频广告

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int i, String s) {
                report(2); //上报
                mIsLoaded = false;
                // An error starts one new request; further errors wait for a successful load.
                if (!mRetried) {
                    mRetried = true;
                    initGDTAd(activity, web); //失败刷新
                }
                LogUtils.d("aixi_csj_ad", "ad init onError");
            }

            //视频广告素材加载到内存的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            //视频广告素材加载到内存的回调
            @Override
            public void onRewardVideoCached() {
                mIsLoaded = true;
                // Logs only when an ad is held; otherwise it reports code 6, the same code that
                // onVideoError uses.
                if (mttRewardVideoAd != null) {
                    LogUtils.d("aixi_csj_ad",
                            mttRewardVideoAd,
                            mttRewardVideoAd.getInteractionType(),
                            mttRewardVideoAd.getRewardVideoAdType());
                } else {
                    report(6); //缓存为空
                }
            }

            //视频广告加载完成的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                report(1); //上报加载成功
                mRetried = false;
                // Holding the ad here is what lets ShowRewardVideo show it; the reference is
                // dropped again once the ad is shown.
                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        report(5); //展示
                        LogUtils.d("aixi_csj_ad", "ad init onAdShow 展示");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        //广告被点击
                        report(9);
                       LogUtils.d("aixi_csj_ad", "ad init onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        //广告关闭
                       LogUtils.d("aixi_csj_ad", "ad init onAdClose");
                        // Closing starts a new request with the same activity and web, so a fresh
                        // ad is ready for the next ShowRewardVideo.
                        initGDTAd(activity, web); //重新初始化广告
                    }

                    @Override
                    public void onVideoComplete() {
                        //广告视频播放完成
                        try {
                            isShowed = true;
                        } catch (Exception e) {
                            ToastUtils.allShow(e.toString());
                        }
                    }

                    @Override
                    public void onVideoError() {
                        //广告视频播放错误
                        report(6);
                    }

                    // Reports code 5, the same code as onAdShow, so the two events cannot be told
                    // apart in the reports.
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //有效播放到了规定时间
                        report(5);
                    }

                    @Override
                    public void onSkippedVideo() {
                        //跳过的话，就不加金币
                        report(7);
                        isShowed = false;
                        LogUtils.d("aixi_csj_ad", "ad init onSkippedVideo");
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {
                    }
                });
                mttRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        // The download flag is cleared on idle and on failure, so the next active
                        // download logs once again.
                        mHasShowDownloadActive = false;
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (!mHasShowDownloadActive) {
                            mHasShowDownloadActive = true;
                            LogUtils.d("aixi_csj_ad", "ad init onDownloadActive");
                        }
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        LogUtils.d("aixi_csj_ad", "ad init onDownloadPaused");
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        mHasShowDownloadActive = false;
                        LogUtils.d("aixi_csj_ad", "ad init onDownloadFailed");
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        LogUtils.d("aixi_csj_ad", "ad init onDownloadFinished");
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        LogUtils.d("aixi_csj_ad", "ad init onInstalled");
                    }
                });
            }
        });
    }

    /**
     * Every reward event goes out as AdHttpHolderUtils.report(3, 5, i), with only the last value
     * changing per event.
     */
    private static void report(int i) {
        AdHttpHolderUtils.report(3, 5, i);
    }

    /**
     * Stores coin in the static field, then shows the held ad on the UI thread and nulls it, so
     * each loaded ad is shown at most once; with no ad loaded it only logs. Any exception thrown
     * while showing is caught inside the runnable.
     */
    public static void ShowRewardVideo(Activity activity, String type, AgentWeb web, int coin) {
        HelpUtils.coin = coin;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mttRewardVideoAd != null) {
                        LogUtils.d("aixi_csj_ad", "ad init ShowRewardVideo");
                        //在获取到广告后展示
                        mttRewardVideoAd.showRewardVideoAd(activity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                        mttRewardVideoAd = null;
                    } else {
                        LogUtils.d("aixi_csj_ad", "ad not init");
                    }
                } catch (Exception e) {

                }

            }
        });
    }
}
