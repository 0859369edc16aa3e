/*
 * Shows a text message in a bubble-shaped popup placed next to an anchor view. Each public show
 * method sets a bubble drawable on the message view, clears the window background, and passes a
 * placement lambda to the private show. The private show measures the content at its natural size,
 * reads the anchor's size, and only then runs the lambda. Every placement goes through
 * showAsDropDown, whose x and y offsets count from the anchor's bottom-left corner.
 */
package com.jalbedor.module.three.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.module.three.R

/**
 * The context defaults to whichever activity is on top when the popup is built, so callers that
 * omit it tie the popup to that activity.
 */
class MessagePopWindow (context: Context = ActivityUtils.getTopActivity(),val msg:String) : PopupWindow(context) {
    /**
     * Kept so that show can check whether the context is a still-running Activity before
     * displaying anything.
     */
    private var mContext=context
    init {
        contentView = View.inflate(context, R.layout.three_popwindow_msg, null)
        contentView.findViewById<TextView>(R.id.popwindow_msg).apply {
            text=msg
        }
    }
    /**
     * WRAP_CONTENT becomes UNSPECIFIED so the content takes its own size; any other value is
     * treated as an exact pixel size.
     */
    private fun makeDropDownMeasureSpec(measureSpec: Int): Int {
        val mode: Int = if (measureSpec == ViewGroup.LayoutParams.WRAP_CONTENT) {
            View.MeasureSpec.UNSPECIFIED
        } else {
            View.MeasureSpec.EXACTLY
        }
        return View.MeasureSpec.makeMeasureSpec(View.MeasureSpec.getSize(measureSpec), mode)
    }
    /**
     * The lambda receives popup width, popup height, anchor width and anchor height, in that
     * order.
     */
    private fun show(view: View,action:(Int,Int,Int,Int)->Unit){
        contentView.measure(
            makeDropDownMeasureSpec(
                ViewGroup.LayoutParams.WRAP_CONTENT
            ), makeDropDownMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT)
        )
        val width = contentView.measuredWidth
        val height = contentView.measuredHeight
        // rootWidth and rootHeight are the anchor's laid-out size, as shown on screen.
        val rootWidth = view.width
        val rootHeight = view.height
        isOutsideTouchable = true
        // Only show while the hosting activity is still alive
        if (mContext is Activity && !(mContext as Activity).isFinishing) {
            action(width,height,rootWidth,rootHeight)
        }
    }

    fun showBL(view: View?){
        if (view != null) {
            contentView.findViewById<View>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_bl)
            setBackgroundDrawable(null)
            show(view){w,h,rootWidth,rootHeight->
                try {
                    showAsDropDown(view)
                }catch (e:Exception){
                }
            }
        }
    }

    fun showBR(view: View?){
        if (view != null) {
            contentView.findViewById<View>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_rb)
            setBackgroundDrawable(null)
            show(view){w,h,rootWidth,rootHeight->
                showAsDropDown(view)
            }
        }
    }
    fun showTL(view: View?){
        if (view != null) {
            contentView.findViewById<View>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_t)
            setBackgroundDrawable(null)
            // Example: a 200x80 popup and a 100x40 anchor give x = -100 and y = -120, so the
            // popup's right edge lines up with the anchor's and its bottom sits on the anchor's
            // top.
            show(view){w,h,rootWidth,rootHeight->
                showAsDropDown(view,-w+rootWidth,-rootHeight-h)
            }
        }
    }
    fun showR(view: View?){
        if (view != null) {
            contentView.findViewById<View>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_t)
            setBackgroundDrawable(null)
            show(view){w,h,rootWidth,rootHeight->
                showAsDropDown(view,-w+rootWidth,-rootHeight-h)
            }
        }
    }
    fun showL(view: View?){
        if (view != null) {
            contentView.findViewById<View>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_l)
            setBackgroundDrawable(null)
            // With a 200x80 popup and a 100x40 anchor, x = -200 puts the popup just left of the
            // anchor, and y = -60 minus 5dp centres it vertically, then lifts it by 5dp.
            show(view){w,h,rootWidth,rootHeight->
                showAsDropDown(view,-w,-(h+rootHeight)/2- SizeUtils.dp2px(5f))
            }
        }
    }
        fun showTR(view: View?){
        if (view != null) {
            contentView.findViewById<View>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_rt)
            setBackgroundDrawable(null)
            // The left edges line up, and the popup sits directly above the anchor.
            show(view){w,h,rootWidth,rootHeight->
                showAsDropDown(view,0,-h-rootHeight)
            }
        }
    }
        fun showCenter(view: View?){
        if (view != null) {
            setBackgroundDrawable(null)
            contentView.findViewById<View>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_rt)
            // A 200x80 popup on a 100x40 anchor gets offsets -50 and -60, so the popup's centre
            // lands on the anchor's centre and covers it.
            show(view){w,h,rootWidth,rootHeight->
                showAsDropDown(view,(rootWidth-w)/2,-(h+rootHeight)/2)
            }
        }
    }
}
