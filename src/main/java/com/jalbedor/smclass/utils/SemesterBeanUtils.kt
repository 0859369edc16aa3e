/*
 * Builds SemesterBean values: a blank one stamped with the current time, a default chosen by the
 * current month, and a Calendar set to midnight on a bean's start day.
 */
package com.jalbedor.smclass.utils

import com.afollestad.date.month
import com.afollestad.date.year
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.SemesterBean
import java.util.Calendar

object SemesterBeanUtils {

    /**
     * The id defaults to the stored "currentSemester" value, or -1 when none is stored.
     */
    fun create(id: Int = MMKVUtils.getInt(
        "currentSemester",
        -1
    )
    ): SemesterBean {
        // Text fields are blank and numbers are zero; only the timestamp and the id carry values.
        return SemesterBean(
            "",
            0,
            "",
            "",
            0,
            System.currentTimeMillis(),
            id
        )
    }

    /**
     * 创建默认数据
     */
    fun createDef(): SemesterBean {
        val calendar = Calendar.getInstance()
        // The month extension is 0-based, so adding 1 gives 1–12.
        val month = calendar.month + 1
        // January gives the winter break, February–June the spring term, July–August the summer
        // break, and September–December the autumn term; for example, March gives 3 < 7, so the
        // spring term.
        return when {
            month < 2 -> {
                SemesterBean(
                    "寒假",
                    25,
                    "01月08日",
                    "",
                    (calendar.year)
                )
            }
            month < 7 -> {
                SemesterBean(
                    "${calendar.year}年春季学期(下学期)",
                    25,
                    "02月5日",
                    "",
                    (calendar.year)
                )
            }
            month < 9 -> {
                SemesterBean(
                    "暑假",
                    25,
                    "07月05日",
                    "",
                    (calendar.year)
                )
            }
            month <= 12 -> {
                SemesterBean(
                    "${calendar.year}年秋季学期(上学期)",
                    25,
                    "09月01日",
                    "",
                    (calendar.year)
                )
            }
            else -> {
                SemesterBean(
                    "寒假",
                    25,
                    "01月08日",
                    "",
                    (calendar.year)
                )
            }
        }
    }

    /**
     * 输出开始时间的日历
     */
    fun obStartTime(bean: SemesterBean): Calendar {
        val calendar = Calendar.getInstance()
        // Takes groups of one or two digits, so "02月5日" gives ["02", "5"], that is February 5 in
        // the year held in bean.size.
        val timer = Regex("[0-9]{1,2}").findAll(bean.startDay).map { it.value }.toList()
        // Calendar months are 0-based, hence the -1; without a number in startDay, month
        // and day fall back to 1.
        calendar.set(bean.size, (timer?.firstOrNull()?.toInt() ?: 1) - 1, timer?.lastOrNull()?.toInt() ?: 1, 0, 0, 0)
        // set() leaves the milliseconds as they were, so they are cleared here to get exact
        // midnight.
        calendar.set(Calendar.MILLISECOND, 0)
        return calendar
    }

}
