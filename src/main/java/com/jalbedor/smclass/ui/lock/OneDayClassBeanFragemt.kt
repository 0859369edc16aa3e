/*
 * Lists today's classes for the current semester and week, one row per group of matching classes,
 * with periods not yet over shown first. load reads the database and time table on a background
 * thread, groups the day's classes with mergeClassBean, reorders them around the current time, and
 * passes the list to the adapter on the main thread. The adapter looks up each group's first and
 * last period in loadTimes, which load fills before any data is set.
 */
package com.jalbedor.smclass.ui.lock

import android.graphics.Color
import android.text.TextUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.ui.fragment.TempListFragment
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.ext.timeHm
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils
import java.util.Calendar
import kotlin.math.abs

class OneDayClassBeanFragemt:TempListFragment<List<ClassBean>>() {

    private var semesterBean: SemesterBean? = null
    /**
     * Period time table of the current semester. load writes it on the background thread, and
     * convert and mergeClassBean read it to map node/10 to a time entry.
     */
    private var loadTimes: List<SemesterTimeBean>? = null

    override fun getAdapter(): BaseQuickAdapter<List<ClassBean>, BaseViewHolder>? {
        return object : BaseQuickAdapter<List<ClassBean>, BaseViewHolder>(R.layout.class_adapter_class_list_2){
            override fun convert(helper: BaseViewHolder, itemBean: List<ClassBean>) {
                // A group's first bean supplies the name, room, remarks and color, and its first
                // and last beans supply the time span. If either period index has no time entry,
                // no views are set.
                val firstClassBean = itemBean.firstOrNull()
                val lastClassBean = itemBean.lastOrNull()
                firstClassBean?.let { fclassBean->
                    lastClassBean?.let { lclassBean->
                        val firstSemeTime = loadTimes?.firstOrNull { semesterTimeBean ->
                            semesterTimeBean.ind == fclassBean.node/10
                        }
                        val lastSemeTime = loadTimes?.lastOrNull { semesterTimeBean ->
                            semesterTimeBean.ind == lclassBean.node/10
                        }
                        firstSemeTime?.let { st->
                            lastSemeTime?.let { et->
                                helper.setText(R.id.class_start_Time, st.startTime)
                                helper.setText(R.id.class_end_Time,et.endTime)
                                helper.setText(R.id.class_name,fclassBean.name)
                                val roomTag = fclassBean.room+"  "+fclassBean.tag
                                helper.setText(R.id.class_room_tag,roomTag)
                                helper.setGone(R.id.class_room_tag,TextUtils.isEmpty(roomTag))
                                val remarks = fclassBean.remarks
                                helper.setText(R.id.class_rember,remarks)
                                helper.setGone(R.id.class_rember,TextUtils.isEmpty(remarks))
                                // When both ends resolve to equal time entries, the label names
                                // one period, using the raw show text for indexes of 0 or below.
                                // Otherwise it reads 第first-last节.
                                if(st==et){
                                    if(st.ind>0){
                                        helper.setText(R.id.class_index,"第${st.show}节")
                                    }else{
                                        helper.setText(R.id.class_index,st.show)
                                    }
                                }else{
                                    helper.setText(R.id.class_index,"第${st.show}-${et.show}节")
                                }
                                val class_bg = fclassBean.bgColor
                                val textcolor = Colors.textColorMapAll[class_bg]
                                // Light backgrounds without a mapped text color: default color if mostly opaque, gray otherwise
                                val color = textcolor?:let {
                                    if((class_bg and 0xff0000 shr 16)>200&&(class_bg and 0xff00 shr 8>200)&&(class_bg and 0xff>200)){
                                        if((class_bg and 0xff000000.toInt() ushr 24>150)){
                                            Colors.defColor
                                        }else{
                                            Color.GRAY
                                        }
                                    }else{
                                        Colors.defColor
                                    }
                                }
                                helper.setTextColor(R.id.class_start_Time,color)
                                helper.setTextColor(R.id.class_end_Time,color)
                                helper.setTextColor(R.id.class_name,color)
                                helper.setTextColor(R.id.class_room_tag,color)
                                helper.setTextColor(R.id.class_rember,color)
                                helper.setTextColor(R.id.class_index,color)
                                // The mask keeps the RGB and caps alpha at 0x88, e.g. 0xFF2196F3
                                // becomes 0x882196F3.
                                helper.setBackgroundColor(R.id.class_item_space, class_bg and 0x88FFFFFF.toInt())
                                helper.setBackgroundColor(R.id.class_item_space_style_1, class_bg)
                            }
                        }
                    }
                }
            }

        }
    }
    /**
     * The page index is unused; load always replaces the whole list.
     */
    override fun loadData(pageStartIndex: Int) {
        super.loadData(pageStartIndex)
        load()
    }

