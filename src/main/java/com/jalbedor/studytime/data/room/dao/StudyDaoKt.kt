/*
 * Helpers on StudyDao that pick today's rows by the local calendar day and add up their durations.
 */
@file:JvmName("StudyDaoKt")

package com.jalbedor.studytime.data.room.dao

import com.jalbedor.studytime.data.StudyBean
import com.jalbedor.studytime.data.duration
import java.util.Calendar

fun StudyDao.todayDatas(): List<StudyBean> {
    val daySecond = 24L * 60L * 60 * 1000
    // Sets the current time to local midnight today; the query then covers midnight up to, but not
    // including, midnight plus 24 hours.
    val today = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
    return findTiemSpace(today, today + daySecond)
}

/**
 * Converts each bean's duration() with toInt and adds them; a day with no rows gives 0.
 */
fun StudyDao.todayUseTime(): Int = todayDatas().sumOf { it.duration().toInt() }
