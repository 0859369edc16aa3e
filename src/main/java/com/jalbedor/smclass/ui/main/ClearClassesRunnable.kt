/*
 * Deletes every class returned by getFromSemester one at a time and then refreshes the calendar,
 * all within ThreadUtils.backToMainLoading, which is given a loading label and an empty completion
 * callback.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.calendar.CalendarReminderUtils
import com.jalbedor.smclass.data.db.ClassDB

/**
 * 清空课程
 */
object ClearClassesRunnable : Runnable {
    override fun run() {
        ThreadUtils.backToMainLoading("清空中", {

            for (bean in ClassDB.db.classDao().getFromSemester()) {
                ClassDB.db.classDao().delete(bean)
            }

            //重新刷新一次日历
            CalendarReminderUtils.refreshCalendar()
        }, {})
    }
}
