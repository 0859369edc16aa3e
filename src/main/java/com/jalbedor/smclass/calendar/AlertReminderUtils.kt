/*
 * Rebuilds class reminders in the device calendar for today and the next two days from the current
 * semester's timetable. refreshCalendar runs on a ThreadUtils CPU task. It checks calendar
 * permissions, deletes every event in the app's calendar account, and loads the semester, its
 * period times and this week's classes. It then calls alertOneDay once per day with a growing
 * millisecond offset. alertOneDay merges back-to-back periods of one class into a block and adds
 * start and end events according to per-class and global MMKV settings. A non-null string anywhere
 * is an error that stops the run and goes to the callback.
 */
package com.jalbedor.smclass.calendar

import android.Manifest
import android.annotation.SuppressLint
import android.text.TextUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.kyle.calendarprovider.calendar.CalendarEvent
import com.kyle.calendarprovider.calendar.CalendarProviderManager
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.ext.timeInDayAdd
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils
import com.tencent.mmkv.MMKV
import java.util.Calendar

object AlertReminderUtils {

    //系统日历没有权限的提示
    const val MSG_NO_CALENDAR_PERMISSIO = "没有操作日历的权限"

    private val mmkv: MMKV = MMKV.mmkvWithID("alert")!!

    /**
     * One block of consecutive periods of the same class; start and end are period indices (node /
     * 10), and end is mutable so merging can extend it.
     */
    private data class ClassBeanList(
        val classBean: ClassBean,
        val start: Int,
        var end: Int
    )

    /**
     * Deletes every event found under the app's calendar account ID; refreshCalendar calls this
     * first so re-adding does not duplicate events, and a null query result deletes nothing.
     */
    internal fun deleteCalendarEvent() {
        CalendarProviderManager.queryAccountEvent(
            Utils.getApp(),
            CalendarProviderManager.obtainCalendarAccountID(Utils.getApp())
        )?.forEach {
            CalendarProviderManager.deleteCalendarEvent(Utils.getApp(), it.id)
        }
    }

    /**
     * 查找日历事件例子 是否有权限等等数据
     * @return Boolean
     */
    @SuppressLint("MissingPermission")
    fun searchCalendarEvent(): Boolean {
        // A negative account ID is treated as no usable calendar account.
        val calID = CalendarProviderManager.obtainCalendarAccountID(Utils.getApp())
        return calID >= 0
    }


    /**
     * callBack String的话就是错误的提示，这是个错误的回调
     * @param callBack receives the error message, or null on success
     */
    fun refreshCalendar(callBack: (String?) -> Unit) {
        // The result string is an error message; null means every event was added.
        ThreadUtils.executeByCpu(object : ThreadUtils.SimpleTask<String>() {
            @SuppressLint("MissingPermission")
            override fun doInBackground(): String? {
                // Both READ and WRITE must be granted, otherwise nothing is deleted or added.
                if (!PermissionUtils.isGranted(
                        Manifest.permission.READ_CALENDAR,
                        Manifest.permission.WRITE_CALENDAR
                    )
                ) {
                    return MSG_NO_CALENDAR_PERMISSIO
                }
                // 先清理日历内容
                deleteCalendarEvent()
                // Old events are already deleted here, so a missing semester leaves the calendar
                // without reminders.
                val semesterBean = ClassDB.db.semesterDao().get() ?: return "学期数据错误"
                val semesterTimeBeanList = SemesterTimeFile.bean.get().load(semesterBean)

                // The query pattern is built from the week number, e.g. week 5 gives "%S_5S_%".
                val nowWeek = ClassBeanUtils.obNowWeek()
                var classBeans = ClassDB.db.classDao().getFromSemester(
                    "%S_" + nowWeek + "S_%",
                    semesterBean.id
                )
                val instance = Calendar.getInstance()
                // The checks below treat 7 as the last day of the week.
                var weekBean = DateUtils.getWeekDate2Bean(instance.get(Calendar.DAY_OF_WEEK))
                // Keys period times by period index so block start and end periods can be looked
                // up.
                val semesterTime = semesterTimeBeanList.associateBy { it.ind }
                // Today uses offset 0; the first error aborts the whole refresh.
                alertOneDay(
                    classBeans,
                    weekBean,
                    semesterTime, 0L
                )?.let { return@doInBackground it }
                // 周日之后切到下一周，从周一开始
                if (weekBean == 7) {
                    // Example: today is 7, so tomorrow is day 1 of nowWeek + 1 and needs that
                    // week's classes.
                    classBeans = ClassDB.db.classDao().getFromSemester(
                        "%S_" + (nowWeek + 1) + "S_%",
                        semesterBean.id
                    )
                    weekBean = 0
                }
                // Tomorrow, shifted by one day in milliseconds.
                var nextDay = weekBean + 1
                alertOneDay(
                    classBeans,
                    nextDay,
                    semesterTime,
                    24L * 60L * 60L * 1000L
                )?.let { return@doInBackground it }
                // Example: today is 6, tomorrow is 7, so the day after is day 1 of the next week.
                if (nextDay == 7) {
                    classBeans = ClassDB.db.classDao().getFromSemester(
                        "%S_" + (nowWeek + 1) + "S_%",
                        semesterBean.id
                    )
                    nextDay = 0
                }
                // Day after tomorrow, shifted by two days.
                alertOneDay(
                    classBeans,
                    nextDay + 1,
                    semesterTime,
                    48L * 60L * 60L * 1000L
                )?.let { return@doInBackground it }
                return null
            }

            override fun onSuccess(result: String?) {
                // Hands the error message or null to the caller.
                callBack(result)
            }
        })
    }


