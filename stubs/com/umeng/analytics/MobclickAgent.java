// Stand-in for the Umeng analytics SDK's page and event recorder. It records nothing and sends
// nothing.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public enum PageMode {
        AUTO
    }
}
