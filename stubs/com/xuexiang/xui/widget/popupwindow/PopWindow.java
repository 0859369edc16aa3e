// Stand-in for the XUI library's PopWindow: a PopupWindow showing the given layout (measured up front so
// subclasses can read its size), dismissed by a touch outside.
package com.xuexiang.xui.widget.popupwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class PopWindow extends PopupWindow {
    public PopWindow(Context context, int layoutId) {
        super(context);
        View content = LayoutInflater.from(context).inflate(layoutId, null, false);
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        setContentView(content);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    public <T extends View> T findViewById(int id) {
        return getContentView().findViewById(id);
    }
}
