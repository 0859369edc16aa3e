// Stand-in for the XUI library's GuideCaseView: an overlay on the activity's decor view that dims the
// screen except a rounded "focus" hole (around a view or a given rectangle) and shows a picture or a
// custom view; a tap anywhere removes it and tells the dismiss listener.
package com.xuexiang.xui.widget.guidview;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class GuideCaseView extends FrameLayout {
    private final Builder mBuilder;
    private final String mId = Integer.toHexString(System.identityHashCode(this));
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private RectF mFocus;

    private GuideCaseView(Builder builder) {
        super(builder.activity);
        mBuilder = builder;
        mPaint.setColor(0xB3000000);
        setWillNotDraw(false);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void show() {
        ViewGroup decor = (ViewGroup) mBuilder.activity.getWindow().getDecorView();
        mFocus = focusRect();
        View content;
        if (mBuilder.customLayout != 0) {
            content = LayoutInflater.from(getContext()).inflate(mBuilder.customLayout, this, false);
        } else {
            ImageView image = new ImageView(getContext());
            image.setImageResource(mBuilder.picture);
            image.setAdjustViewBounds(true);
            content = image;
        }
        LayoutParams lp = content.getLayoutParams() instanceof LayoutParams ? (LayoutParams) content.getLayoutParams()
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        if (mBuilder.pictureWidth > 0) lp.width = mBuilder.pictureWidth;
        if (mBuilder.pictureHeight > 0) lp.height = mBuilder.pictureHeight;
        if (mBuilder.pictureGravity != -1) {
            lp.gravity = mBuilder.pictureGravity;
        } else if (mFocus != null && mFocus.centerY() > decor.getHeight() / 2f) {
            // focus in the lower half: the picture sits just above it
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            lp.bottomMargin = (int) (decor.getHeight() - mFocus.top);
        } else if (mFocus != null) {
            lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
            lp.topMargin = (int) mFocus.bottom;
        } else {
            lp.gravity = Gravity.CENTER;
        }
        content.setTranslationY(mBuilder.pictureOffSetY);
        addView(content, lp);
        if (mBuilder.inflateListener != null) mBuilder.inflateListener.onViewInflated(content);
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private RectF focusRect() {
        RectF rect;
        if (mBuilder.focusView != null) {
            int[] pos = new int[2];
            mBuilder.focusView.getLocationInWindow(pos);
            rect = new RectF(pos[0], pos[1], pos[0] + mBuilder.focusView.getWidth(), pos[1] + mBuilder.focusView.getHeight());
        } else if (mBuilder.focusWidth > 0) {
            rect = new RectF(mBuilder.focusX - mBuilder.focusWidth / 2f, mBuilder.focusY - mBuilder.focusHeight / 2f,
                    mBuilder.focusX + mBuilder.focusWidth / 2f, mBuilder.focusY + mBuilder.focusHeight / 2f);
        } else {
            return null;
        }
        rect.inset(0, -mBuilder.adjustHeight / 2f);
        return rect;
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (mBuilder.dismissListener != null) mBuilder.dismissListener.onDismiss(mId);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        mPath.setFillType(Path.FillType.EVEN_ODD);
        mPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mFocus != null) mPath.addRoundRect(mFocus, mBuilder.roundRectRadius, mBuilder.roundRectRadius, Path.Direction.CW);
        canvas.drawPath(mPath, mPaint);
    }

    public static class Builder {
        final Activity activity;
        FocusShape focusShape = FocusShape.ROUNDED_RECTANGLE;
        View focusView;
        int focusX, focusY, focusWidth, focusHeight;
        int roundRectRadius = 20;
        int adjustHeight;
        int picture, pictureWidth, pictureHeight, pictureOffSetY;
        int pictureGravity = -1;
        int customLayout;
        OnViewInflateListener inflateListener;
        DismissListener dismissListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder focusShape(FocusShape shape) {
            focusShape = shape;
            return this;
        }

        public Builder focusOn(View view) {
            focusView = view;
            return this;
        }

        /** Focus rectangle of the given size centred at (x, y) in window coordinates. */
        public Builder focusRectAtPosition(int x, int y, int width, int height) {
            focusX = x;
            focusY = y;
            focusWidth = width;
            focusHeight = height;
            return this;
        }

        public Builder roundRectRadius(int radius) {
            roundRectRadius = radius;
            return this;
        }

        /** Grows (or, if negative, shrinks) the focus height by this many pixels. */
        public Builder adjustHeight(int height) {
            adjustHeight = height;
            return this;
        }

        public Builder picture(int resId) {
            picture = resId;
            return this;
        }

        /** Picture with a size in pixels; 0 keeps the picture's own size. */
        public Builder picture(int resId, int width, int height) {
            picture = resId;
            pictureWidth = width;
            pictureHeight = height;
            return this;
        }

        public Builder pictureGravity(int gravity) {
            pictureGravity = gravity;
            return this;
        }

        public Builder pictureOffSetY(int offset) {
            pictureOffSetY = offset;
            return this;
        }

        public Builder customView(int layoutRes, OnViewInflateListener listener) {
            customLayout = layoutRes;
            inflateListener = listener;
            return this;
        }

        public Builder dismissListener(DismissListener listener) {
            dismissListener = listener;
            return this;
        }

        public GuideCaseView build() {
            return new GuideCaseView(this);
        }
    }
}
