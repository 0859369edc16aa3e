/*
 * Shows a one-time guide over an empty class cell on the current ViewPager2 page and then hands
 * control to the firstAppMark callback. The guide body is passed to markOne under the key
 * first_glide_add_class. When markOne returns null, the callback runs at once; otherwise it runs
 * from the guide's dismiss listener. A missing pager, adapter or page makes the guide body return
 * early, before anything is added or shown.
 */
package com.jalbedor.smclass.ui.main

import android.view.Gravity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class3ItemAdapter
import com.jalbedor.smclass.view.TouchClassView
import com.jalbedor.smclass.view.TouchMoveLayout
import com.xuexiang.xui.widget.guidview.DismissListener
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView

internal class FirstGlideAddClassMark(private val fragment: SmClass3Fragment, private val firstAppMark: () -> Unit) :
    () -> Unit {
    override fun invoke() {

        if (markOne("first_glide_add_class", {
                val mClView3 = fragment.view!!.findViewById<ViewPager2>(R.id.class_list_pager) ?: return@markOne
                val adapter3 = mClView3.adapter ?: return@markOne
                val adapter = adapter3 as Class3ItemAdapter
                val itemView = adapter.getPage(mClView3.currentItem) as TouchMoveLayout? ?: return@markOne
                // An empty class_item_3_empty cell is inflated and added to the current page so
                // the guide has a view to focus on; it is removed again on dismiss.
                val inflate = View.inflate(fragment.context, R.layout.class_item_3_empty, null) as TouchClassView
                itemView.addView(inflate, fragment.view!!
                    .findViewById(R.id.class_list_pager))
                val act = fragment.activity
                val build =
                    GuideCaseView.Builder(act).focusShape(FocusShape.ROUNDED_RECTANGLE)
                        .focusOn(inflate)
                        .pictureGravity(Gravity.CENTER)
                        .adjustHeight(-SizeUtils.dp2px(3f))
                        .picture(R.mipmap.class_glide_add_class)
                        .dismissListener(object : DismissListener {
                            override fun onDismiss(s: String) {
                                // The placeholder is removed before firstAppMark runs, so the
                                // temporary empty cell does not stay on the page.
                                itemView.removeView(inflate)

                                firstAppMark()
                            }

                            override fun onSkipped(s: String) {}
                        })
                        .build()
                build.show()
            }) == null) {
            firstAppMark()
        }

    }
}
