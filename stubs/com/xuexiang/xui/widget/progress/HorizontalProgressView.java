// Stand-in for the XUI library's HorizontalProgressView: a rounded bar filled to progress percent (0..100).
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalProgressView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mProgress;

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    /**
     * This stub ignores attrs: the bar height, both colours and the corner radius are fixed in
     * code, whereas the XUI view is styled from XML attributes.
     */
    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getProgress() {
        return mProgress;
    }

    public void setProgress(float progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (6 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), top = getPaddingTop();
        float right = getWidth() - getPaddingRight(), bottom = getHeight() - getPaddingBottom();
        float r = (bottom - top) / 2;
        mPaint.setColor(0xFFE0E0E0);
        mRect.set(left, top, right, bottom);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        mPaint.setColor(0xFF299EE3);
        mRect.right = left + (right - left) * mProgress / 100f;
        canvas.drawRoundRect(mRect, r, r, mPaint);
    }
}
