/*
 * Animates translucent concentric rings that drift outward over a solid background, drawing on a
 * TextureView from a thread of its own. When the surface becomes available the size is stored and
 * the draw loop starts, and size changes only update the stored width and height. The loop and the
 * destroy callback both lock the view instance. The loop holds that lock while it runs, so destroy
 * clears drawThread to end the loop and then waits on the lock until the last frame has been
 * posted.
 */
package com.jalbedor.studytime.view

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.SurfaceTexture
import android.os.SystemClock
import android.util.AttributeSet
import android.view.TextureView

class WaveAnimView : TextureView, TextureView.SurfaceTextureListener {
    private val mPaint = Paint().apply {
        color = 0x88fff9e5.toInt()
    }
    /**
     * Frame counter whose remainder modulo 80 pushes every ring radius out by one pixel per frame.
     */
    private var mPre = 0L
    var drawThread: Thread? = null
    var mWidth: Int? = null
    var mHeight: Int? = null

    // Draws concentric circles that drift outward every frame until the draw thread is cleared
    private val draw = Runnable {
        synchronized(this@WaveAnimView) {
            while (drawThread != null) {
                lockCanvas()?.let { canvas ->
                    canvas.drawColor(bgColor)
                    // Local copies let the null check and the drawing use one consistent size even
                    // if the size callback changes the fields.
                    val mWidth = mWidth
                    val mHeight = mHeight
                    if (mWidth != null && mHeight != null) {
                        val r = mWidth / 2.0f
                        canvas.save()
                        canvas.translate(r, canvas.height / 2.0f)
                        // Rings sit 80 px apart. A width of 400 gives r 200 and i of 0 and 80, so
                        // the radii are 120+k and 40+k with k = mPre % 80. Below a width of 160
                        // the range is empty and nothing is drawn.
                        for (i in 0..r.toInt() - 80 step 80) {
                            canvas.drawCircle(0f, 0f, r - 80 - i + mPre % 80, mPaint)
                        }
                        canvas.restore()
                    }
                    mPre++
                    unlockCanvasAndPost(canvas)
                }
                SystemClock.sleep(100)
            }
        }
    }

    var bgColor = Color.WHITE

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        surfaceTextureListener = this
    }

    fun waveColor(color: Int) {
        // The alpha byte is capped at 0x7c, so the wave alpha never exceeds 0x7c and the color
        // stays translucent.
        mPaint.color = (minOf(Color.alpha(color), 0x7c) shl 24) or (color and 0x00ffffff)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        mWidth = width
        mHeight = height
        // drawThread is set before start, so the loop condition holds on its first check.
        Thread { draw.run() }.also { drawThread = it }.start()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        mWidth = width
        mHeight = height
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        drawThread = null
        synchronized(this) {
            lockCanvas()?.let {
                unlockCanvasAndPost(it)
            }
        }
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }
}
