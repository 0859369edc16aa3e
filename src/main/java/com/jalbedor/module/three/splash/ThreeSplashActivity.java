/*
 * Splash base that adds lifecycle-callback registration and locker detection on top of
 * BaseSplashActivity, then forwards its three inherited hooks to abstract methods that a concrete
 * splash screen implements.
 */
package com.jalbedor.module.three.splash;

import android.content.Intent;
import android.os.Bundle;

import com.jalbedor.lib.ui.splash.BaseSplashActivity;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;

abstract public class ThreeSplashActivity extends BaseSplashActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();

        initView();

        SplashActivityLifecycleCallBack.register(getApplication());

        // When launched with from=locker the shared flag is set through postValue, so observers
        // see true on a later main-thread pass rather than immediately.
        if (intent.hasExtra("from") && "locker".equals(intent.getStringExtra("from"))) {
            LockerReceiver.getHasPermission().postValue(true);
        }
    }

    @Override
    protected void gotoMain() {
        goMain();
    }

    @Override
    protected void startAction() {
        startAction2();
    }

    @Override
    protected void initSDK() {
        initSDK2();
    }

    protected abstract void goMain();

    protected abstract void initSDK2();

    protected abstract void startAction2();
}
