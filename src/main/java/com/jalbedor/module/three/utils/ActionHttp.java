package com.jalbedor.module.three.utils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.jalbedor.module.three.data.bean.CommonResponseBean;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Named settings served by the maker's server (e.g. "s4", the lucky-draw page). The last value
 * fetched is kept, so it is at hand at once on later runs.
 */
public final class ActionHttp {
    private static final String KEY = "action_http_";

    private ActionHttp() {
    }

    /** The last value fetched for key, or "". */
    public static String getValue(String key) {
        return SPStaticUtils.getString(KEY + key, "");
    }

    /**
     * Runs callback at once when a value is kept, then fetches the value again and runs callback
     * on the main thread once it has come.
     */
    public static void getValueAsync(String key, Runnable callback) {
        if (!getValue(key).isEmpty()) callback.run();
        HttpUrl host = ApiUtils.host();
        if (host == null) return;
        HttpUrl url = host.newBuilder().addPathSegments("api/Config/GetValue")
                .addQueryParameter("key", key).build();
        ApiUtils.CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String body;
                try (Response r = response) {
                    if (!r.isSuccessful() || r.body() == null) return;
                    body = r.body().string();
                }
                CommonResponseBean bean;
                try {
                    bean = new Gson().fromJson(body, CommonResponseBean.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (bean == null || bean.getDetail() == null) return;
                SPStaticUtils.put(KEY + key, bean.getDetail());
                ThreadUtils.runOnUiThread(callback);
            }
        });
    }
}
