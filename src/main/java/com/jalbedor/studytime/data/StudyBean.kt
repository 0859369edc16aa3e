/*
 * Stores one recorded study session as a Room row, with times in epoch milliseconds.
 */
package com.jalbedor.studytime.data

import androidx.room.Entity
import androidx.room.PrimaryKey

import com.blankj.utilcode.util.TimeUtils

/**
 * The duration and the two day strings are worked out from the other values unless passed in. An
 * id of 0 lets Room assign the key on insert.
 */
@Entity
data class StudyBean(
    val name: String,
    val des: String,
    val remark: String,
    val startTime: Long,
    val endTime: Long,
    val duration: Long = endTime - startTime,
    val createTime: Long = System.currentTimeMillis(),
    val createTimeStr: String = TimeUtils.millis2String(createTime, "yyyy-MM-dd"),
    val startTimeStr: String = TimeUtils.millis2String(startTime, "yyyy-MM-dd"),
    @PrimaryKey(autoGenerate = true) val id: Long = 0

)
