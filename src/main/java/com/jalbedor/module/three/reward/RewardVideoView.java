package com.jalbedor.module.three.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * The reward video's player: it fills the space it is given instead of keeping the video's
 * aspect ratio.
 */
public class RewardVideoView extends VideoView {
    public RewardVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
