// Stand-in for the Pangle (CSJ) reward video ad. The stand-in SDK never loads one; the type is
// here for the code's onRewardVideoAdLoad handlers.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

public interface TTRewardVideoAd {
    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void showRewardVideoAd(Activity activity);

    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String sceneName);

    int getInteractionType();

    int getRewardVideoAdType();

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean verified, int amount, String name, int errorCode, String errorMsg);

        void onRewardArrived(boolean verified, int type, Bundle extra);

        void onSkippedVideo();
    }
}
