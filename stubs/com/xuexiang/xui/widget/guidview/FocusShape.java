// Stand-in for the XUI library's guide focus shapes.
package com.xuexiang.xui.widget.guidview;

public enum FocusShape {
    ROUNDED_RECTANGLE
}
