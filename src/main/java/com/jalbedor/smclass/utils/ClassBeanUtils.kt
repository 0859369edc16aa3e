/*
 * Holds helpers for timetable class entries. They check whether two entries clash, work out a
 * teaching week's month and the current week number from a cached semester record, and save
 * entries to the database. The week maths takes the start year from the semester's size field and
 * the month and day from startDay, and reads the start weekday from the "setting_start_week"
 * setting. Saving first collects stored entries on the same semester and node as each new entry.
 * If any clash, the user must confirm before they are deleted; new copies are then inserted,
 * calendar reminders refreshed and the result passed to the callback.
 */
package com.jalbedor.smclass.utils

import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

object ClassBeanUtils {


    /**
     * Shared by obWeekMonth and obNowWeek and filled on first use. If the read times out or finds
     * nothing, it stays null, so the next call queries again.
     */
    var cacheSemester: SemesterBean? = null
    /**
     * 是不是相冲
     * @return Boolean true则 会使课程重叠
     *
     * bean 当前课程
     *
     * other
     *
     */
    fun isTimeIntersect(bean: ClassBean, other: ClassBean): Boolean {
        // Weeks are stored as an underscore-separated string, and empty pieces are dropped. For
        // example, "1_2_3" and "_3_4" give {1,2,3} and {3,4}, which share week 3.
        val weeksSet = bean.weeks.split("_").filter { !TextUtils.isEmpty(it) }.toSet();
        val otherWeeksSet = other.weeks.split("_").filter { !TextUtils.isEmpty(it) }.toSet()
        // Entries on different nodes never clash, whatever their weeks.
        if (bean.node == other.node) {
            return weeksSet.intersect(otherWeeksSet).isNotEmpty()
        }
        return false
    }

    fun obWeekMonth(week: Int): Int {
        if (cacheSemester==null){
            //默认不在主线程进行操作
            cacheSemester = runBlocking(Dispatchers.IO) {
                // If the query takes longer than 100 ms, the result is null and the method returns
                // -1.
                withTimeoutOrNull(100) {
                    return@withTimeoutOrNull ClassDB.db.semesterDao().get()
                }
            }
        }
        val ob = cacheSemester
        if (ob != null) {

            var month: Int = 9
            try {
                // The month is read from characters 0..1 and the day from 3..4. If either fails to
                // parse, the default of September or day 1 is kept.
                month = ob.startDay.substring(0, 2).toInt()
            } catch (e: Exception) {

            }
            var day: Int = 1
            try {
                day = ob.startDay.substring(3, 5).toInt()
            } catch (e: Exception) {
            }
            val time: Calendar = Calendar.getInstance()
            // Builds the semester start date. For example, size 2023 with startDay "09-04" parses
            // as 2023-09-04.
            val monthBeanTime = TimeUtils.string2Millis(
                String.format(
                    "%4d-%02d-%02d",
                    ob.size,
                    month,
                    day
                ), TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            )
            val startWeek = MMKVUtils.getInt("setting_start_week", 1)
            val week2Date = DateUtils.getWeekBean2Date(startWeek)
            time.timeInMillis = monthBeanTime
            // Moves to the configured weekday within the same Calendar week, which may land before
            // or after the start date.
            time.set(Calendar.DAY_OF_WEEK, week2Date)
            // Adds 168 hours, one week, for each week after the first. Calendar months start at 0,
            // hence the +1.
            time.add(Calendar.HOUR,(week-1)* 168)
            return  time.get(Calendar.MONTH)+1
        }
        return -1
    }

    //计算当前周数
    fun obNowWeek():Int{
        if (cacheSemester==null){
            //默认不在主线程进行操作
            cacheSemester = runBlocking(Dispatchers.IO) {
                withTimeoutOrNull(100) {
                    return@withTimeoutOrNull ClassDB.db.semesterDao().get()
                }
            }
        }
        val ob = cacheSemester
        if (ob != null) {
          
            var month: Int = 9
            try {
                month = ob.startDay.substring(0, 2).toInt()
            }catch (e:Exception){

            }
            var day: Int = 1
            try {
                day = ob.startDay.substring(3, 5).toInt()
            }catch (e:Exception){
            }
            val time: Calendar = Calendar.getInstance()
            val monthBeanTime = TimeUtils.string2Millis(
                String.format(
                    "%4d-%02d-%02d",
                    ob.size,
                    month,
                    day
                ), TimeUtils.getSafeDateFormat("yyyy-MM-dd")
            )
            val startWeek = MMKVUtils.getInt("setting_start_week", 1)
            val week2Date = DateUtils.getWeekBean2Date(startWeek)
            time.timeInMillis = monthBeanTime
            time.set(Calendar.DAY_OF_WEEK, week2Date)
            // If the chosen weekday falls after the start date, this steps back one week so week 1
            // begins on or before the start.
            if (time.timeInMillis>monthBeanTime){
                time.add(Calendar.HOUR,-168)
            }
            val date = System.currentTimeMillis()
            // Checks each week window from a to b in turn. Returns the first week containing now,
            // or 0 if now is before the start or past maxWeek weeks.
            for (i in 1..ob.maxWeek){
                //本周开始时间
                val a = time.timeInMillis
                time.add(Calendar.HOUR,168)
                //下周开始
                val b = time.timeInMillis
              if (a<=date&&b >= date){
                  return i;
              }
            }
            return 0
        }
        return -1
    }


