/*
 * Shows a guide overlay that highlights a spot over the class list pager with a rounded rectangle
 * and a centered picture. invoke configures the GuideCaseView, reads the pager's position in the
 * window, places the focus rectangle from that position and the item height, then shows the guide.
 * Dismissal goes to MarkFunClassDismissListener, which is given the fragment.
 */
package com.jalbedor.smclass.ui.main

import android.graphics.Rect
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.smclass.R
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView
import me.jessyan.autosize.utils.AutoSizeUtils

class MarkFunClassGuide(
    private val fragment: SmClass5Fragment,
    private val activity: FragmentActivity
) : () -> Unit {

    override fun invoke() {
        val builder: GuideCaseView.Builder = GuideCaseView.Builder(activity)
        builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
        builder.adjustHeight(-SizeUtils.dp2px(1F))
        builder.picture(R.drawable.class_guide_6, SizeUtils.dp2px(200F), 0)
        builder.pictureGravity(Gravity.CENTER)
        builder.dismissListener(MarkFunClassDismissListener(fragment))
        val rect: Rect = Rect()
        val location: IntArray = IntArray(2)
        // Only location[1] is used below: it is the pager's top edge in window coordinates and
        // sets the vertical base of the focus.
        fragment.binding.classListPager.getLocationInWindow(location)
        fragment.binding.classListPager.getWindowVisibleDisplayFrame(rect)

        // With no context, no focus rectangle is set and the guide still shows.
        fragment.context?.let {
            val dp225 = AutoSizeUtils.dp2px(it, 45F)
            val itemHeight = SmClass5Fragment.itemHeight.toInt()
            // Example: if 45dp is 90px and itemHeight is 120, the call gets x = 135, y = pager top
            // + 60, width 90 and height 120.
            builder.focusRectAtPosition(
                0 + dp225 /*左边有一个padding|item宽度的一半*/ + dp225 / 2,
                location[1] + itemHeight / 2, /*第一个部位一半*/
                dp225, itemHeight
            )
        }
        builder.build().show()
    }
}
