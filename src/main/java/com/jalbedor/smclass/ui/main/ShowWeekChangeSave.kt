/*
 * Stores the computed start date in the current semester, both in the database and in the
 * fragment's mSemester.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import java.util.Calendar

internal class ShowWeekChangeSave(
    private val listener: ShowWeekChangeListener, private val instance: Calendar
) : () -> Unit? {
    /**
     * Returns null and saves nothing when no semester is loaded. Calendar months are zero-based,
     * hence the +1, so March 5 formats as 03月05日.
     */
    override fun invoke(): Unit? = listener.fragment.mSemester?.let { semester ->
        val bean = SemesterBean(
            semester.name,
            semester.maxWeek,
            String.format("%02d月%02d日", instance[Calendar.MONTH] + 1, instance.get(Calendar.DATE)),
            semester.size,
            semester.id
        )
        ClassDB.db.semesterDao().update(bean)
        listener.fragment.mSemester = bean
    }
}
