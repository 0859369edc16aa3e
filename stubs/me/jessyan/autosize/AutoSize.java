// Stand-in for AndroidAutoSize's AutoSize: this stand-in adapts no density, so there is nothing to
// initialise.
package me.jessyan.autosize;

import android.app.Application;

public final class AutoSize {
    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
    }
}
