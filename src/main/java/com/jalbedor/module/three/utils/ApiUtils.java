package com.jalbedor.module.three.utils;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.google.gson.Gson;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.module.three.data.bean.CommonResponseBean;
import com.jalbedor.module.three.data.bean.ReportRequest;
import com.jalbedor.module.three.data.http.api.APIService;
import com.jalbedor.oaid.DevicesUtil;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Calls to the app maker's own server (ADConstant.API_HOST): click reports and file uploads; plus
 * plain downloads from any address. With no server set, reports are dropped and uploads fail.
 */
public final class ApiUtils {
    public static final OkHttpClient CLIENT = new OkHttpClient();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private ApiUtils() {
    }

    public interface OnApiResult {
        void onSuccess(Object data);

        void onFailure(String msg);
    }

    /** The maker's server, or null when none is set. */
    public static HttpUrl host() {
        return HttpUrl.parse(ADConstant.getAPI_HOST());
    }

    /** url, sent to the maker's server instead of its own host when that server is set. */
    public static String host(String url) {
        HttpUrl host = host(), given = url == null ? null : HttpUrl.parse(url);
        if (host == null || given == null) return url;
        return given.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build().toString();
    }

    /** Reports a click; several names are joined with ":" into one event name. */
    public static void report(String... names) {
        HttpUrl host = host();
        if (host == null) return;
        ReportRequest body = new ReportRequest(DevicesUtil.getOaid(), AppUtils.getAppVersionName(),
                AppUtils.getAppPackageName(), TextUtils.join(":", names));
        body.setCurrentTime(String.valueOf(System.currentTimeMillis()));
        Request request = new Request.Builder().url(host.resolve("api/Report/Click"))
                .post(RequestBody.create(new Gson().toJson(body), JSON)).build();
        send(request);
    }

    /** Sends a request whose answer nobody reads. */
    public static void send(Request request) {
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                response.close();
            }
        });
    }

    /** Reports the user's answer to the privacy dialog. */
    public static void reportprivacyopup(String name) {
        report(name);
    }

    /** Uploads a file; on success the result is the file's address on the server. Answers come on the main thread. */
    public static void upFile(File file, OnApiResult result) {
        HttpUrl host = host();
        if (host == null) {
            ThreadUtils.runOnUiThread(() -> result.onFailure("no server"));
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(file, MediaType.get("application/octet-stream")));
        new Retrofit.Builder().baseUrl(host).client(CLIENT).callbackExecutor(ThreadUtils::runOnUiThread)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(APIService.class).uploadFileV2(part, new HashMap<>())
                .enqueue(new retrofit2.Callback<CommonResponseBean>() {
                    @Override
                    public void onResponse(@NonNull retrofit2.Call<CommonResponseBean> call,
                                           @NonNull retrofit2.Response<CommonResponseBean> response) {
                        CommonResponseBean bean = response.body();
                        if (bean != null && !TextUtils.isEmpty(bean.getDetail())) {
                            result.onSuccess(bean.getDetail());
                        } else {
                            result.onFailure(bean == null ? response.message() : bean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull retrofit2.Call<CommonResponseBean> call, @NonNull Throwable t) {
                        result.onFailure(t.getMessage());
                    }
                });
    }

    /** Downloads url into file on the calling thread; throws when it cannot. */
    public static void download(String url, File file) throws IOException {
        Request request = new Request.Builder().url(url).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("download failed: " + response.code());
            }
            if (!FileIOUtils.writeFileFromIS(file, response.body().byteStream())) {
                throw new IOException("cannot write " + file);
            }
        }
    }
}
