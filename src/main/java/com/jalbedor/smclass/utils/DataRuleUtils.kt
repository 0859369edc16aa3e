/*
 * Turns encoded class data into Chinese display text and calendar values. Weeks are numbers
 * wrapped in underscores, like "_1_3_5_", and a node packs a period index in its tens and a day 1
 * to 7 in its units, with tens -1 or -2 meaning 早 or 晚. weeksShow and both nodeShow overloads
 * build labels. The ClassBean extensions find the time entry whose ind equals node / 10 and derive
 * epoch millis, an ISO-8601 duration and an iCalendar RRULE, the last reusing weeksShow to spot
 * odd- or even-week patterns.
 */
package com.jalbedor.smclass.utils

import android.text.TextUtils
import com.jalbedor.module.base.utils.isNumber
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import java.util.Calendar
import kotlin.math.abs

object DataRuleUtils {
    fun weeksShow(weeksp: String, maxWeek: Int): String {
        // Drops empty tokens and weeks past maxWeek, then rewraps them, so "_1_3_5_40_" with
        // maxWeek 5 becomes "_1_3_5_"; a non-numeric token makes toInt throw.
        var weeks = "_" + weeksp.split("_")
            .filter { it.isNotEmpty() && it.toInt() <= maxWeek }
            .joinToString("_") + "_"
        // Returns 单周 only if every odd week up to maxWeek is present and nothing else is. The
        // split size minus 2 is the week count because the outer underscores yield two empty
        // tokens: "_1_3_5_" splits into 5 parts, which is 3 weeks, matching 1, 3 and 5.
        run {//检测单双周
            val all = mutableListOf<Int>()
            for (i in 1..maxWeek step 2) {
                if (!weeks.contains("_${i}_")) {
                    return@run
                }
                all.add(i)
            }
            if (all.size == weeks.split("_").size - 2) return "单周"
        }
        // The same check for even weeks, giving 双周.
        run {//检测单双周
            val all = mutableListOf<Int>()
            for (i in 2..maxWeek step 2) {
                if (!weeks.contains("_${i}_")) {
                    return@run
                }
                all.add(i)
            }
            if (all.size == weeks.split("_").size - 2) return "双周"
        }
        // Splits the sorted weeks into runs of consecutive numbers and prints each run as a single
        // week or a range, so 1,2,3,5,7,8 becomes "1-3周,5周,7-8周".
        weeks.split("_").filter { it.isNotEmpty() }.map { it.toInt() }.sorted().run {
            val list = mutableListOf<MutableList<Int>>()
            forEach { i ->
                if (list.lastOrNull() == null) {
                    list.add(mutableListOf())
                }
                list.last().run {
                    if (isEmpty()) {
                        add(i)
                    } else {
                        if (i - last() == 1) {
                            add(i)
                        } else {
                            list.add(mutableListOf(i))
                        }
                    }
                }
            }
            val s = StringBuffer()
            list.forEach { it ->
                when (it.size) {
                    1 -> s.append(",%d周".format(it.first()))
                    else -> s.append(",%d-%d周".format(it.first(), it.last().let { if (it > maxWeek) maxWeek else it }))
                }
            }
            // s stays empty only when no week survived the filter; weeks is then "__" and this
            // branch yields "周".
            return if (s.isEmpty()) {
                weeks.let {
                    if (it.length > 1) {
                        it.substring(1, it.length - 1).replace("_", ",") + "周"
                    } else {
                        ""
                    }
                }
            } else s.substring(1)
        }
    }

    /**
     * Groups nodes by day (absolute units digit) in day order. For each day it appends 早 or 晚 for
     * tens -1 or -2, then the non-negative periods as one, a range or a list. Example: 21, 31, 41
     * and -13 give "周一 第2节课到第4节课, 周三 早".
     */
    fun nodeShow(node: List<Int>): CharSequence {
        val s = StringBuffer()
        if (node.isEmpty()) return ""
        val days = node.map { abs(it % 10) }.toSortedSet()
        days.forEach { mutableIndex ->
            s.append(
                "周${
                    mutableIndex.let {
                        when (it) {
                            1 -> "一"
                            2 -> "二"
                            3 -> "三"
                            4 -> "四"
                            5 -> "五"
                            6 -> "六"
                            7 -> "日"
                            else -> ""
                        }
                    }
                }"
            )
            node.filter {
                abs(it % 10).equals(mutableIndex)
            }.map {
                it / 10
            }.toSortedSet().toMutableList().apply {
                if (contains(-1)) {
                    s.append(" 早")
                }
                if (contains(-2)) {
                    s.append(" 晚")
                }
                filter { it >= 0 }.apply {
                    if (isNotEmpty()) {
                        if (size == 1) {
                            s.append(" 第${first()}节课")
                        } else {
                            // The sorted set removed duplicates, so a size equal to the span means
                            // the periods are contiguous: 2,3,4 prints as a range, while 2,4
                            // prints as "第2,4节课".
                            if (size == (last() - first() + 1)) {
                                s.append(" 第${first()}节课到第${last()}节课")
                            } else {
                                s.append(" 第${joinToString(",")}节课")
                            }
                        }
                    }
                }
                if (days.last() != mutableIndex) {
                    s.append(", ")
                }
            }
        }
        return s.toString()
    }

    /**
     * A null list gives "". Otherwise the label is the day plus the first entry whose ind equals
     * node / 10, written as "第N节课" when its show passes isNumber and as "show自习" otherwise; with
     * no match, only "周X " remains. Node 32 with ind 3 and a numeric show gives "周二 第3节课".
     */
    fun nodeShow(node: Int, loadTimes: List<SemesterTimeBean>?): CharSequence {
        if (loadTimes != null) {
            val week = StringBuilder().run {
                append("周")
                append(
                    when (abs(node % 10)) {
                        1 -> "一"
                        2 -> "二"
                        3 -> "三"
                        4 -> "四"
                        5 -> "五"
                        6 -> "六"
                        7 -> "日"
                        else -> ""
                    }
                )
                append(" ")
                toString()
            }
            val time = node / 10
            loadTimes.forEach {
                if (it.ind == time) {
                    return week + when {
                        it.show.isNumber() -> "第${it.ind}节课"
                        else -> "${it.show}自习"
                    }
                }
            }
            return week
        } else {
            return ""
        }
    }
}