    // 系统趣味有点旧了，这里不考虑夏令时问题
    internal fun alertOneDay(
        classBeans: List<ClassBean>,
        weekBean: Int,
        semesterTime: Map<Int, SemesterTimeBean>,
        addTime: Long
    ): String? {
        // 同一天的内容
        val showList = classBeans.filter {
            (kotlin.math.abs(it.node % 10) == weekBean)
        }.sortedBy {
            // node keeps the period in the tens and the weekday in the units, e.g. node 35 is
            // period 3 on day 5.
            it.node / 10
        }.toMutableList()
        //把课程内容连续的转到一块
        val arrayList: MutableList<ClassBeanList> = arrayListOf()
        // A class extends the last block only if name, tag, room and bgColor match and its period
        // directly follows; periods 3 and 4 merge into 3..4, but 3 then 5 stay separate.
        showList.forEach {
            arrayList.lastOrNull()?.let { classBeanList ->
                if (classBeanList.classBean.name == it.name && classBeanList.classBean.tag == it.tag
                    && classBeanList.classBean.room == it.room && classBeanList.classBean.bgColor == it.bgColor
                    && ((classBeanList.end + 1) == (it.node / 10))
                ) {
                    classBeanList.end = (it.node / 10)
                    return@forEach
                }
            }
            arrayList.add(
                ClassBeanList(
                    classBean = it,
                    start = (it.node / 10),
                    end = (it.node / 10)
                )
            )
        }

        // Global reminder times, used when a class's own setting has no time part.
        val classTime = MMKVUtils.getString("alert_time", "00:00")
        val classTime2 = MMKVUtils.getString("alert_time_2", "00:00")

        // A global switch or the class's own flag is enough to add that reminder.
        val isCClose = MMKVUtils.getBoolean("ClockState", false)
        val isC2Close = MMKVUtils.getBoolean("ClockState_2", false)

        arrayList.forEach {
            val classBean = it.classBean
            // Blocks whose start or end period has no configured time get no events.
            val start = semesterTime[it.start]?.startTime ?: return@forEach
            val end = semesterTime[it.end]?.endTime ?: return@forEach
            // Per-class settings are "flag time" strings, e.g. "true 00:10" means enabled with
            // time 00:10; an empty string gives flag false and falls back to the global time.
            val startAlert = classBean.startAlertTime.split(" ")
            val endAlert = classBean.endAlertTime.split(" ")

            // 最后没有设置,全局设置了这待的哇
            var hm = if (TextUtils.isEmpty(startAlert.lastOrNull())) classTime else {
                startAlert.lastOrNull()?:"00:00"
            }

            // toBoolean is true only for "true", ignoring case.
            val isClose = startAlert.firstOrNull()?.toBoolean()?:false
            if (isCClose || isClose) {
                // 开启上课提醒
                val count = CalendarProviderManager.addCalendarEvent(
                    Utils.getApp(),
                    CalendarEvent(
                        classBean.name.toString(),
                        "${classBean.room} ${classBean.tag}",
                        classBean.room.toString(),
                        start.timeInDayAdd(hm) + addTime,
                        end.timeInDayAdd(hm) + addTime,
                        0,
                        ""
                    )
                )
                // A non-zero result is treated as failure and returns at once, so later blocks and
                // days are not added.
                if (count != 0) {
                    return "更新日历出错"
                }
            }

            // End reminders use the same "flag time" format with their own global defaults.
            val isC2Same = endAlert.firstOrNull()?.toBoolean()?:false
            hm = if (TextUtils.isEmpty(endAlert.lastOrNull())) classTime2 else {
                endAlert.lastOrNull()?:"00:00"
            }
            // The end reminder is a one-second event placed from the block's last period end time,
            // hm and the day offset.
            if (isC2Close || isC2Same) {
                // 下课时间是开启的
                val endCount = CalendarProviderManager.addCalendarEvent(
                    Utils.getApp(),
                    CalendarEvent(
                        "【下课】${classBean.name}",
                        "${classBean.room} ${classBean.tag}",
                        classBean.room.toString(),
                        end.timeInDayAdd(hm) + addTime,
                        end.timeInDayAdd(hm) + 1000L + addTime,
                        0,
                        ""
                    )
                )
                if (endCount != 0) {
                    return "更新日历出错"
                }
            }
        }
        // Null means every block of this day was handled.
        return null
    }

    /**
     *  更新日历的数据根据设置的闹钟
     */
    fun refreshCalendar() {
        // Refreshes with a callback that ignores the result.
        refreshCalendar {
        }
    }
}
