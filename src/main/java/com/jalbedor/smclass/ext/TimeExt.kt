/*
 * String helpers that turn "H:mm"-style text into milliseconds, either as a plain duration or as a
 * timestamp for that clock time on the current day.
 */
package com.jalbedor.smclass.ext

import java.util.Calendar
import kotlin.math.abs

fun String.timeHmAdd(add: String): Long {
    return if (add.startsWith("-")) {
        this.timeHm() + add.timeHm()
    } else {
        this.timeHm() + add.timeHm()
    }
}

/**
 * Hours come from the first ':' part and minutes from the last, with unparseable parts counting as
 * 0, so text without ':' uses one number for both; the sign is read from the string because
 * "-00:15" parses its hour as 0 and still gives -900000.
 */
fun String.timeHm(): Long {
    val split = this.split(":")
    val h = split.firstOrNull()?.toIntOrNull() ?: 0
    val m = split.lastOrNull()?.toIntOrNull() ?: 0
    return if (this.startsWith("-")) {
        -abs(h) * 60L * 60L * 1000L - m * 60L * 1000L
    } else {
        h * 60L * 60L * 1000L + m * 60L * 1000L
    }
}

/**
 * 将时分转换为当日时间戳并加上时长
 * The lead is taken off: "08:00" with "00:15" gives 07:45 today ("-00:15" gives 08:15).
 */
fun String.timeInDayAdd(add: String): Long {
    return if (add.startsWith("-")) {
        this.timeInDay() - add.timeHm()
    } else {
        this.timeInDay() - add.timeHm()
    }
}

/**
 * 将时分转换为当日时间戳
 */
fun String.timeInDay(): Long {
    val split = this.split(":")
    val calendar = Calendar.getInstance()
    calendar.set(Calendar.HOUR_OF_DAY, split.firstOrNull()?.toIntOrNull() ?: 0)
    calendar.set(Calendar.MINUTE, split.lastOrNull()?.toIntOrNull() ?: 0)
    calendar.set(Calendar.SECOND, 0)
    calendar.set(Calendar.MILLISECOND, 0)
    return calendar.timeInMillis
}
