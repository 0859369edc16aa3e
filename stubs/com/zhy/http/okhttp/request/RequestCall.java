// Stand-in for the okhttputils library's RequestCall: runs a built request, blocking or with a
// callback delivered on the main thread.
package com.zhy.http.okhttp.request;

import androidx.annotation.NonNull;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class RequestCall {
    /**
     * Every callback gets id 0 here, since this stub's builder has no id(int); in okhttputils the
     * callback gets the id set on the request.
     */
    private static final int ID = 0;
    private final Request request;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Response execute() throws IOException {
        return OkHttpUtils.client().newCall(request).execute();
    }

    public void execute(final StringCallback callback) {
        OkHttpUtils.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                OkHttpUtils.runOnMain(() -> callback.onError(call, e, ID));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("request failed with HTTP " + response.code());
                    }
                    String text = body.string();
                    OkHttpUtils.runOnMain(() -> callback.onResponse(text, ID));
                } catch (IOException e) {
                    OkHttpUtils.runOnMain(() -> callback.onError(call, e, ID));
                }
            }
        });
    }
}
