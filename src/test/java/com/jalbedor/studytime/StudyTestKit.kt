package com.jalbedor.studytime

import com.jalbedor.smclass.TT
import com.jalbedor.studytime.data.room.StudyDB
import com.jalbedor.studytime.data.room.dao.StudyDao
import java.util.Calendar
import java.util.TimeZone

/** Room refuses the main thread, so the tests reach study.db from a worker thread. */
fun <T> studyDao(block: (StudyDao) -> T): T = TT.io { block(StudyDB.db.get().studyDao()) }

/** Sets the default time zone so that the local hour now is [hour] (the study room's window is local time). */
fun localHourNow(hour: Int) {
    val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))[Calendar.HOUR_OF_DAY]
    val off = ((hour - utc) % 24 + 24 + 12) % 24 - 12
    TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", off)))
}

/** study.db opens in this test's Application (see TT.reopen) and starts from an empty table. */
fun clearStudyDb() = TT.reopen(StudyDB.db).also { studyDao { StudyDB.db.get().clearAllTables() } }
