/*
 * Shows a banner ad in the given container unless the user is a VIP or AdManager.isAdFree()
 * reports ad-free; in those cases the container is cleared. On the "huawei" UMENG_CHANNEL, the
 * close button is first resized to 30dp square.
 */
package com.jalbedor.smclass.utils;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.jalbedor.lib.ad.AdManager;
import com.jalbedor.lib.ad.BannerAdCsjUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.utils.SharedPUtils;

public class AdUtils {

    public static void showBannerAd(Activity activity, String id, FrameLayout frameLayout, ImageView close_ad) {
        if (!SharedPUtils.getIsVip(activity) && !AdManager.isAdFree()) {
            if (close_ad != null && "huawei".equals(MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"))) {
                try {
                    // This cast expects the close button's parent to be a RelativeLayout. Any
                    // exception, such as a different parent type, is ignored and leaves the size
                    // unchanged.
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) close_ad.getLayoutParams();
                    layoutParams.width = SizeUtils.dp2px(30);
                    layoutParams.height = SizeUtils.dp2px(30);
                    close_ad.setLayoutParams(layoutParams);
                } catch (Exception ignored) {

                }
            }

            // The isAdFree field picks the overload; when it is set,
            // ADConstant.AD_AUDITING_DURATION is passed as an extra argument.
            if (!AdManager.isAdFree) {
                BannerAdCsjUtils.showBannerAd(activity, id, frameLayout, close_ad);
            } else {
                BannerAdCsjUtils.showBannerAd(activity, id, frameLayout, close_ad, ADConstant.AD_AUDITING_DURATION);
            }
        } else {
            frameLayout.removeAllViews();
        }
    }



}
