/*
 * Loads the current semester and its time slots on the caller's dispatcher. It then switches to
 * the main thread to size course rows, rebuild the week selector and load holidays before
 * refreshing the title. Last, it loads the class beans and moves the pager to the current week.
 */
package com.jalbedor.smclass.ui.main

import com.blankj.utilcode.util.SizeUtils
import com.sm.calendar.beans.CustomUtils
import com.sm.calendar.beans.HolidayBean
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.adapter.WeekSelectAdapter
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.view.ClassSpaceView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.max

suspend fun SmClass5Fragment.loadSemesterBeans(){
    //加载学期信息
    semesterBean = ClassDB.db.semesterDao().get()
    if(semesterBean == null){
        // With no current semester, the first stored one is used and its id is persisted, or -1
        // when none exists.
        semesterBean = ClassDB.db.semesterDao().select().firstOrNull()
        MMKVUtils.put("currentSemester", semesterBean?.id?:-1)
    }
    semesterBean?.let {
        semesrerTimes = SemesterTimeFile.bean.get().load(it)
    }
    val classHeight = MMKVUtils.getInt("itemHeight_select", -1)
    withContext(Dispatchers.Main) {
        // All UI work is skipped if the fragment is no longer attached.
        if(this@loadSemesterBeans.host == null) return@withContext
        //计算出每个课程单元的高度
        SmClass5Fragment.itemHeight = if(classHeight == -1){
            // With no saved height, the header slots (ind <= -30) times classHeaderHeight are
            // taken from the pager height and the rest is split among the other slots, with a
            // floor of 50dp. For example, a 1000px pager with 2 headers of 40px and 10 slots gives
            // (1000-80)/10 = 92px.
            max((binding.classListPager.measuredHeight - (semesrerTimes?.count {
                it.ind <= -30
            } ?: 0)* ClassSpaceView.classHeaderHeight) / (semesrerTimes?.count {
                it.ind > -30
            } ?: 1), SizeUtils.dp2px(50f).toFloat())
        }else SizeUtils.dp2px(classHeight.toFloat()).toFloat()
        //刷新maxWeek
        semesterBean?.let {
            binding.classWeekSelect.apply {
                // lateinit lets the click listener refer to the adapter before it is assigned.
                lateinit var weekAdapter : WeekSelectAdapter
                weekAdapter = WeekSelectAdapter(it.maxWeek).apply {
                    setOnItemClickListener { _, _, i ->
                        weekAdapter.nowWeek = i + 1//跟新标题周次
                        this@loadSemesterBeans.binding.classListPager.setCurrentItem(i, true)//并且平滑的滚动到对应课表
                    }
                }
                adapter = weekAdapter
            }
        }
        semesterBean?.also {
            holidays.clear()
            val holidayList = mutableListOf<HolidayBean.Holiday>()
            // The second load is nested in the first callback, so the map is filled and
            // upTitleView runs only after both loads finish.
            CustomUtils.loadHoliday(holidayList,it.size.toString(),Runnable {
                CustomUtils.loadHoliday(holidayList,(it.size + 1).toString(),Runnable {
                    for(day in holidayList){
                        holidays[day.date] = day
                    }
                    this@loadSemesterBeans.upTitleView()
                })
            })
        } ?: upTitleView()
        loadClassBeans()
        // obNowWeek is one-based, so subtracting one gives the pager index, which is used only
        // when it is below maxWeek.
        val setWeek = ClassBeanUtils.obNowWeek() - 1
        semesterBean?.also {
            if(it.maxWeek > setWeek){
                binding.classListPager.setCurrentItem(setWeek, false)
            }
        }
    }
}