    fun load(){
        // The back lambda yields null when no semester is stored, and otherwise the sorted groups.
        ThreadUtils.backToMain(back = {
            semesterBean = ClassDB.db.semesterDao().get()
            semesterBean?.let { semesterBean->
                loadTimes = SemesterTimeFile.bean.get().load(semesterBean)
                val nowWeek = ClassBeanUtils.obNowWeek()
                val nowWeekDay = DateUtils.getWeekDate2Bean(Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
                val times = SemesterTimeFile.bean.get().load(semesterBean)
                val nowTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm")).timeHm()
                // First period that has not ended yet
                var nowIndex = 0
                // If every period has ended, nowIndex stays 0, so no nonnegative period index gets
                // shifted in the sort below.
                for (time in times) {
                    if(time.endTime.timeHm()>nowTime){
                        nowIndex = time.ind
                        break
                    }
                }
                // The DAO gets a wildcard pattern around the current week plus the semester id.
                // The weekday is then matched in memory against node%10.
                val beans = ClassDB.db.classDao().getFromSemester("%S_${nowWeek}S_%", semesterBean.id).filter { classBean ->
                    abs(classBean.node%10)==nowWeekDay
                }
                beans.toMutableList().let { mutableListBeans->
                    mergeClassBean(mutableListBeans).apply {
                        if(size>1){
                            // Periods already passed today go to the end
                            sortBy {
                                // Keyed on the group's last period. E.g. nowIndex 3 with last
                                // periods 1, 3 and 5 gives keys 101, 3 and 5, so the order becomes
                                // 3, 5, 1.
                                val index = it.last().node/10
                                if(index<nowIndex){
                                    index+100
                                }else{
                                    index
                                }
                            }
                        }
                    }

                }
            }
        }, main = {
            if(it!=null&&it.isEmpty()){
                // An empty result closes the host activity. A null result changes nothing.
                getActivity()?.finish()
            }
            it?.let {classBeans->
                setNewData(classBeans)
            }
        })
    }
    /**
     * Groups classes whose weeks, name, room, tag, color and weekday match, whether or not their
     * periods are adjacent. The row then spans from the first member's period to the last member's
     * period.
     */
    private fun mergeClassBean(beans: MutableList<ClassBean>): MutableList<List<ClassBean>> {
        val map = LinkedHashMap<String,MutableList<ClassBean>>()
        beans.forEach { classBean ->
            val time = loadTimes?.firstOrNull { semesterTimeBean ->
                semesterTimeBean.ind == classBean.node/10
            }
            // Classes whose period index has no entry in loadTimes are left out of the result.
            time?.let {
                // The MD5 string serves only as a map key. LinkedHashMap keeps groups in
                // first-seen order and members in input order.
                val mergeKey = EncryptUtils.encryptMD5ToString(classBean.weeks+":"+classBean.name+":"+classBean.room+":"+classBean.tag+":"+classBean.bgColor+classBean.node%10)
                if(map.containsKey(mergeKey)){

                    map[mergeKey]?.apply {
                        add(classBean)
                    }
                }else{
                    mutableListOf(classBean).apply {
                        map.put(mergeKey,this)
                    }
                }
            }
        }
        return mutableListOf<List<ClassBean>>().apply {
            addAll(map.values)
            // sortBy is stable, so groups whose last beans share a weekday keep their first-seen
            // order.
            if(size>1){
                sortBy {
                    it.last().node%10
                }
            }
        }

    }

    override fun configAdapter(adapter: BaseQuickAdapter<List<ClassBean>, BaseViewHolder>?) {
    }
}
