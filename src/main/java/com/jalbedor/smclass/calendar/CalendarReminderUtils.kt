/*
 * Mirrors the current semester's classes into the device calendar as repeating events.
 * refreshCalendar is the entry point: when either reminder toggle stored in MMKV is on, it asks
 * the top activity for calendar permissions. It then clears the account's events on an IO
 * coroutine and calls addCalendarEvent, which writes a start event and/or an end event per class
 * and returns an error message or null. The semester id, toggles and alert times are read from
 * MMKV on every call, so the object holds no state of its own.
 */
package com.jalbedor.smclass.calendar

import android.Manifest
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.kyle.calendarprovider.calendar.CalendarEvent
import com.kyle.calendarprovider.calendar.CalendarProviderManager
import com.jalbedor.module.base.expand.premission
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.utils.calendarDuration
import com.jalbedor.smclass.utils.calendarEndTime
import com.jalbedor.smclass.utils.calendarRRule
import com.jalbedor.smclass.utils.calendarStartTime
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object CalendarReminderUtils {

    /**
     * Returns null on success, when there is no current semester, or when it has no classes.
     * Otherwise it returns a message for the first event the provider rejects, and events already
     * inserted for earlier classes stay in the calendar.
     */
    internal fun addCalendarEvent():String? {

        // Clearing first keeps repeated calls from duplicating events; it runs even when no
        // classes are found, leaving the calendar empty then.
        deleteCalendarEvent()

        val semester = ClassDB.db.semesterDao().get(MMKVUtils.getInt("currentSemester",-1))
        if(semester != null) {
            val list = SemesterTimeFile.bean.get().load(semester)
            val classes = ClassDB.db.classDao().getFromSemester(semester.id)

            val makeDay = Calendar.getInstance()
            var temp = semester.startDay
            var day = 9
            var month = 1
            // startDay is read by position: characters 0-1 as day and 3-4 as month, e.g. "15.03"
            // gives 15 and 3; a null or short string keeps the defaults 9 and 1.
            try {
                day = temp!!.substring(0,2).toInt()
            }catch(e:Exception){
                // keep the default
            }
            try {
                month = temp!!.substring(3,5).toInt()
            }catch(e:Exception){
                // keep the default
            }
            // The time of day is fixed at 08:00; makeDay's millis are the base passed to the start
            // and end time helpers.
            makeDay.set(semester.size,day-1,month,8,0)
            if (classes.isEmpty()) return null

            val remindTime = MMKVUtils.getString("alert_time","00:00")
            val remindTime2 = MMKVUtils.getString("alert_time_2","00:00")
            val remindState = MMKVUtils.getBoolean("ClockState",false)
            val remindState2 = MMKVUtils.getBoolean("ClockState_2",false)

            // Alert times are "HH:mm" turned into minutes, e.g. "01:30" gives 90; a stored value
            // without a colon or with non-digits throws here.
            val splitTime1 = remindTime.split(":")
            val splitTime2 = remindTime2.split(":")

            val thisTime1 =  splitTime1[0].toInt()*60 + splitTime1[1].toInt()
            val thisTime2 = splitTime2[0].toInt()*60 + splitTime2[1].toInt()

            classes.forEach {
                var value = 0

                // value stays 0 when a toggle is off, so the checks below pass; -2 and -1 from the
                // provider map to a generic failure and a no-permission message.
                if(remindState) value = CalendarProviderManager.addCalendarEvent(Utils.getApp(), CalendarEvent(
                        it.name + "",
                        it.room + " " + it.tag,
                        "${it.room}",
                        it.calendarStartTime(list, makeDay.timeInMillis,semester),
                    0L,
                    thisTime1,
                        it.calendarRRule()
                ).apply {
                    duration = it.calendarDuration(list)
                })

                if(value == -2){
                    return "提醒创建失败"
                }else if(value == -1){
                    return "提醒创建失败,无权限"
                }
                // The end-of-class event lasts a fixed 60 seconds (ISO 8601 PT60S) rather than the
                // class length.
                if(remindState2) value = CalendarProviderManager.addCalendarEvent(Utils.getApp(), CalendarEvent(
                        it.name + "（下课）",
                        it.room + " " + it.tag,
                        "${it.room}",
                        it.calendarEndTime(list, makeDay.timeInMillis,semester),
                    0L,
                    thisTime2,
                        it.calendarRRule()
                ).apply {
                    duration = "PT60S"
                })
                if(value == -2){
                    return "提醒创建失败"
                }else if(value == -1){
                    return "提醒创建失败,无权限"
                }
            }

        }
        return null
    }

    internal fun deleteCalendarEvent(){
        // A null query result deletes nothing.
        CalendarProviderManager.queryAccountEvent(Utils.getApp(), CalendarProviderManager.obtainCalendarAccountID(Utils.getApp()))?.forEach {
            CalendarProviderManager.deleteCalendarEvent(Utils.getApp(), it.id)
        }
    }

    fun searchCalendarEvent():Boolean {
        // An account id below zero means no calendar account was found.
        return CalendarProviderManager.obtainCalendarAccountID(Utils.getApp()) >= 0L
    }

    private fun removeAll(){
        // Events are removed before the account itself is deleted by name.
        deleteCalendarEvent()
        CalendarProviderManager.deleteCalendarAccountByName(Utils.getApp())
    }

    fun refreshCalendar(callBack:(err:String?) -> Unit){
        // With both toggles off nothing runs: existing events are not deleted and callBack is
        // never invoked.
        if(MMKVUtils.getBoolean("ClockState",false) or MMKVUtils.getBoolean("ClockState_2",false)) {
            Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe {

                // If no activity is on top after the 300 ms delay, the refresh is dropped without
                // calling callBack.
                ActivityUtils.getTopActivity()?.let { it1 ->
                    it1.premission(
                        mutableListOf(Manifest.permission.READ_CALENDAR,Manifest.permission.WRITE_CALENDAR),
                        "需要读取日历权限", 101
                    ) {
                        GlobalScope.launch(Dispatchers.IO) {
                            deleteCalendarEvent()
                            // Toggles are re-read after permission is granted; if both are now
                            // off, events stay deleted and callBack is not invoked.
                            if(MMKVUtils.getBoolean("ClockState",false) or MMKVUtils.getBoolean("ClockState_2",false)) {
                                val err = addCalendarEvent()
                                withContext(Dispatchers.Main) {
                                    callBack(err)
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Variant that discards the error message.
     */
    fun refreshCalendar(){
        refreshCalendar {

        }
    }

}
