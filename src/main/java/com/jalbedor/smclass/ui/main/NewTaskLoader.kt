package com.jalbedor.smclass.ui.main

import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.main.SmClass3Fragment.ClassBeanSpace

/**
 * Loads the current semester's week range and the classes of one week for SmClass3Fragment's
 * pager, where page N shows week N + 1.
 */
object NewTaskLoader {
    /** First and last week of the semester. */
    data class WeekRange(val minusItem: Int, val maxItem: Int)

    /** Null when no semester is stored. Reads the database, so callers run it off the main thread. */
    fun flowWeek(): WeekRange? = ClassDB.db.semesterDao().get()?.let { WeekRange(1, it.maxWeek) }

    /**
     * Reads off the main thread the classes held in week, one space per weekday (node % 10) keyed
     * by period (node / 10), and hands them to call on the main thread.
     */
    fun flowClassData(week: Int, call: (MutableList<ClassBeanSpace>) -> Unit) {
        ThreadUtils.backToMain({
            ClassDB.db.classDao().getFromSemester()
                .filter { it.weeks.contains("_${week}_") }
                .groupBy { it.node % 10 }
                .values
                .map { day -> ClassBeanSpace(day.associateByTo(mutableMapOf()) { it.node / 10 }) }
                .toMutableList()
        }, call)
    }
}
