/*
 * Renders a new 100 by 100 pixel ARGB bitmap on a transparent background, holding one solid shape
 * in the given color: a square with rounded corners. An octagon path is filled first, and four
 * circles then round off its cut corners.
 */
package com.jalbedor.smclass.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff

object SmImageUtil {
    fun create(color: Int): Bitmap {
        val sideLength = 100
        val sideWidth = 20f
        val bitmap =
            Bitmap.createBitmap(sideLength, sideLength, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // CLEAR mode ignores the color and leaves every pixel fully transparent.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR)
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = color

        // 绘制边框
        val path = Path().apply {
            moveTo(sideWidth / 2, 0f)
            lineTo((sideLength - sideWidth / 2), 0f)
            lineTo(sideLength.toFloat(), sideWidth / 2)
            lineTo(sideLength.toFloat(), (sideLength.toFloat() - sideWidth / 2))
            lineTo((sideLength - sideWidth / 2), sideLength.toFloat())
            lineTo(sideWidth / 2, sideLength.toFloat())
            lineTo(0f, (sideLength.toFloat() - sideWidth / 2))
            lineTo(0f, sideWidth / 2)
            close()
        }
        // The octagon cuts 10 px, half of sideWidth, off each corner. The circles of radius 20 are
        // centred 20 px in from two edges, so each one touches both sides and covers its cut with
        // a curve.
        canvas.drawPath(path, paint)

        // 绘制圆角
        canvas.drawCircle(sideWidth, sideWidth, sideWidth, paint)
        canvas.drawCircle(sideLength - sideWidth, sideWidth, sideWidth, paint)
        canvas.drawCircle(sideWidth, sideLength - sideWidth, sideWidth, paint)
        canvas.drawCircle(sideLength - sideWidth, sideLength - sideWidth, sideWidth, paint)

        return bitmap
    }
}
