package com.jalbedor.baselibrary.activity;

import android.view.KeyEvent;

/**
 * Key handling shared by every BaseActivity: a set handler sees key presses first.
 */
public final class SmBaseActivityBean {
    public static KeyDown keyDown;

    public interface KeyDown {
        boolean onKeyDown(int keyCode, KeyEvent event);
    }

    private SmBaseActivityBean() {
    }
}
