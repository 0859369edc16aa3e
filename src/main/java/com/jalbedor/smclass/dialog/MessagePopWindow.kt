/*
 * Shows a message text in a popup next to an anchor view, either above it, below it or centred
 * over it. Each show method sets a bubble drawable on the text, clears the window background and
 * hands a placement lambda to show. That method measures the content and the anchor and passes
 * their sizes in. A null context falls back to the top activity, both for the window and for the
 * inflated layout.
 */
package com.jalbedor.smclass.dialog

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.smclass.R

class MessagePopWindow(context: Context?, val msg: String) : PopupWindow(context ?: ActivityUtils.getTopActivity()) {
    init {
        contentView = View.inflate(context ?: ActivityUtils.getTopActivity(), R.layout.class_popwindow_msg, null)
        contentView.findViewById<TextView>(R.id.popwindow_msg).text = msg
    }

    /**
     * WRAP_CONTENT becomes an UNSPECIFIED spec, so measuring yields the view's natural size; any
     * other value is taken as an exact size.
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
     * The popup is not yet laid out, so its size must be measured here before the offsets can be
     * computed; outside touches then dismiss it.
     */
    private fun show(view: View, show: (Int, Int, Int, Int) -> Unit) {
        contentView.measure(makeDropDownMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT), makeDropDownMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT))
        //获取宽高
        val contentW = contentView.measuredWidth
        val contentH = contentView.measuredHeight
        view.measure(makeDropDownMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT), makeDropDownMeasureSpec(ViewGroup.LayoutParams.WRAP_CONTENT))
        val viewW = view.measuredWidth
        val viewH = view.measuredHeight
        isOutsideTouchable = true
        show(contentW, contentH, viewW, viewH)
    }

    /**
     * A null anchor shows nothing. Otherwise the popup drops below the anchor's bottom-left corner
     * with no offset.
     */
    fun showBL(view: View?) {
        if (view != null) {
            contentView.findViewById<TextView>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_bl)
            setBackgroundDrawable(null)
            show(view) { contentW, contentH, viewW, viewH ->
                showAsDropDown(view)
            }
        }
    }

    fun showBR(view: View?) {
        if (view != null) {
            contentView.findViewById<TextView>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_rb)
            setBackgroundDrawable(null)
            show(view) { contentW, contentH, viewW, viewH ->
                showAsDropDown(view)
            }
        }
    }

    /**
     * Example: content 200x80 and anchor 120x40 give offsets (-80, -120), which line up the right
     * edges and move the popup from below the anchor to just above it.
     */
    fun showTL(view: View?) {
        if (view != null) {
            contentView.findViewById<TextView>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_t)
            setBackgroundDrawable(null)
            show(view) { contentW, contentH, viewW, viewH ->
                //因为实际显示的位置受控件高度与坐标位置影响，所以得到的x与y值需要歪脖子处理一下
                showAsDropDown(view, -contentW + viewW, -viewH - contentH)
            }
        }
    }

    /**
     * The left edges line up, and the y offset lifts the popup to sit just above the anchor.
     */
    fun showTR(view: View?) {
        if (view != null) {
            contentView.findViewById<TextView>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_rt)
            setBackgroundDrawable(null)
            show(view) { contentW, contentH, viewW, viewH ->
                showAsDropDown(view, 0, -viewH - contentH)
            }
        }
    }

    /**
     * With content 200x80 and anchor 120x40 the offsets are (-40, -60), which centres the popup on
     * the anchor on both axes.
     */
    fun showCenter(view: View?) {
        if (view != null) {
            setBackgroundDrawable(null)
            contentView.findViewById<TextView>(R.id.popwindow_msg).setBackgroundResource(R.drawable.pop_rt)
            show(view) { contentW, contentH, viewW, viewH ->
                showAsDropDown(view, (viewW - contentW) / 2, -(viewH + contentH) / 2)
            }
        }
    }

}
