// Stand-in for the XUI library's CropImageView: the code only inflates it, so a plain ImageView.
package com.xuexiang.xui.widget.imageview.crop;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
