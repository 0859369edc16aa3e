// Stand-in for the XUI library's guide dismiss listener.
package com.xuexiang.xui.widget.guidview;

public interface DismissListener {
    void onDismiss(String id);

    void onSkipped(String id);
}
