/*
 * Shows a guide overlay with a centered picture and a rounded-rectangle focus shape. Its dismiss
 * listener does nothing on either dismiss or skip, so closing the guide starts no follow-up step.
 */
package com.jalbedor.smclass.ui.main

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.jalbedor.smclass.R
import com.xuexiang.xui.widget.guidview.DismissListener
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView

class MarkOneCleanAction(private val activity: FragmentActivity) : () -> Unit {

    override fun invoke() {
        val builder: GuideCaseView.Builder = GuideCaseView.Builder(activity)
        builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
        builder.pictureGravity(Gravity.CENTER)
        builder.picture(R.mipmap.class_glide_class_clean_all)
        // Both callbacks receive the guide id and ignore it.
        builder.dismissListener(object : DismissListener {
            override fun onDismiss(id: String) {

            }

            override fun onSkipped(id: String) {

            }
        })
        builder.build().show()
    }

}
