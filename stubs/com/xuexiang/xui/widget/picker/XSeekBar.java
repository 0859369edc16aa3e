// Stand-in for the XUI library's XSeekBar: a SeekBar over [min, max] (min kept here, so it works below
// API 26) that shows the chosen number above its thumb; selectedNumber is that number.
package com.xuexiang.xui.widget.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class XSeekBar extends SeekBar {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMin;
    private int mMax;

    public XSeekBar(Context context) {
        this(context, null);
    }

    public XSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTextPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(0xFF333333);
        setPadding(getPaddingLeft(), getPaddingTop() + (int) (mTextPaint.getTextSize() * 1.5f), getPaddingRight(), getPaddingBottom());
    }

    @Override
    public synchronized void setMin(int min) {
        int selected = getSelectedNumber();
        mMin = min;
        super.setMax(Math.max(0, mMax - mMin));
        setProgress(selected - mMin);
    }

    @Override
    public synchronized void setMax(int max) {
        mMax = max;
        super.setMax(Math.max(0, mMax - mMin));
    }

    public void setDefaultValue(int value) {
        setProgress(value - mMin);
    }

    public int getSelectedNumber() {
        return getProgress() + mMin;
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft() - getThumbOffset() + (getThumb() != null ? getThumb().getBounds().centerX() : 0);
        canvas.drawText(String.valueOf(getSelectedNumber()), x, getPaddingTop() - mTextPaint.descent() - 4, mTextPaint);
    }
}
