/*
 * Shows a guide overlay whose content is a custom layout holding an animated GIF. It uses a
 * rounded-rectangle focus shape with a negative one-dp height adjustment, and sets no focus target
 * or dismiss listener.
 */
package com.jalbedor.smclass.ui.main

import android.view.Gravity
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.jalbedor.smclass.R
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView
import com.xuexiang.xui.widget.guidview.OnViewInflateListener

class MarkOneClassAction(private val activity: FragmentActivity) : () -> Unit {
    override fun invoke() {
        val builder: GuideCaseView.Builder = GuideCaseView.Builder(activity)
        builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
        builder.adjustHeight(-SizeUtils.dp2px(1F))
        // Glide loads the GIF into the layout's glide_gif ImageView once the layout inflates, and
        // uses the inflated view as the scope of the request.
        builder.customView(R.layout.class_glide_fun_class, OnViewInflateListener { view ->
            Glide.with(view)
                .asGif()
                .load("http://cdn.example/class_guide.gif")
                .into(view.findViewById<ImageView>(R.id.glide_gif))
        })
        builder.pictureGravity(Gravity.BOTTOM or Gravity.CENTER)
        builder.build().show()
    }
}
