package com.jalbedor.module.three.reward;

import android.app.Activity;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.module.base.utils.ToastUtils;

/**
 * The turntable page's reward video (Pangle). initGDTAd() loads one ad ahead; ShowRewardVideo()
 * plays it. isShowed turns true once a video is watched to the end, for the page to pay out.
 */
public class RewardUtils {
    public static boolean isShowed = false;
    private static TTRewardVideoAd mttRewardVideoAd;

    public static void initGDTAd() {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_REWARD_VIP_CODE_ID)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        TTAdSdk.getAdManager().createAdNative(Utils.getApp()).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.d("reward_ad", code, message);
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                mttRewardVideoAd = ad;
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                        initGDTAd();
                    }

                    @Override
                    public void onVideoComplete() {
                        isShowed = true;
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg) {
                    }

                    @Override
                    public void onRewardArrived(boolean verified, int type, Bundle extra) {
                    }

                    @Override
                    public void onSkippedVideo() {
                        isShowed = false;
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        });
    }

    /**
     * With no video loaded it says so and asks for one again.
     */
    public static void ShowRewardVideo(Activity activity) {
        if (mttRewardVideoAd == null) {
            ToastUtils.allShow("暂无视频，请稍后再试");
            initGDTAd();
            return;
        }
        mttRewardVideoAd.showRewardVideoAd(activity);
        mttRewardVideoAd = null;
    }
}
