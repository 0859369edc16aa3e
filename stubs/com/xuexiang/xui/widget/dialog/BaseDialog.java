// Stand-in for the XUI library's BaseDialog: a title-less dialog on a transparent window whose content is
// the given layout; subclasses find their views after super.onCreate.
package com.xuexiang.xui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int layoutId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layoutId);
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /** Window size in pixels (or MATCH_PARENT / WRAP_CONTENT). */
    public void setDialogSize(int width, int height) {
        if (getWindow() != null) getWindow().setLayout(width, height);
    }
}
