// Stand-in for the XUI library's options listener: given the chosen index of each wheel on confirm;
// returning true keeps the picker open.
package com.xuexiang.xui.widget.picker.widget.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    boolean onOptionsSelect(View view, int options1, int options2, int options3);
}
