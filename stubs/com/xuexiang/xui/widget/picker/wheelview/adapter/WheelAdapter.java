// Stand-in for the XUI library's wheel adapter contract: the items a WheelView shows.
package com.xuexiang.xui.widget.picker.wheelview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);
}
