// Stand-in for the QQ open SDK's sign-in entry point. It has no QQ app to hand off to: there is
// never a session, and login answers onCancel, posted to the main Looper as the SDK's callbacks are.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class Tencent {
    private Tencent() {
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isSessionValid() {
        return false;
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onCancel);
    }

    /** login opens no screen, so no result here belongs to it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
