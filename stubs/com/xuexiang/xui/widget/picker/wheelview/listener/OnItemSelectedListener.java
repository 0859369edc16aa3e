// Stand-in for the XUI library's wheel listener: told the index a WheelView settles on.
package com.xuexiang.xui.widget.picker.wheelview.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
