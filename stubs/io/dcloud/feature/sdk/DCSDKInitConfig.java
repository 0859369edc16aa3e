// Stand-in for the uni mini-program host SDK's init settings. The stand-in host draws no capsule
// button or menu, so the settings are accepted and not kept.
package io.dcloud.feature.sdk;

import java.util.List;

public final class DCSDKInitConfig {
    private DCSDKInitConfig() {
    }

    public static final class Builder {
        public Builder setCapsule(boolean capsule) {
            return this;
        }

        public Builder setMenuDefFontSize(String size) {
            return this;
        }

        public Builder setMenuDefFontColor(String color) {
            return this;
        }

        public Builder setMenuDefFontWeight(String weight) {
            return this;
        }

        public Builder setMenuActionSheetItems(List<MenuActionSheetItem> items) {
            return this;
        }

        public DCSDKInitConfig build() {
            return new DCSDKInitConfig();
        }
    }
}
