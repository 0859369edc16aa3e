/*
 * Handles a semester chosen in SemesterDialog by inserting it under a loading message, then
 * running AddSemesterSelectDone to refresh the fragment.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.dialog.SemesterDialog

/**
 * 添加学期
 */
class AddSemesterListener(val fragment: SmClass2Fragment) : SemesterDialog.SemesterListener {
    override fun select(bean: SemesterDialog.OptaionBean) {
        ThreadUtils.backToMainLoading(
            "添加中...", AddSemesterSelectInsert(bean), AddSemesterSelectDone(this)
        )
    }
}
