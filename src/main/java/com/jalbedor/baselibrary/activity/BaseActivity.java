package com.jalbedor.baselibrary.activity;

import android.app.Application;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the app's activities: sets the layout named by getLayout() (none for 0), then runs
 * initView, initData and initListener in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Application.ActivityLifecycleCallbacks baseLife;

    protected abstract int getLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getLayout() != 0) {
            setContentView(getLayout());
        }
        initView();
        initData();
        initListener();
    }

    /**
     * Registers callbacks that follow the app's activities until replaced; null unregisters them.
     */
    public void setBaseLife(Application.ActivityLifecycleCallbacks life) {
        if (baseLife != null) {
            getApplication().unregisterActivityLifecycleCallbacks(baseLife);
        }
        baseLife = life;
        if (life != null) {
            getApplication().registerActivityLifecycleCallbacks(life);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        SmBaseActivityBean.KeyDown keyDown = SmBaseActivityBean.keyDown;
        if (keyDown != null && keyDown.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
