/*
 * Rewrites each row the DAO reports as needing migration, setting duration to endTime minus
 * startTime and both date strings to yyyy-MM-dd from the millisecond timestamps.
 */
package com.jalbedor.studytime.utils

import com.blankj.utilcode.util.TimeUtils
import com.jalbedor.studytime.data.room.StudyDB

class MargrationDBUtils {

    fun margin() {
        val need = StudyDB.db.get().studyDao().findNeedMargration()
        need.forEach {
            StudyDB.db.get().studyDao().update(it.copy(duration = it.endTime - it.startTime, createTimeStr = TimeUtils.millis2String(it.createTime, "yyyy-MM-dd"), startTimeStr = TimeUtils.millis2String(it.startTime, "yyyy-MM-dd")))

        }


    }
}
