/*
 * Inserts the chosen semester and makes it the current one by saving its new row id in shared
 * preferences.
 */
package com.jalbedor.smclass.ui.main

import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.SemesterDialog

internal class AddSemesterSelectInsert(private val bean: SemesterDialog.OptaionBean) : () -> Unit {
    override fun invoke() {
        insertSemester()
    }

    fun insertSemester() {
        // The id returned by insert is narrowed to Int and stored under "currentSemester", the key
        // RefreshDataSemesterLoader reads.
        SPStaticUtils.put(
            "currentSemester", ClassDB.db.semesterDao()
                .insert(
                    SemesterBean(
                        bean.show, 25, bean.startDay, bean.size
                    )
                ).toInt()
        )
    }
}
