// Stand-in for the XUI library's entry point: keeps the Application so ResUtils can reach resources.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {
    private static Application sApp;

    private XUI() {
    }

    public static void init(Application app) {
        sApp = app;
    }

    public static Context getContext() {
        if (sApp == null) throw new IllegalStateException("XUI.init(app) has not been called");
        return sApp;
    }
}
