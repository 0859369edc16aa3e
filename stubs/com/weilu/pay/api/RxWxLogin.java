// Stand-in for the RxPay library's WeChat sign-in entry point. It has no WeChat to talk to and
// keeps nothing: init does nothing, and login answers onCancel, posted to the main Looper.
package com.weilu.pay.api;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class RxWxLogin {
    private RxWxLogin() {
    }

    public static void init(Application app, String appName, String versionName, String packageName) {
    }

    /**
     * Asks WeChat to authorise the app appId; the answer is an authorisation code or a cancel.
     */
    public static void login(Activity activity, String appId, LoginListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }

    public interface LoginListener {
        void onCode(String code);

        void onCancel();
    }
}
