package com.jalbedor.baselibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.module.three.utils.ApiUtils;

public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Opens the page named ("用户协议" or "《用户协议》" user agreement, else the privacy policy) in the
     * browser, on the maker's server (ApiUtils.host). With no address set, nothing opens.
     */
    public static void startPrivacyActivity(Context context, String name) {
        String url = name.contains("用户协议") ? ADConstant.AGREEMENT_URL : ADConstant.PRIVACY_URL;
        if (context == null || TextUtils.isEmpty(url)) {
            LogUtils.w("no page for " + name);
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(ApiUtils.host(url)));
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
