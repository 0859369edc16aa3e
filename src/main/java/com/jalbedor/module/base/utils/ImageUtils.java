package com.jalbedor.module.base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.provider.MediaStore;
import android.view.View;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Bitmap helpers: draw a view, round its corners, save a bitmap to a file and into the gallery.
 */
public class ImageUtils {

    /** The view as drawn on screen, over a [bgColor] background (0 = transparent). */
    public static Bitmap view2Bitmap(View view, int bgColor) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(bgColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * The bitmap with round corners of [radius] px, drawn [padding] px inside a transparent edge
     * of the same overall size.
     */
    public static Bitmap bitmapRadius(Bitmap src, int padding, int radius, boolean recycle) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(padding, padding, src.getWidth() - padding, src.getHeight() - padding);
        new Canvas(out).drawRoundRect(rect, radius, radius, paint);
        if (recycle && !src.isRecycled()) src.recycle();
        return out;
    }

    /** Writes the bitmap to [file] as PNG and adds a copy of it to the system gallery. */
    public static void saveImageToGallery(Context context, Bitmap bitmap, File file) {
        if (!com.blankj.utilcode.util.ImageUtils.save(bitmap, file, Bitmap.CompressFormat.PNG)) return;
        Context ctx = context != null ? context : Utils.getApp();
        try {
            MediaStore.Images.Media.insertImage(ctx.getContentResolver(), file.getAbsolutePath(), file.getName(), null);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }
}
