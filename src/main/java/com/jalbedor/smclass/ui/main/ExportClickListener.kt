/*
 * A single shared click handler that opens the export popup anchored below the clicked view, then
 * logs a tag.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.dialog.ExportClassPop

/**
 * 课表导出点击
 */
internal object ExportClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        ExportClassPop(v.context).showAsDropDown(v)
        TagUtils.tryUp("btn_course_import")
    }
}
