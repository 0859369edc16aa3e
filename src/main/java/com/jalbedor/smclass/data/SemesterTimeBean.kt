package com.jalbedor.smclass.data

/**
 * One row of a semester's period times, stored as JSON by SemesterTimeFile. ind is the lesson
 * number (show "1", "2", ...), -1 and -2 the morning and evening self-study (show "早" and "晚"),
 * and -31 and -30 the afternoon and evening section titles. Times are "HH:mm".
 */
data class SemesterTimeBean(
    val ind: Int,
    val show: String,
    var startTime: String,
    var endTime: String
)
