// Stand-in for the XUI library's TitleBar: a bar with a back view on the left, a centred title
// (android:text, android:textColor from the layout) and a row of actions on the right, on the theme's
// colorPrimary (XUI's bar colour) unless the layout gives a background.
package com.xuexiang.xui.widget.actionbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TitleBar extends FrameLayout {
    private final TextView mLeftText;
    private final TextView mCenterText;
    private final LinearLayout mRightLayout;
    private final int mTextColor;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor, android.R.attr.text});
        mTextColor = a.getColor(0, Color.WHITE);
        CharSequence title = a.getText(1);
        a.recycle();
        setMinimumHeight(dp(48));
        if (getBackground() == null) {
            TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
            setBackgroundColor(theme.getColor(0, Color.DKGRAY));
            theme.recycle();
        }

        mLeftText = new TextView(context);
        mLeftText.setText("\u2039");
        mLeftText.setTextColor(mTextColor);
        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mLeftText.setGravity(Gravity.CENTER);
        mLeftText.setPadding(dp(16), 0, dp(16), 0);
        addView(mLeftText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.START | Gravity.CENTER_VERTICAL));

        mCenterText = new TextView(context);
        mCenterText.setText(title);
        mCenterText.setTextColor(mTextColor);
        mCenterText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        mCenterText.setSingleLine(true);
        addView(mCenterText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        mRightLayout = new LinearLayout(context);
        mRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(mRightLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    private int dp(float v) {
        return (int) (v * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setLeftClickListener(OnClickListener listener) {
        mLeftText.setOnClickListener(listener);
    }

    public void setLeftVisible(boolean visible) {
        mLeftText.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTitle(CharSequence title) {
        mCenterText.setText(title);
    }

    public TextView getCenterText() {
        return mCenterText;
    }

    /** Adds the action's view at the right end; a click on it calls {@link Action#performAction}. */
    public View addAction(final Action action) {
        final View view;
        if (action instanceof ImageAction) {
            ImageView image = new ImageView(getContext());
            image.setImageResource(((ImageAction) action).mDrawable);
            image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            image.setPadding(dp(12), dp(12), dp(12), dp(12));
            view = image;
        } else {
            TextView text = new TextView(getContext());
            // An action of neither kind gets an empty label here, because this stub's Action
            // carries no text of its own. XUI's Action supplies its own text and drawable.
            text.setText(action instanceof TextAction ? ((TextAction) action).mText : "");
            text.setTextColor(mTextColor);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            text.setGravity(Gravity.CENTER);
            text.setPadding(dp(12), 0, dp(12), 0);
            view = text;
        }
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                action.performAction(v);
            }
        });
        mRightLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, dp(48)));
        return view;
    }

    public void removeAllActions() {
        mRightLayout.removeAllViews();
    }

    /**
     * This stub's Action has only performAction. XUI's Action also supplies its text and drawable,
     * which this stub instead reads from the fields of TextAction and ImageAction.
     */
    public interface Action {
        void performAction(View view);
    }

    public abstract static class TextAction implements Action {
        final String mText;

        public TextAction(String text) {
            mText = text;
        }
    }

    public abstract static class ImageAction implements Action {
        final int mDrawable;

        public ImageAction(int drawable) {
            mDrawable = drawable;
        }
    }
}
