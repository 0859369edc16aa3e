package com.jalbedor.smclass.utils

import android.text.TextUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import java.util.Calendar
import kotlin.math.abs

/**
 * 计算日程的起始时间
 */
fun ClassBean.calendarStartTime(
    semesterTimeBeans: List<SemesterTimeBean>,
    startSchool: Long,
    semesterBean: SemesterBean
): Long {
    // node / 10 selects the time slot by ind; if several slots share that ind, the last one wins.
    var curTimeBean: SemesterTimeBean? = null
    semesterTimeBeans.forEach {
        if (it.ind == node / 10) {
            curTimeBean = it
        }
    }
    // Earliest week in the "_"-separated list, e.g. "_3_5_" gives 3, two weeks (1209600000 ms)
    // after startSchool; no weeks gives 0, one week before it.
    val firstWeek = this.weeks
        .split("_")
        .filter {
            !TextUtils.isEmpty(it)
        }
        .map {
            it.toInt()
        }
        .sorted()
        .firstOrNull() ?: 0

    // 起始时间
    var startTime: Long = startSchool + (firstWeek - 1) * (1000L * 60 * 60 * 24 * 7)
    // With no matching slot the result is 0.
    curTimeBean?.let {
        val timeAnddate = it.startTime.split(":")
        val weekDate = it.endTime.split(":")
        if (timeAnddate.isEmpty()) {
            return 0
        }
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = startTime
        if (this.node % 10 == 6) {
            timeCalendar.set(Calendar.DAY_OF_WEEK, 0)
        } else {
            // Calendar counts Sunday as 1, so node % 10 of 1 becomes 2, Monday.
            timeCalendar.set(Calendar.DAY_OF_WEEK, this.node % 10 + 1)
        }
        // Slot times are "HH:mm"; seconds and milliseconds carry over from startSchool.
        timeCalendar.set(Calendar.HOUR_OF_DAY, timeAnddate[0].toInt())
        timeCalendar.set(Calendar.MINUTE, timeAnddate[1].toInt())
        return timeCalendar.timeInMillis
    }
    return 0
}

/**
 * 计算日程的结束时间
 */
fun ClassBean.calendarEndTime(
    semesterTimeBeans: List<SemesterTimeBean>,
    startSchool: Long,
    semesterBean: SemesterBean
): Long {
    var curTimeBean: SemesterTimeBean? = null
    semesterTimeBeans.forEach {
        if (it.ind == node / 10) {
            curTimeBean = it
        }
    }
    val firstWeek = this.weeks
        .split("_")
        .filter {
            !TextUtils.isEmpty(it)
        }
        .map {
            it.toInt()
        }
        .sorted()
        .firstOrNull() ?: 0

    // 起始时间
    var startTime = startSchool + (firstWeek - 1) * (1000L * 60 * 60 * 24 * 7)
    // Same date as calendarStartTime, but the clock time comes from the slot's endTime.
    curTimeBean?.let {
        val weekDate = it.endTime.split(":")
        if (weekDate.isEmpty()) {
            return 0
        }
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = startTime
        if (this.node % 10 == 6) {
            timeCalendar.set(Calendar.DAY_OF_WEEK, 0)
        } else {
            timeCalendar.set(Calendar.DAY_OF_WEEK, this.node % 10 + 1)
        }
        timeCalendar.set(Calendar.HOUR_OF_DAY, weekDate[0].toInt())
        timeCalendar.set(Calendar.MINUTE, weekDate[1].toInt())
        return timeCalendar.timeInMillis
    }
    return 0
}

/**
 * 计算日程的时长
 */
fun ClassBean.calendarDuration(
    semesterTimeBeans: List<SemesterTimeBean>
): String {
    var curTimeBean: SemesterTimeBean? = null
    semesterTimeBeans.forEach {
        if (it.ind == node / 10) {
            curTimeBean = it
        }
    }
    curTimeBean?.let {
        val startTime = it.startTime.split(":")
        val endTime = it.endTime.split(":")
        // Minutes since midnight: "08:00" to "08:45" gives 45, returned as the ISO 8601 duration
        // "PT2700S".
        val dir = startTime[0].toInt() * 60 + startTime[1].toInt()
        val day = endTime[0].toInt() * 60 + endTime[1].toInt() - dir
        return "PT" + day * 60 + "S"
    }
    // With no matching slot the duration falls back to 45 minutes.
    val min = 45
    return "PT${min * 60}S"
}

/**
 * 获取怎样的重复
 */
fun ClassBean.calendarRRule(): String {
    val weeks = this.weeks.split("_").filter {
        !TextUtils.isEmpty(it)
    }.map {
        it.toInt()
    }.sorted()
    val maxWeek = weeks.maxOrNull() ?: 0
    val minWeek = weeks.minOrNull() ?: 0
    var interval = 1
    // Repeats every week from the first to the last listed week, inclusive: weeks 1 to 16 give
    // COUNT=16.
    var count = maxWeek - minWeek + 1
    val weekText = DataRuleUtils.weeksShow(
        this.weeks,
        ClassBeanUtils.cacheSemester?.maxWeek ?: 25
    )
    // Odd- or even-week courses repeat every second week, once per listed week: 1,3,…,15 gives
    // COUNT=8.
    if (weekText == "单周" || weekText == "双周") {
        interval = 2
        count = weeks.size
    }

    // 每间隔 interval 周 重复 count 次
    val format = when (abs(this.node % 10)) {
        1 -> "FREQ=WEEKLY;INTERVAL=%d;COUNT=%d;WKST=SU;BYDAY=MO"
        2 -> "FREQ=WEEKLY;INTERVAL=%d;COUNT=%d;WKST=SU;BYDAY=TU"
        3 -> "FREQ=WEEKLY;INTERVAL=%d;COUNT=%d;WKST=SU;BYDAY=WE"
        4 -> "FREQ=WEEKLY;INTERVAL=%d;COUNT=%d;WKST=SU;BYDAY=TH"
        5 -> "FREQ=WEEKLY;INTERVAL=%d;COUNT=%d;WKST=SU;BYDAY=FR"
        6 -> "FREQ=WEEKLY;INTERVAL=%d;COUNT=%d;WKST=SU;BYDAY=SA"
        else -> "FREQ=WEEKLY;INTERVAL=%d;COUNT=%d;WKST=SU;BYDAY=SU"
    }
    return String.format(format, interval, count)
}
