/*
 * Reads the current semester from the database by the id that AddSemesterSelectInsert saved.
 */
package com.jalbedor.smclass.ui.main

import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB

internal object RefreshDataSemesterLoader : () -> SemesterBean? {
    override fun invoke(): SemesterBean? {
        // The value -1 is passed when the key was never written.
        return ClassDB.db.semesterDao().get(SPStaticUtils.getInt("currentSemester", -1))
    }
}
