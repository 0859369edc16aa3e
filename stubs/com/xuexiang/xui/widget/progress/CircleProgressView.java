// Stand-in for the XUI library's CircleProgressView: a ring whose arc covers progress percent (0..100).
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    /**
     * This stub reads no styling from attrs: the stroke width, both ring colours and the start
     * angle are fixed in code, whereas the XUI view takes such values from XML attributes.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = mPaint.getStrokeWidth() / 2;
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(w, h);
        float left = getPaddingLeft() + (w - size) / 2, top = getPaddingTop() + (h - size) / 2;
        mRect.set(left + half, top + half, left + size - half, top + size - half);
        mPaint.setColor(0x33FFFFFF);
        canvas.drawArc(mRect, 0, 360, false, mPaint);
        mPaint.setColor(0xFF299EE3);
        canvas.drawArc(mRect, -90, 360 * mProgress / 100f, false, mPaint);
    }
}
