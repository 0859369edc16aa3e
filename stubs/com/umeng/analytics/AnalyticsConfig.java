// Stand-in for the Umeng analytics SDK's config: the channel given to UMConfigure, or else the
// app's UMENG_CHANNEL manifest meta-data.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.umeng.commonsdk.UMConfigure;

public final class AnalyticsConfig {
    private AnalyticsConfig() {
    }

    public static String getChannel(Context context) {
        String channel = UMConfigure.getChannel();
        if (!TextUtils.isEmpty(channel)) {
            return channel;
        }
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return meta == null ? null : meta.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
