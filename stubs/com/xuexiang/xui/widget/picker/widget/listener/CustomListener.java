// Stand-in for the XUI library's custom-layout listener: given the picker's inflated custom layout.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View view);
}
