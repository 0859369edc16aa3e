// Stand-in for the XUI library's guide custom-view listener: given the inflated custom view.
package com.xuexiang.xui.widget.guidview;

import android.view.View;

public interface OnViewInflateListener {
    void onViewInflated(View view);
}
