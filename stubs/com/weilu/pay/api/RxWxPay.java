// Stand-in for the RxPay library's WeChat pay entry point. The code only initialises it; the
// stand-in has no WeChat to talk to and keeps nothing.
package com.weilu.pay.api;

import android.app.Application;

public final class RxWxPay {
    private RxWxPay() {
    }

    public static void init(Application app, String appName, String versionName, String packageName) {
    }
}
