package com.jalbedor.lib.ui.splash;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.jalbedor.module.three.utils.ApiUtils;
import com.jalbedor.oaid.DevicesUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The ad part of the app maker's server (ADConstant.API_HOST): the ad configuration (which ad
 * platform to use, whether ads are on) and ad event reports. With no server set, the configuration
 * request fails at once and reports are dropped.
 */
public final class AdHttpHolderUtils {
    private AdHttpHolderUtils() {
    }

    public interface OnApiResult {
        void onResponse(String data);

        void onFailure(String error);
    }

    /** Asks for the ad configuration; the answer is the server's JSON text. */
    public static void getOderList(String appKey, long time, String deviceId, String androidId,
                                   String channel, String versionName, String packageName,
                                   String appName, OnApiResult result) {
        HttpUrl host = ApiUtils.host();
        if (host == null) {
            result.onFailure("no server");
            return;
        }
        HttpUrl url = host.newBuilder().addPathSegments("api/Ad/GetOrderList")
                .addQueryParameter("appKey", appKey)
                .addQueryParameter("time", String.valueOf(time))
                .addQueryParameter("deviceId", deviceId)
                .addQueryParameter("androidId", androidId)
                .addQueryParameter("channel", channel)
                .addQueryParameter("version", versionName)
                .addQueryParameter("pkgName", packageName)
                .addQueryParameter("appName", appName)
                .build();
        ApiUtils.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                result.onFailure(e.getMessage());
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try (Response r = response) {
                    if (r.isSuccessful() && r.body() != null) {
                        result.onResponse(r.body().string());
                    } else {
                        result.onFailure("HTTP " + r.code());
                    }
                }
            }
        });
    }

    /**
     * Reports an ad event. adType: 1 own SDK, 2 GDT, 3 CSJ; positionId: the ad place; actionType:
     * the event (load, show, click, ...).
     */
    public static void report(int adType, int positionId, int actionType) {
        HttpUrl host = ApiUtils.host();
        if (host == null) return;
        HttpUrl url = host.newBuilder().addPathSegments("api/Ad/Report")
                .addQueryParameter("adType", String.valueOf(adType))
                .addQueryParameter("positionId", String.valueOf(positionId))
                .addQueryParameter("actionType", String.valueOf(actionType))
                .addQueryParameter("deviceId", DevicesUtil.getOaid())
                .addQueryParameter("version", AppUtils.getAppVersionName())
                .addQueryParameter("pkgName", AppUtils.getAppPackageName())
                .build();
        ApiUtils.send(new Request.Builder().url(url).build());
    }
}
