package com.jalbedor.smclass.ui.main

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.xuexiang.xui.widget.toast.XToast

/**
 * 创建学期：the entered name with the default dates of the present term; the new semester
 * becomes the current one.
 */
class AddSemesterAction(private val context: Context) : (MaterialDialog, CharSequence) -> Unit {
    override fun invoke(dialog: MaterialDialog, name: CharSequence) {
        ThreadUtils.backToMain({
            val bean = SemesterBeanUtils.createDef().copy(name = name.toString())
            MMKVUtils.put("currentSemester", ClassDB.db.semesterDao().insert(bean).toInt())
        }) {
            XToast.success(context, "添加完学期,快添加课表吧").show()
        }
    }
}
