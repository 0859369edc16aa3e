// Stand-in for the app maker's own ad SDK's config part (outside code). With no ad server there is
// no configuration to fetch and nothing stored to clear.
package com.jalbedor.sdk_3;

import android.content.Context;

public final class Hs {
    private Hs() {
    }

    public static void config(Context context, String appId, String configId) {
    }

    public static void clear(Context context) {
    }
}
