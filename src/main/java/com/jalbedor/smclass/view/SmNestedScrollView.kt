/*
 * A NestedScrollView whose scrolling can be switched off through isUserTouch, so that a dragged
 * child keeps the gesture instead of the scroll view intercepting it.
 */
package com.jalbedor.smclass.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.core.widget.NestedScrollView

class SmNestedScrollView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    NestedScrollView(context, attrs, defStyleAttr) {

    /**
     * While false, both interception and scrolling return false; TouchClassView clears it when a
     * drag starts and sets it again on drop.
     */
    var isUserTouch=true

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if(isUserTouch){
            super.onInterceptTouchEvent(ev)
        }else{
            false
        }
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (isUserTouch){
            super.onTouchEvent(ev)
        }else{
            false
        }
    }
}
