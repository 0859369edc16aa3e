package com.jalbedor.lib.utils;

import android.app.Activity;
import android.content.Intent;

import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.MemberVipActivity;
import com.jalbedor.module.three.ad.CSJVideoActivity;

/**
 * Ways into the VIP purchase and the ad options.
 */
public final class HelpUtils {
    private HelpUtils() {
    }

    /** Opens the VIP page. */
    public static void onVipClick(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(activity, MemberVipActivity.class);
        intent.putExtra("user_WxAppid", ADConstant.WE_CHAT_ID);
        intent.putExtra("AuthSDKInfoStr", ADConstant.ONE_LOGIN);
        intent.putExtra("kfNumber", ADConstant.KF_NUMBER);
        activity.startActivity(intent);
    }

    /** The ad option: a rewarded video that gives a day without ads. */
    public static void startAdSetActivity(Activity activity) {
        if (activity == null) return;
        activity.startActivity(new Intent(activity, CSJVideoActivity.class));
    }
}
