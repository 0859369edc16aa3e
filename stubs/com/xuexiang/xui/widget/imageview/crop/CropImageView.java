// Stand-in for the XUI library's CropImageView: shows the picture with a crop frame (at first the
// whole picture); dragging moves the frame edge nearest the finger, and getCroppedImage gives the
// part of the picture inside the frame.
package com.xuexiang.xui.widget.imageview.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private Bitmap bitmap;
    private final RectF frame = new RectF(); // in picture pixels
    private final Paint paint = new Paint();
    private int edge; // 0 left, 1 top, 2 right, 3 bottom

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.WHITE);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        bitmap = bm;
        frame.set(0, 0, bm.getWidth(), bm.getHeight());
        super.setImageBitmap(bm);
    }

    public Bitmap getCroppedImage() {
        Rect r = new Rect();
        frame.round(r);
        return Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        RectF shown = new RectF(frame);
        getImageMatrix().mapRect(shown);
        shown.offset(getPaddingLeft(), getPaddingTop());
        canvas.drawRect(shown, paint);
    }

    /**
     * Dragging here moves only the single frame edge nearest to where the touch began, unlike the
     * library's crop view, where corner handles move two edges at once and dragging from inside
     * the frame moves the whole frame.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return super.onTouchEvent(event);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix toPicture = new Matrix();
        getImageMatrix().invert(toPicture);
        toPicture.mapPoints(p);
        float x = Math.max(0, Math.min(p[0], bitmap.getWidth()));
        float y = Math.max(0, Math.min(p[1], bitmap.getHeight()));
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            float[] d = {Math.abs(x - frame.left), Math.abs(y - frame.top), Math.abs(x - frame.right), Math.abs(y - frame.bottom)};
            edge = 0;
            for (int i = 1; i < 4; i++) if (d[i] < d[edge]) edge = i;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (edge == 0) frame.left = Math.min(x, frame.right - 1);
            if (edge == 1) frame.top = Math.min(y, frame.bottom - 1);
            if (edge == 2) frame.right = Math.max(x, frame.left + 1);
            if (edge == 3) frame.bottom = Math.max(y, frame.top + 1);
            invalidate();
        }
        return true;
    }
}
