/*
 * Keeps study settings in an MMKV store named "study": a fixed 06:00 to 23:59 daily window and a
 * maximum study time.
 */
package com.jalbedor.studytime.data

import com.blankj.utilcode.util.TimeUtils
import com.tencent.mmkv.MMKV

object StudyData {
    val sp = MMKV.mmkvWithID("study")!!
    val startTime = "06:00"
    val endTime = "23:59"
    /**
     * Read once, when the object is first used. It defaults to 3 * 60 if the key is absent.
     */
    private var baseMaxTime = sp.getInt("max_time", 3 * 60)

    var maxTime: Int
        get() {
            val key = "study_one_day_share"
            // Adds 30 only when the stored share date equals today's yyyy-MM-dd string.
            return baseMaxTime + if (TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd")) == sp.getString(key, "")) 30 else 0
        }
        set(value) {
            baseMaxTime = value
        }
}
