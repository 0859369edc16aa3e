// Stand-in for the XUI library's WheelView: a vertical wheel that draws five of its adapter's items around
// the selected one; dragging moves the selection and, once released on a new item, tells the listener.
package com.xuexiang.xui.widget.picker.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.xuexiang.xui.widget.picker.wheelview.adapter.WheelAdapter;
import com.xuexiang.xui.widget.picker.wheelview.listener.OnItemSelectedListener;

public class WheelView extends View {
    private static final int VISIBLE_ITEMS = 5;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic = true;
    private String mLabel;
    private float mTextSize = 18;
    private float mOffset;
    private float mLastY;
    private int mItemAtDown;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
    }

    public WheelAdapter getAdapter() {
        return mAdapter;
    }

    public void setAdapter(WheelAdapter adapter) {
        mAdapter = adapter;
        mOffset = 0;
        setCurrentItem(mCurrentItem);
        requestLayout();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int item) {
        int n = count();
        mCurrentItem = n == 0 ? 0 : Math.max(0, Math.min(n - 1, item));
        invalidate();
    }

    public boolean isCyclic() {
        return mCyclic;
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** Text appended to the selected item, e.g. a unit. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    /** Text size in sp. */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float size) {
        mTextSize = size;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /** Tells the listener the current item. */
    public void onItemSelected() {
        if (mListener != null) mListener.onItemSelected(mCurrentItem);
    }

    private int count() {
        return mAdapter == null ? 0 : mAdapter.getItemsCount();
    }

    private float itemHeight() {
        return mPaint.getTextSize() * 2.2f;
    }

    private String text(int index, boolean selected) {
        String s = String.valueOf(mAdapter.getItem(index));
        return selected && mLabel != null ? s + mLabel : s;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        mPaint.setTextSize(mTextSize * getResources().getDisplayMetrics().scaledDensity);
        float widest = 0;
        for (int i = 0; i < count(); i++) widest = Math.max(widest, mPaint.measureText(text(i, true)));
        int w = (int) (widest + mPaint.getTextSize()) + getPaddingLeft() + getPaddingRight();
        int h = (int) (itemHeight() * VISIBLE_ITEMS) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setTextSize(mTextSize * getResources().getDisplayMetrics().scaledDensity);
        float itemHeight = itemHeight();
        float cx = (getPaddingLeft() + getWidth() - getPaddingRight()) / 2f;
        float cy = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
        mPaint.setColor(0xFFDDDDDD);
        canvas.drawLine(getPaddingLeft(), cy - itemHeight / 2, getWidth() - getPaddingRight(), cy - itemHeight / 2, mPaint);
        canvas.drawLine(getPaddingLeft(), cy + itemHeight / 2, getWidth() - getPaddingRight(), cy + itemHeight / 2, mPaint);
        int n = count();
        if (n == 0) return;
        float baseline = -(mPaint.ascent() + mPaint.descent()) / 2;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = mCurrentItem + k;
            if (mCyclic) {
                index = ((index % n) + n) % n;
            } else if (index < 0 || index >= n) {
                continue;
            }
            float y = cy + k * itemHeight + mOffset;
            boolean selected = Math.abs(y - cy) < itemHeight / 2;
            mPaint.setColor(selected ? 0xFF333333 : 0xFFAAAAAA);
            canvas.drawText(text(index, selected), cx, y + baseline, mPaint);
        }
    }

    /**
     * Items move only while the finger drags, and the wheel snaps back to the selected row on
     * release; the library's WheelView also flings with inertia and scrolls smoothly to the
     * nearest item.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = count();
        if (n == 0) return false;
        float itemHeight = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = event.getY();
                mItemAtDown = mCurrentItem;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                mOffset += event.getY() - mLastY;
                mLastY = event.getY();
                while (mOffset > itemHeight / 2 && (mCyclic || mCurrentItem > 0)) {
                    mCurrentItem = (mCurrentItem - 1 + n) % n;
                    mOffset -= itemHeight;
                }
                while (mOffset < -itemHeight / 2 && (mCyclic || mCurrentItem < n - 1)) {
                    mCurrentItem = (mCurrentItem + 1) % n;
                    mOffset += itemHeight;
                }
                if (!mCyclic) {
                    if (mCurrentItem == 0) mOffset = Math.min(mOffset, 0);
                    if (mCurrentItem == n - 1) mOffset = Math.max(mOffset, 0);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mOffset = 0;
                invalidate();
                if (mCurrentItem != mItemAtDown) onItemSelected();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
