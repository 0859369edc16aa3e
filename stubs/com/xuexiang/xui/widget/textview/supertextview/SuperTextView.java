// Stand-in for the XUI library's SuperTextView: a settings row with a label on the left (android:text
// from the layout) and a value TextView on the right.
package com.xuexiang.xui.widget.textview.supertextview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SuperTextView extends LinearLayout {
    private final TextView mRightTextView;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only android:text is read here, as the left label; the XUI view takes its texts, sizes
        // and colours from its own attributes, which this stub ignores.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = a.getText(0);
        a.recycle();
        float density = getResources().getDisplayMetrics().density;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight((int) (48 * density));
        int pad = (int) (16 * density);
        setPadding(pad, 0, pad, 0);

        TextView left = new TextView(context);
        left.setText(label);
        left.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        left.setTextColor(0xFF333333);
        addView(left, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        mRightTextView = new TextView(context);
        mRightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mRightTextView.setTextColor(0xFF999999);
        addView(mRightTextView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public TextView getRightTextView() {
        return mRightTextView;
    }
}
