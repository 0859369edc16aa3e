/*
 * Broadcast receiver that, once a target activity class name has been set, opens that activity
 * inside this app's own package whenever the device is unlocked. The class name lives in a static
 * field that other code sets, and a single static instance plus a static LiveData flag are exposed
 * for callers to register and observe.
 */
package com.jalbedor.module.three.splash;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;

public class LockerReceiver extends BroadcastReceiver {
    public static String lockClassName;

    private static final MutableLiveData<Boolean> hasPermission = new MutableLiveData<>();
    private static final LockerReceiver lockerReceiver = new LockerReceiver();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        LogUtils.d("Locker", action);
        // Until lockClassName is set, every action is only logged and then ignored.
        if (TextUtils.isEmpty(lockClassName)) return;

        // USER_PRESENT arrives after the keyguard is dismissed; screen-off and screen-on fall into
        // empty branches.
        if (Intent.ACTION_USER_PRESENT.equals(action)) {
            SplashActivityLifecycleCallBack.pauseLoop();
            Intent lockIntent = new Intent();
            lockIntent.setClassName(AppUtils.getAppPackageName(), lockClassName);
            // NEW_TASK is required because the launch comes from the application context rather
            // than from an activity.
            lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            lockIntent.setPackage(AppUtils.getAppPackageName());
            Utils.getApp().startActivity(lockIntent);
        } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {

        } else if (Intent.ACTION_SCREEN_ON.equals(action)) {

        }
    }

    public static LockerReceiver getInstance() {
        return lockerReceiver;
    }

    public static MutableLiveData<Boolean> getHasPermission() {
        return hasPermission;
    }
}
