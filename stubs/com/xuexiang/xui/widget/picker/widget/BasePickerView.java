// Stand-in for the XUI library's picker base: a bottom dialog with a cancel/title/confirm bar over a row
// of WheelViews (or the caller's custom layout, whose WheelViews are used in order).
package com.xuexiang.xui.widget.picker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.xuexiang.xui.widget.picker.wheelview.WheelView;
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView implements View.OnClickListener {
    protected final PickerOptions mPickerOptions;
    protected final List<WheelView> mWheels = new ArrayList<>();
    private Dialog mDialog;
    private TextView mTitle;

    protected BasePickerView(PickerOptions options) {
        mPickerOptions = options;
    }

    /** Number of wheels the default layout needs. */
    protected abstract int wheelCount();

    /** Fills the wheels before each show. */
    protected abstract void bindWheels();

    /** Reports the choice; true keeps the picker open. */
    protected abstract boolean returnData(View submit);

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        if (mTitle != null) mTitle.setText(text);
    }

    public void show() {
        if (mDialog == null) mDialog = createDialog();
        bindWheels();
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog != null) mDialog.dismiss();
    }

    /** Handles the bar's buttons: tag "submit" confirms, anything else cancels. */
    @Override
    public void onClick(View v) {
        if ("submit".equals(v.getTag())) {
            if (!returnData(v)) dismiss();
        } else {
            dismiss();
        }
    }

    private Dialog createDialog() {
        Context context = mPickerOptions.context;
        PickerOptions o = mPickerOptions;
        View content;
        if (o.layoutRes != 0) {
            content = LayoutInflater.from(context).inflate(o.layoutRes, null, false);
            if (o.customListener != null) o.customListener.customLayout(content);
            collectWheels(content);
        } else {
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(0xFFF5F5F5);
            bar.addView(button(context, "取消", "cancel", o.textColorCancel));
            mTitle = new TextView(context);
            mTitle.setText(o.textContentTitle);
            mTitle.setTextColor(o.textColorTitle);
            mTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, o.textSizeTitle);
            mTitle.setGravity(Gravity.CENTER);
            bar.addView(mTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button(context, "确定", "submit", o.textColorConfirm));
            root.addView(bar);
            LinearLayout row = new LinearLayout(context);
            for (int i = 0; i < wheelCount(); i++) {
                WheelView wheel = new WheelView(context);
                mWheels.add(wheel);
                row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(row);
            content = root;
        }
        for (WheelView wheel : mWheels) {
            wheel.setCyclic(false);
            wheel.setTextSize(o.textSizeContent);
        }
        // The picker appears as a plain dialog pinned to the bottom, without the slide-in
        // animation the library plays.
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        content.setBackgroundColor(Color.WHITE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private Button button(Context context, String text, String tag, int color) {
        Button b = new Button(context);
        b.setText(text);
        b.setTag(tag);
        b.setTextColor(color);
        b.setTextSize(TypedValue.COMPLEX_UNIT_SP, mPickerOptions.textSizeSubmitCancel);
        b.setBackgroundColor(Color.TRANSPARENT);
        b.setOnClickListener(this);
        return b;
    }

    private void collectWheels(View view) {
        if (view instanceof WheelView) {
            mWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectWheels(group.getChildAt(i));
        }
    }
}
