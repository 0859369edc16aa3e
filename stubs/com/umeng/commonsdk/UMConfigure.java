// Stand-in for the Umeng analytics SDK's setup. It records nothing and sends nothing; it only keeps
// the channel it is given, which AnalyticsConfig.getChannel reports back.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private static volatile String channel;

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        UMConfigure.channel = channel;
    }

    /** The stand-in writes no log. */
    public static void setLogEnabled(boolean enabled) {
    }

    /** The channel given to preInit or init, or null before either. */
    public static String getChannel() {
        return channel;
    }
}
