/*
 * Animates six cloud bitmaps drifting right over a stretched nine-patch background on a
 * translucent SurfaceView. surfaceCreated starts the drawing thread and seeds the clouds,
 * surfaceChanged scatters them over the new size, and surfaceDestroyed clears drawThread to stop
 * the loop. The UI-thread callbacks and the drawing thread share the cloud map through
 * locationLock.
 */
package com.jalbedor.studytime.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.NinePatch
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.os.SystemClock
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import com.blankj.utilcode.util.LogUtils
import com.jalbedor.studytime.R
import kotlin.random.Random

class CloudAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SurfaceView(context, attrs, defStyleAttr), SurfaceHolder.Callback {
    private var mImage: Bitmap?= null
    private var mBgImage:Bitmap?= null
    private var mNinePatch:NinePatch?= null
    init {
        holder.addCallback(this)
        mImage = BitmapFactory.decodeResource(context.resources, R.drawable.study_cloud)
        mBgImage = BitmapFactory.decodeResource(context.resources, R.drawable.study_run_bg)
        // Drawing through the nine-patch chunk lets the background stretch to any surface size.
        mNinePatch = NinePatch(mBgImage, mBgImage?.ninePatchChunk)
        setZOrderMediaOverlay(true)
        holder.setFormat(PixelFormat.TRANSLUCENT)
    }
    data class XY(var x: Float = 0f, var y: Float = 0f, val isLow: Boolean = false) {
        // Each cloud is its own map key, even when positions match
        override fun equals(other: Any?): Boolean = false
    }
    /**
     * Maps each cloud's position to the matrix that draws it; it is only iterated, never looked up
     * by key.
     */
    private val mLocations = linkedMapOf<XY, Matrix>()
    private val locationLock = Object()
    private val mPaint = Paint()
    var mHolder: SurfaceHolder? = null
    var mFormat: Int? = null
    /**
     * Set in surfaceChanged and cleared in surfaceDestroyed; while width and height are null the
     * background is skipped and wrapping uses 1000.
     */
    var mWidth: Int? = null
    var mHeight: Int? = null
    var drawThread: Thread? = null

    override fun surfaceCreated(holder: SurfaceHolder) {
        LogUtils.d(holder)
        drawThread = Thread(draw)
        drawThread?.start()
        val placesOrigin = linkedMapOf<XY, Matrix>()
        for (i in 1..6) {
            // Even indices are low clouds, so three move 2 px a frame and three move 4 px.
            placesOrigin[XY(0f, 0f, i % 2 == 0)] = Matrix()
        }
        synchronized(locationLock) {
            mLocations.clear()
            mLocations.putAll(placesOrigin)
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        LogUtils.d(holder, format, width, height)
        mHolder = holder
        mFormat = format
        mWidth = width
        mHeight = height
        synchronized(locationLock) {
            for ((point, matrix) in mLocations) {
                point.x = Random.nextInt(width).toFloat()
                // y stays in the top 60% of the surface: a height of 1000 gives 0 to 599.
                point.y = Random.nextInt((height * 0.6).toInt()).toFloat()
                matrix.setTranslate(point.x, point.y)
            }
        }

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        mHolder = null
        mFormat = null
        mWidth = null
        mHeight = null
        // Nulling drawThread ends the draw loop once its current pass finishes.
        drawThread = null

    }

    val draw = Runnable {
        while (drawThread != null) {
            synchronized(locationLock) {
                // lockCanvas returns null when the surface is not ready, which skips this frame.
                holder?.lockCanvas()?.apply {

                    if (mBgImage!= null) {
                        val w = mWidth
                        val h = mHeight
                        if (w != null && h != null) {

                        mNinePatch?.draw(
                            this,
                            Rect(0, 0, w, h)
                        )}

                    }

                    for ((point, matrix) in mLocations) {
                        drawBitmap(mImage!!, matrix, mPaint)
                        val move = if (point.isLow) 2f else 4f
                        point.x += move
                        matrix.postTranslate(move, 0f)
                        // A cloud wraps when point.x exceeds the width plus one image width; with
                        // width 1000 and a 200 px image that is 1200.
                        if (point.x > (mWidth ?:1000) + (mImage?.width ?: 0)) {
                            point.x = 0f;
                            point.y = Random.nextInt((((mHeight ?: 1000) * 0.6).toInt())).toFloat()
                            matrix.reset()
                            // The matrix restarts one image width left of the edge so the cloud
                            // slides in, while point.x restarts at 0.
                            matrix.postTranslate(0f - (mImage?.width ?: 0), point.y)
                        }
                    }

                    holder.unlockCanvasAndPost(this)
                }

            }
            // The 15 ms pause caps drawing near 66 frames a second, so a fast cloud moves at most
            // about 267 px a second.
            SystemClock.sleep(15)

        }
    }
}
