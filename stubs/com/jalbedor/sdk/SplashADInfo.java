// Stand-in for the app maker's own ad SDK's splash ad data: the local picture of a served ad.
// The stand-in SDK serves none, so no instance is ever made.
package com.jalbedor.sdk;

public final class SplashADInfo {
    public String picLocalPath;

    private SplashADInfo() {
    }
}
