/*
 * Writes the edited semester back through the semester DAO's update, before ShowStartTimeDone
 * refreshes the fragment.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB

internal class ShowStartTimeSave(private val semester: SemesterBean) : () -> Unit {
    override fun invoke() {
        saveSemester()
    }

    fun saveSemester() {
        ClassDB.db.semesterDao().update(semester)
    }
}