/**
 * 计算日程的起始时间
 */
fun ClassBean.calendarStartTime(
    semesterTimeBeans: List<SemesterTimeBean>,
    startSchool: Long,
    semesterBean: SemesterBean
): Long {
    var curTimeBean: SemesterTimeBean? = null
    // forEach keeps overwriting, so the last entry whose ind equals node / 10 wins; no match
    // leaves null and the result is 0.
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
    var startTime: Long = startSchool + (firstWeek - 1) * (1000L * 60 * 60 * 24 * 7)
    // startTime is startSchool moved forward by firstWeek - 1 whole weeks, so week 3 adds 2 ×
    // 604800000 ms; with no weeks, firstWeek is 0 and the time lands a week earlier.
    curTimeBean?.let {
        val timeAnddate = it.startTime.split(":")
        val weekDate = it.endTime.split(":")
        if (timeAnddate.isEmpty()) {
            return 0
        }
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = startTime
        // Calendar counts Sunday as 1, so day units 1 to 5 plus one give Monday to Friday, and 6
        // maps to SATURDAY; setting DAY_OF_WEEK moves within the week that startTime falls in.
        if (abs(this.node % 10) == 6) {
            timeCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        } else {
            timeCalendar.set(Calendar.DAY_OF_WEEK, abs(this.node % 10) + 1)
        }
        // Only the hour and minute come from the "HH:mm" start string, and seconds and
        // milliseconds keep startSchool's values; a string without a colon throws.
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
    // Mirrors calendarStartTime but takes the hour and minute from the entry's endTime, on the
    // same day and week.
    curTimeBean?.let {
        val weekDate = it.endTime.split(":")
        if (weekDate.isEmpty()) {
            return 0
        }
        val timeCalendar = Calendar.getInstance()
        timeCalendar.timeInMillis = startTime
        if (abs(this.node % 10) == 6) {
            timeCalendar.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY)
        } else {
            timeCalendar.set(Calendar.DAY_OF_WEEK, abs(this.node % 10) + 1)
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
    // The entry's length becomes an ISO-8601 duration in seconds: 08:00 to 08:45 is 525 - 480 = 45
    // minutes, giving "PT2700S"; without a match it falls back to 45 minutes.
    curTimeBean?.let {
        val startTime = it.startTime.split(":")
        val endTime = it.endTime.split(":")
        val dir = startTime[0].toInt() * 60 + startTime[1].toInt()
        val day = endTime[0].toInt() * 60 + endTime[1].toInt() - dir
        return "PT" + day * 60 + "S"
    }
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
    // By default the rule repeats weekly across the span from first to last week, so weeks 1 to 16
    // give COUNT=16, and an empty week list gives COUNT=1.
    val maxWeek = weeks.maxOrNull() ?: 0
    val minWeek = weeks.minOrNull() ?: 0
    var interval = 1
    var count = maxWeek - minWeek + 1
    val weekText = DataRuleUtils.weeksShow(
        this.weeks,
        ClassBeanUtils.cacheSemester?.maxWeek ?: 25
    )
    // Odd- or even-week patterns repeat every second week, once per listed week, so 1,3,…,15 gives
    // INTERVAL=2;COUNT=8. maxWeek falls back to 25 when no semester is cached.
    if (weekText == "单周" || weekText == "双周") {
        interval = 2
        count = weeks.size
    }

    // 每间隔 interval 周 重复 count 次
    val format = when (abs(this.node % 10)) {
        // Day units 1 to 6 map to MO to SA, and any other value maps to SU.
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
