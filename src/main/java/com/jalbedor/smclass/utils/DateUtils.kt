/*
 * Helpers for "HH:mm" strings and week numbers: they compare, shift and subtract times, and map
 * week numbers between two 1–7 schemes.
 */
package com.jalbedor.smclass.utils

object DateUtils {


    /**
     * Compares the digits joined into one number, so "08:30" against "09:05" gives 830 - 905 =
     * -75; null, digitless or too-long input counts as 0.
     */
    fun comparisonInt(left: String?, right: String?): Int {
        val leftInd = Regex("[0-9]").findAll(left ?: "").map {
            it.value
        }.joinToString("").toIntOrNull() ?: 0
        val rightInd = Regex("[0-9]").findAll(right ?: "").map {
            it.value
        }.joinToString("").toIntOrNull() ?: 0
        return leftInd - rightInd
    }

    /**
     * Works in total minutes: "08:50" plus 20 is 530 + 20 = 550 minutes, giving "09:10".
     */
    fun addMinue(time: String, minue: Int): String {
        if (time.isEmpty()) {
            return "00:00"
        }
        val date = time.split(":").map { it.toInt() }
        val resMin = date.first() * 60 + date.last() + minue
        return String.format("%02d:%02d", resMin / 60, resMin % 60)
    }

    /**
     * Minutes from start to end: "08:00" to "09:30" gives 60 + 30 = 90.
     */
    fun reduce(startTime: String, endTime: String): Int {
        val enta = startTime.split(":").map {
            it.toInt()
        }
        val entb = endTime.split(":").map {
            it.toInt()
        }
        // endTime - startTime
        return (entb[0] - enta[0]) * 60 + (entb[1] - enta[1])
    }

    /**
     * bean中的周  对应 日期中的 周
     */
    fun getWeekBean2Date(week: Int): Int {
        // Values 1–6 move up by one, 7 becomes 1, and anything else gives 0.
        return when (week) {
            1 -> 2
            2 -> 3
            3 -> 4
            4 -> 5
            5 -> 6
            6 -> 7
            7 -> 1
            else -> 0
        }
    }

    /**
     * 日期中的周  对应 bean中的 周
     */
    fun getWeekDate2Bean(week: Int): Int {
        // Inverse of getWeekBean2Date; any value outside 1–7 gives 0.
        return when (week) {
            1 -> 7
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 5
            7 -> 6
            else -> 0
        }
    }

}
