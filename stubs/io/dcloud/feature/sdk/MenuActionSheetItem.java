// Stand-in for the uni mini-program host SDK's capsule-menu entry. The stand-in host draws no
// capsule menu, so the title and event id are not kept.
package io.dcloud.feature.sdk;

public final class MenuActionSheetItem {
    public MenuActionSheetItem(String title, String id) {
    }
}
