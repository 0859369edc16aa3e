/*
 * Adds a full-size view with a touch-highlight drawable behind a container's children when a press
 * starts, and removes it when the press ends or is cancelled. It always returns false, so the
 * touch is never consumed and normal click handling still runs.
 */
package com.jalbedor.smclass.touch

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.R

class ClassBeanTouch: View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // When the MMKV lock flag is set, no highlight is added, so the later up or cancel event
        // finds nothing to remove.
        if (MMKVUtils.getBoolean("class_title_lock",false) && event?.action == MotionEvent.ACTION_DOWN) return false
        if (v is ViewGroup){
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    val view = View(v.context)
                    view.id = R.id.cacheId
                    view.layoutParams = ViewGroup.LayoutParams(-1, -1)
                    view.setBackgroundResource(R.drawable.class_touch_show)
                    // Index 0 puts the highlight below every existing child, so it shows as a
                    // background.
                    v.addView(view,0)
                }
                MotionEvent.ACTION_UP,
                MotionEvent.ACTION_CANCEL -> {
                    val view = v.findViewById<View>(R.id.cacheId)
                    if (view!=null){
                        v.removeView(view)
                    }
                }
            }
        }
        return false
    }
}
