// Stand-in for the EasySwipeMenuLayout library's view: the first child is the content, the second
// (if any) a menu laid out to its right, revealed by swiping left; on release it snaps open or shut.
package com.guanaj.easyswipemenulibrary

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs

class EasySwipeMenuLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var lastX = 0f
    private var dragging = false
    private val menu: View? get() = if (childCount > 1) getChildAt(1) else null

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        menu?.let {
            val x = width - paddingRight
            it.layout(x, it.top, x + it.measuredWidth, it.bottom)
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> if (!dragging && menu != null) {
                val dx = abs(ev.x - downX)
                if (dx > touchSlop && dx > abs(ev.y - downY)) {
                    dragging = true
                    parent?.requestDisallowInterceptTouchEvent(true)
                }
            }
        }
        return dragging
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        val menuWidth = menu?.width ?: return super.onTouchEvent(ev)
        when (ev.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                scrollTo((scrollX + lastX - ev.x).toInt().coerceIn(0, menuWidth), 0)
                lastX = ev.x
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                ObjectAnimator.ofInt(this, "scrollX", if (scrollX > menuWidth / 2) menuWidth else 0).start()
            }
            else -> lastX = ev.x
        }
        return true
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        scrollTo(0, 0)
    }
}
