// Stand-in for the Pangle (CSJ) SDK's init settings. Only the app id is kept (it names the app in
// the init answer); the app name labels nothing here.
package com.bytedance.sdk.openadsdk;

public final class TTAdConfig {
    final String appId;

    private TTAdConfig(String appId) {
        this.appId = appId;
    }

    public static final class Builder {
        private String appId;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(appId);
        }
    }
}