    /**
     * The classes of the current semester; a database read, so not on the main thread.
     */
    fun loadClassBeans(): List<ClassBean> = ClassDB.db.classDao().getFromSemester()

    //创建一个默认非法生成的课程实体
    fun createNodeClassBean(node:Int):ClassBean{
     // Only node is set; every other field is blank or zero.
     return ClassBean("","","","",node,0,"","","")
    }

    /**
     * 是否开启闹钟
     * @return Boolean true 开启 false 不开启
     */
    fun isAlertOpne():Boolean{
        // Always returns true.
        return true
    }


    /**
     * 默认会检查课程重叠问题，会覆盖旧课程，非强制保存
     *
     *@param classBean List<ClassBean> 课程列表
     *
     * @see saveData()
     */
    fun saveData(classBean:List<ClassBean>){
        // Uses a callback that does nothing.
        saveData(classBean){}
    }


    /**
     * 默认会检查课程重叠问题，会覆盖旧课程，非强制保存
     *
     *@param classBean List<ClassBean> 课程列表
     *
     * @see saveData()
     */
    fun saveData(classBean:List<ClassBean>,run:(Boolean)->Unit){
        val consolidation = mutableListOf<ClassBean>()
        val allBean = mutableListOf<ClassBean>()
        // If two new entries share a semester and node, their stored entries are added twice, so
        // one stored entry can appear twice in consolidation.
        runBlocking(Dispatchers.IO) {
           classBean.forEach {
            val fromNode = ClassDB.db.classDao().getFromNode(it.semesterId, it.node)
               if (fromNode!=null){
                   allBean.addAll(fromNode)
               }
           }
        }
        //判断是否存在课程覆盖

        classBean.forEach { next->
            allBean.forEach {b->
                  if (isTimeIntersect(next, b)){
                      consolidation.add(b)
                  }
            }
        }
        // On a clash, the callback runs later from the dialog choice, not before this method
        // returns.
        if (consolidation.isNotEmpty()){
            beanConflict(classBean, consolidation,run)
            return
        }
        upDb(classBean,run)
    }

    private fun beanConflict(saveBeans:List<ClassBean>,consolidation:List<ClassBean>,run: (Boolean) -> Unit){
            val obAlert = ActivityUtils.getTopActivity()
            //提示存在课程冲洗 显示名字、节次、星期
            if (obAlert!=null){
                val obBean = runBlocking(Dispatchers.IO) {
                    SemesterTimeFile.bean.get().load(SemesterBeanUtils.create())
                }
                val build = StringBuffer()
                consolidation.forEach {
                    // The message is HTML, with one red line per clashing entry showing its name
                    // and formatted node.
                    build.append("<font color='red'>${it.name} ${DataRuleUtils.nodeShow(it.node, obBean)}</font><br>")
                }

                YNDialog(obAlert,object : YNDialog.OnDefClick(){
                    override fun onN() {
                        run(false)
                    }
                    override fun onY() {
                        // Clashing entries are deleted before the new ones are inserted.
                        runBlocking(Dispatchers.IO) {
                            consolidation.forEach {
                                ClassDB.db.classDaoImpl().delete(it)
                            }
                        }
                        upDb(saveBeans,run)
                    }
                })
                    .setTitle("覆盖提示")
                    .setMsg("以下教室内容存在覆盖风险，是否继续 <br>$build")
                    .show()
            }

    }

    private fun upDb(classBeans:List<ClassBean>,run: (Boolean) -> Unit){
        runBlocking(Dispatchers.IO) {
            classBeans.forEach {
                // Inserts a copy with id 0, so the caller's objects are left unchanged.
                ClassDB.db.classDao().insert(it.copy(id = 0))
            }
        }
        // runBlocking returns only after every insert, so reminders refresh on the saved data
        // before run(true).
        AlertReminderUtils.refreshCalendar()
        run(true)
    }
}
