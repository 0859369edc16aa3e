/*
 * Runs after a semester insert: reloads fragment data, shows a success toast only if the fragment
 * still has an activity, then logs a tag.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.module.base.utils.TagUtils
import com.xuexiang.xui.widget.toast.XToast

internal class AddSemesterSelectDone(private val listener: AddSemesterListener) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        listener.fragment.refreshData()
        listener.fragment.activity?.let {
            XToast.success(it, "添加完学期,快添加课表吧").show()
        }
        TagUtils.tryUp("btn_new_addterm:success")
    }
}
