/*
 * Loads a vertical reward video through the ad SDK, shows it, and on a verified reward grants one
 * day of VIP locally before pointing the user to VIP. Control runs from onCreate to loadAd, then
 * to the load listener, then to the interaction listener attached once the ad arrives. The stored
 * ad is shared with onResume, which finishes the activity after an ad has been stored. Each step
 * is reported through report with a small type code, and a failed load closes the activity.
 */
package com.jalbedor.module.three.ad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.constant.TimeConstants;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.utils.HelpUtils;
import com.jalbedor.login.ui.MemberVipActivity;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.module.base.utils.TagUtils;
import com.jalbedor.module.three.dialog.SmVIPMessageDialog;
import com.xuexiang.xui.widget.toast.XToast;

public class CSJVideoActivity extends Activity {
    /**
     * Set when the ad loads and cleared in onResume; onRewardVideoCached shows it only while it is
     * non-null.
     */
    TTRewardVideoAd mttRewardVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing in this class sets another result, so a caller waiting on a result receives
        // RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        Intent srcIntent = getIntent();
        if (srcIntent != null) {
            // Defaults to false when the intent lacks the extra; it is read later in onAdClose.
            isOpenVip = srcIntent.getBooleanExtra("isOpenVip", false);
        }
        // Without an initialised SDK the activity closes at once, and no report is sent.
        if (TTAdSdk.isInitSuccess()) {
            TTAdManager mTTAdManager = TTAdSdk.getAdManager();
            TTAdNative mTTAdNative = mTTAdManager.createAdNative(this);
            loadAd(mTTAdNative);
        } else {
            finish();
        }
    }

    private void loadAd(TTAdNative mTTAdNative) {
        // Type 0 is sent before the load starts; the listener then sends 1 on load or 2 on error.
        report(0);

        AdSlot mAdSlot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_REWARD_VIP_CODE_ID)
                .setUserID("vip_exit")
                .setMediaExtra("media_extra")
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        LogUtils.d("aixi_csj_ad", mAdSlot, mTTAdNative);
        mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                report(2);

                LogUtils.d("aixi_csj_ad", code, message);
                finish();
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {

            }

            //视频广告的素材加载完毕，播放广告
            @Override
            public void onRewardVideoCached() {
                // Relies on onRewardVideoAdLoad having stored the ad first; otherwise type 6 is
                // reported, a toast is shown and the activity closes.
                if (mttRewardVideoAd != null) {
                    LogUtils.d("aixi_csj_ad", mttRewardVideoAd, mttRewardVideoAd.getInteractionType(),mttRewardVideoAd.getRewardVideoAdType());
                    mttRewardVideoAd.showRewardVideoAd(CSJVideoActivity.this);
                } else {
                    report(6);

                    XToast.info(Utils.getApp(), "请先加载广告").show();
                    LogUtils.d("aixi_csj_ad", "no ad");
                    finish();
                }
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                report(1);

                mttRewardVideoAd = ad;
                mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    // Per-listener flag that only onRewardVerify sets, so onAdClose runs the VIP
                    // follow-up only after a verified reward.
                    boolean isVideoVip = false;

                    //广告的下载bar点击回调
                    @Override
                    public void onAdVideoBarClick() {
                        report(9);
                    }

                    //视频广告完成回调
                    @Override
                    public void onVideoComplete() {

                    }

                    //视频广告播放异常回调
                    @Override
                    public void onVideoError() {
                        report(6);
                    }

                    //视频广告被关闭
                    @Override
                    public void onAdClose() {
                        // The VIP steps run against whatever activity is on top when the ad
                        // closes; if there is none, they are all skipped, including the tag
                        // upload.
                        Activity topActivity = ActivityUtils.getTopActivity();
                        if (topActivity == null)
                            return;
                        if (isVideoVip) {
                            // The VIP screen opens only when the intent asked for it and that
                            // screen is not already on top.
                            if (!(topActivity instanceof MemberVipActivity) && isOpenVip) {
                                HelpUtils.onVipClick(topActivity);
                            }
                            // After 500 ms the top activity is read again, since opening the VIP
                            // screen can change it, and the dialog attaches to that one.
                            ThreadUtils.runOnUiThreadDelayed(() -> {
                                Activity topActivity1 = ActivityUtils.getTopActivity();
                                if (topActivity1 != null)
                                    new SmVIPMessageDialog(topActivity1)
                                            .message("恭喜您！会员体验激活成功，您已获得一天的免广告特权").show();
                            }, 500);

                            TagUtils.INSTANCE.tryUp("video_one_day_vip");
                        }
                    }

                    //视频广告开始回调
                    @Override
                    public void onAdShow() {
                        report(5);
                    }

                    //已获得视频广告的奖励
                    @Override
                    public void onRewardVerify(boolean b, int i, String s, int i1, String s1) {
                        // Sends the same type 5 as onAdShow.
                        report(5);
                        isVideoVip = true;
                        LogUtils.d(b, i, s, i1, s1);
                        // Stores an expiry one day from now in yyyy/MM/dd HH:mm:ss form, so a
                        // reward at 09:30 stores 09:30 on the next day; the user is then marked as
                        // VIP.
                        SharedPUtils.setVipExpire(Utils.getApp(), TimeUtils.getStringByNow(1, TimeUtils.getSafeDateFormat("yyyy/MM/dd HH:mm:ss"), TimeConstants.DAY));
                        SharedPUtils.setIsVip(Utils.getApp(), true);
                    }

                    @Override
                    public void onRewardArrived(boolean b, int i, Bundle bundle) {

                    }

                    @Override
                    public void onSkippedVideo() {
                        report(7);
                    }

                });
            }

        });
    }

    public void report(int type) {
        // The first two arguments are fixed for every report from this activity; only the type
        // varies.
        AdHttpHolderUtils.report(3, 5, type);
    }

    private boolean isOpenVip;

    @Override
    protected void onResume() {
        super.onResume();
        // A resume before the ad has loaded leaves the activity open; once an ad is stored, the
        // next resume finishes the activity and drops the reference.
        if (mttRewardVideoAd != null) {
            finish();
            mttRewardVideoAd = null;
        }
    }
}
