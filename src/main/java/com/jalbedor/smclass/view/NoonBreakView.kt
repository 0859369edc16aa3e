/*
 * Draws a plain yellow view that can be placed in a TouchMoveLayout as a Location. The move and
 * bind handlers do nothing, and long touch is refused.
 */
package com.jalbedor.smclass.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View

class NoonBreakView(context: Context) : View(context), TouchMoveLayout.Location {

    private val mSaveSize = Rect()

    init {
        // All four edges at 1 give a zero-width, zero-height size rectangle.
        mSaveSize.set(1, 1, 1, 1)
    }

    override val size: Rect
        get() = mSaveSize

    override fun moveOpen(cmd: String) {

    }

    override fun moveClose() {

    }

    override fun bindNestedScrollView(classNested: SmNestedScrollView?) {

    }

    override fun canLongTouch(): Boolean {
        return false
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.drawColor(Color.YELLOW)
    }

}
