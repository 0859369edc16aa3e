/*
 * Backs a settings screen where the user edits a semester's lesson timetable: a header holds
 * duration, break, lesson-count and display switches, and the list below shows one row per time
 * slot. Slots are loaded through SemesterTimeFile into cacheTimes, and each row wraps the same
 * bean objects, so edits made through a row also change cacheTimes. Changing a header option
 * stores it in MMKV, rebuilds a default timetable with reLoadTimes and reloads the list with
 * setHeaderData. Each bind marks a row invalid if it starts before the previous lesson ends, and
 * saveTimes persists only when every row is valid.
 */
package com.jalbedor.smclass.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ActivityUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.databinding.ClassMaxTimeHeaderBinding
import com.jalbedor.smclass.dialog.ClassTimeSlotDialog
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.utils.DateUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Binds two row kinds: lessons (MaxTimeEntity) and section titles (MaxTimeTitleEntity); mSemester
 * may be null, and then the load, save and refresh steps do nothing.
 */
class MaxTimeAdapter(val mSemester: SemesterBean?) :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null),
    View.OnClickListener, OnItemChildClickListener {
    /**
     * The bean list last loaded for mSemester; saveTimes and selectTime persist this list,
     * including its title beans, not just the displayed lesson rows.
     */
    var cacheTimes: MutableList<SemesterTimeBean>? = null

    init {
        // Item type 1 is produced only by MaxTimeEntity and type 2 only by MaxTimeTitleEntity, so
        // these ids tie each entity to its layout.
        addItemType(1, R.layout.class_item_text_title)
        addItemType(2, R.layout.class_item_text_header)

        addChildClickViewIds(R.id.item_text_name, R.id.item_text_value)
        setOnItemChildClickListener(this)
    }

    /**
     * yn is the row's validity flag, rewritten by convert on every bind; saveTimes refuses to save
     * while any row holds false.
     */
    data class MaxTimeEntity(val bean: SemesterTimeBean, var yn: Boolean = true, override val itemType: Int = 1) : MultiItemEntity
    data class MaxTimeTitleEntity(val show: String, override val itemType: Int = 2) : MultiItemEntity

    var headerBinding: ClassMaxTimeHeaderBinding? = null
    /**
     * Builds the header here rather than in init because inflation needs the adapter's context.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        headerBinding = ClassMaxTimeHeaderBinding.inflate(
            LayoutInflater.from(context)
        )
        // All three rows are handled by onClick, which opens the matching picker.
        headerBinding?.maxClassTimeRel?.setOnClickListener(this)
        headerBinding?.maxClassTimeSpaceRel?.setOnClickListener(this)
        headerBinding?.maxClassNumberRel?.setOnClickListener(this)

        // The self-study switch starts from whether the stored timetable already contains
        // self-study slots.
        mSemester?.let { mSemester ->
            val timeList = SemesterTimeFile.bean.get().load(mSemester)
            headerBinding?.mainAddStudy?.isChecked = SemesterTimeFile.bean.get().hasSelfStudy(timeList)
        }
        // Each switch gets its stored value before its listener is attached, so restoring the
        // state writes nothing back and posts no update.
        headerBinding?.mainShowTime?.isChecked = MMKVUtils.getBoolean("setting_is_show_time", true)
        headerBinding?.mainShowTime?.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.put("setting_is_show_time", isChecked)
            // Reads the current semester from the database on the IO dispatcher, blocking until it
            // returns, and posts it so observers redraw with the new time display setting.
            DataLive.semesterLive.postValue(runBlocking(Dispatchers.IO) {
                ClassDB.db.semesterDao().get()
            })
            TagUtils.tryUp("btn_time_show:$isChecked")
        }
        headerBinding?.showSaturday?.isChecked = MMKVUtils.getBoolean("main_is_show_weekend_6", true)
        headerBinding?.showSaturday?.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.put("main_is_show_weekend_6", isChecked)
            // Weekend switches refresh app data and post only when a semester exists; the
            // preference is stored either way.
            mSemester?.let {
                updataAppDataAll()
                DataLive.semesterLive.postValue(it)
            }
            TagUtils.tryUp("btn_weekend:${isChecked}_6")
        }
        headerBinding?.showSunday?.isChecked = MMKVUtils.getBoolean("main_is_show_weekend_7", true)
        headerBinding?.showSunday?.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.put("main_is_show_weekend_7", isChecked)
            mSemester?.let {
                updataAppDataAll()
                DataLive.semesterLive.postValue(it)
            }
            TagUtils.tryUp("btn_weekend:${isChecked}_7")
        }

        // Fills the header texts and the list before the self-study listener is attached below.
        setHeaderData()

        headerBinding?.mainAddStudy?.setOnCheckedChangeListener { _, isChecked ->
            mSemester?.let { mSemester ->
                val semesterTimeFile = SemesterTimeFile.bean.get()
                val timeList = semesterTimeFile.load(mSemester)
                // Turning self-study on regenerates the whole default timetable, which reads this
                // switch as already checked; turning it off only strips the self-study slots from
                // the stored list and saves it.
                if (isChecked) {
                    reLoadTimes()
                } else {
                    semesterTimeFile.removeSelfStudy(timeList)
                    semesterTimeFile.save(timeList, mSemester)
                }

                // setHeaderData reloads from storage and replaces cacheTimes again with the
                // freshly loaded list.
                cacheTimes = timeList
                setHeaderData()
                TagUtils.tryUp("btn_selfstudy:$isChecked")
            }
        }

        // Added last, once every view in the header is set up.
        headerBinding?.root?.let { addHeaderView(it) }
    }

    /**
     * Shows the stored lesson length and break (45 and 10 minutes when unset), then reloads the
     * slots and rebuilds the rows.
     */
    private fun setHeaderData() {
        headerBinding?.maxClassTime?.text = "${MMKVUtils.getInt("max_time_class_time", 45)}分钟"
        headerBinding?.maxClassTimeSpace?.text =
            "${MMKVUtils.getInt("max_time_class_time_space", 10)}分钟"

        // With no semester the load yields null, so cacheTimes becomes null and the list is left
        // unchanged.
        ThreadUtils.backToMain({
            mSemester?.let {
                SemesterTimeFile.bean.get().load(it)
            }
        }) {
            cacheTimes = it
            it?.let { times ->
                setNewInstance(times
                    .map { timeBean ->
                        // ind <= -30 marks a section title rather than a lesson
                        if (timeBean.ind <= -30) {
                            MaxTimeTitleEntity(timeBean.show)
                        } else {
                            MaxTimeEntity(timeBean)
                        }
                    }
                    .toMutableList())

                // Counts only beans with ind above -30, so title rows are excluded; for example,
                // eight lessons and two titles show 8.
                headerBinding?.maxClassNumber?.text = "${cacheTimes?.filter { bean -> bean.ind > -30 }?.size ?: 0}"
            }
        }
    }

    /**
     * Title rows only get their text; lesson rows get a label, a time range and a colour that
     * reflects whether they are valid.
     */
    override fun convert(holder: BaseViewHolder, item: MultiItemEntity) {
        if (item is MaxTimeEntity) {
            holder.setText(
                R.id.item_text_name, when (item.bean.ind) {
                    -1 -> "早自习"

                    -2 -> "晚自习"

                    else -> "第${item.bean.show}节"
                }
            )

            holder.setText(R.id.item_text_value, "${item.bean.startTime}-${item.bean.endTime}")
            // With the single header at adapter position 0, this row's data index is
            // adapterPosition - 1, so the scan below starts at the entry just before it and skips
            // title rows.
            val listItem = ArrayList(data)

            // the slot is invalid when it starts before the previous lesson ends
            for (index in holder.adapterPosition - 2 downTo 0) {
                if (listItem[index] is MaxTimeEntity) {
                    val itemLast = listItem[index] as MaxTimeEntity

                    // A positive comparison means the earlier lesson's end is later than this
                    // start, e.g. 10:00 against 09:50, so the range turns red.
                    if (DateUtils.comparisonInt(itemLast.bean.endTime, item.bean.startTime) > 0) {
                        holder.setTextColor(R.id.item_text_value, Color.RED)
                        item.yn = false
                    } else {
                        holder.setTextColor(R.id.item_text_value, 0xFF818390.toInt())
                        item.yn = true
                    }

                    // Only the nearest earlier lesson is compared; lessons further up are not
                    // checked against this row.
                    return
                }
            }

            // A lesson with no earlier lesson in the list is always valid.
            item.yn = true
            holder.setTextColor(R.id.item_text_value, 0xFF818390.toInt())
        } else if (item is MaxTimeTitleEntity) {
            holder.setText(R.id.header_content, item.show)
        }
    }

    /**
     * Replaces the stored timetable with a fresh default built from the stored lesson-count
     * string, "4_4_0" if unset, split into three ints, plus the self-study switch state.
     */
    private fun reLoadTimes() {
        mSemester?.let { semester ->
            val timeList = MMKVUtils.getString(
                "max_time_class_number", "4_4_0"
            ).split("_").map { text -> text.toInt() }

            val data = SemesterTimeFile.createDef(
                timeList[0], timeList[1], timeList[2], headerBinding?.mainAddStudy?.isChecked ?: false
            )

            SemesterTimeFile.bean.get().save(data, semester)
        }
    }

    /**
     * Validity comes from the yn flags set during the last bind; if any lesson is invalid, nothing
     * is saved and nothing is reported.
     */
    fun saveTimes() {
        if (data.filterIsInstance<MaxTimeEntity>().map { item -> item.yn }.all { item -> item }) {
            // Title beans get a zero-length slot at the previous bean's end time, or 00:00 when
            // first; e.g. a title after a lesson ending 11:45 becomes 11:45-11:45.
            cacheTimes?.forEachIndexed { index, timeBean ->
                if (timeBean.ind <= -30) {
                    if (index == 0) {
                        timeBean.startTime = "00:00"
                        timeBean.endTime = "00:00"
                    } else {
                        timeBean.startTime = cacheTimes?.get(index - 1)?.endTime ?: "00:00"
                        timeBean.endTime = cacheTimes?.get(index - 1)?.endTime ?: "00:00"
                    }
                }
            }

            cacheTimes?.let { times ->
                mSemester?.let { semester ->
                    GlobalScope.launch {
                        withContext(Dispatchers.IO) {
                            SemesterTimeFile.bean.get().save(times, semester)
                            AlertReminderUtils.refreshCalendar()
                            DataLive.semesterLive.postValue(semester)
                        }
                        updataAppDataAll()
                    }
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.max_class_time_rel -> {
                val dm = OptionsPickerBuilder(v.context, OnOptionsSelectListener { _, option1, _, _ ->
                    MMKVUtils.put("max_time_class_time", 5 + 5 * option1)
                    reLoadTimes()
                    setHeaderData()
                    TagUtils.tryUp("content_class_time:${5 + 5 * option1}")
                    false
                })
                    .setLabels("分", "", "")
                    .setTitleSize(23)
                    .setSubCalSize(23)
                    .setContentTextSize(23)
                    .setTitleText("时长选择")
                    .setCancelColor(0xFF057DFF.toInt())
                    .setSubmitColor(0xFF057DFF.toInt())
                    .build<Int>()

                // Lesson-length choices run from 5 to 120 minutes in steps of 5.
                dm.setPicker((1..24).map { i -> i * 5 }.toMutableList())
                dm.show()
            }

            R.id.max_class_time_space_rel -> {
                val dm = OptionsPickerBuilder(v.context, OnOptionsSelectListener { _, option1, _, _ ->
                    MMKVUtils.put("max_time_class_time_space", 5 * option1)
                    reLoadTimes()
                    setHeaderData()
                    TagUtils.tryUp("content_relax_time:${5 * option1}")
                    false
                })
                    .setLabels("分", "", "")
                    .setTitleText("时长选择")
                    .setTitleSize(23)
                    .setSubCalSize(23)
                    .setContentTextSize(23)
                    .setCancelColor(0xFF057DFF.toInt())
                    .setSubmitColor(0xFF057DFF.toInt())
                    .build<Int>()

                // Break choices run from 0 to 120 minutes in steps of 5.
                dm.setPicker((0..24).map { i -> i * 5 }.toMutableList())
                dm.show()
            }

            R.id.max_class_number_rel -> {
                // Declared before assignment because the custom buttons' click handlers must reach
                // the picker that build is still creating; they run only after dm is assigned.
                lateinit var dm: OptionsPickerView<Int>

                dm = OptionsPickerBuilder(v.context, OnOptionsSelectListener { _, am, pm, on ->
                    MMKVUtils.put("max_time_class_number", "${am + 1}_${pm}_$on")
                    reLoadTimes()
                    setHeaderData()
                    return@OnOptionsSelectListener false
                })
                    .setLabels("节", "节", "节")
                    .setLayoutRes(R.layout.class_layout_picker_view_options) { layoutView ->
                        layoutView?.findViewById<Button>(R.id.btnCancel)?.let { canBtn ->
                            canBtn.text = "取消"
                            canBtn.tag = "cancel"
                            // The tag and the forwarding to dm.onClick let the picker treat this
                            // custom button as its cancel action.
                            canBtn.setOnClickListener { v -> dm.onClick(v) }
                            canBtn.setTextColor(0xFF057DFF.toInt())
                            canBtn.textSize = 23f
                        }

                        layoutView?.findViewById<Button>(R.id.btnSubmit)?.let { subBtn ->
                            subBtn.text = "确定"
                            subBtn.tag = "submit"
                            subBtn.setTextColor(0xFF057DFF.toInt())
                            // The same forwarding with the "submit" tag makes this button confirm
                            // the selection.
                            subBtn.setOnClickListener { v -> dm.onClick(v) }
                            subBtn.textSize = 23f
                        }

                        layoutView?.findViewById<TextView>(R.id.tvTitle)?.let { title ->
                            title.text = "节数选择"
                            title.textSize = 23f
                        }
                    }
                    .setContentTextSize(23)
                    .build<Int>()

                dm.setNPicker(
                    (1..15).toMutableList(),
                    (0..8).toMutableList(),
                    (0..8).toMutableList()
                )

                // Opens on indexes 3, 4 and 3, that is, the values 4, 4 and 3.
                dm.setSelectOptions(3, 4, 3)
                dm.show()
            }
        }
    }


    /**
     * Only clicks on the time value do anything; they open the slot editor for that data position.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (view.id) {
            R.id.item_text_name -> {

            }

            R.id.item_text_value -> {
                selectTime(position)
            }
        }
    }

    /**
     * Opens a time dialog for a lesson row; start and end must have the form "H:M" with integer
     * parts, or the parsing throws.
     */
    private fun selectTime(position: Int) {
        val activity = ActivityUtils.getTopActivity()
        val maxTimeBean = getItem(position) as MaxTimeEntity

        val startTime = maxTimeBean.bean.startTime.split(":").map { it.toInt() }
        val endTime = maxTimeBean.bean.endTime.split(":").map { it.toInt() }

        val mDialog = ClassTimeSlotDialog(activity)
        mDialog.mSelectListener = object : ClassTimeSlotDialog.SelectListener {
            override fun select(startTime: String, endTime: String) {
                // Looks the row up again when the user confirms, rather than reusing the one
                // captured when the dialog opened.
                val maxTimeBean = getItem(position) as MaxTimeEntity
                maxTimeBean.bean.startTime = startTime
                maxTimeBean.bean.endTime = endTime

                val timeOfOne = MMKVUtils.getInt("max_time_class_time", 45)
                val timeOfSpace = MMKVUtils.getInt("max_time_class_time_space", 10)
                // Shifts the following lessons using the stored lesson length and break read at
                // confirm time.
                autoTime(position, timeOfOne, timeOfSpace)

                mSemester?.let {
                    // The loaded list shares its beans with the rows, so title rows are saved as well.
                    SemesterTimeFile.bean.get().save(cacheTimes ?: data.filterIsInstance<MaxTimeEntity>().map { it.bean }.toMutableList(), it)
                }
                // Rebinds every row so convert recomputes colours and yn flags after the cascade.
                notifyDataSetChanged()
            }
        }

        mDialog.startTime(startTime[0], startTime[1])
        mDialog.endTime(endTime[0], endTime[1])

        // the earliest selectable time is the end of the previous lesson
        for (index in (position - 1) downTo 0) {
            if (data[index] is MaxTimeEntity) {
                val minTime = (data[index] as MaxTimeEntity).bean.endTime.split(":").map { it.toInt() }
                mDialog.minTime(minTime[0], minTime[1])
                break
            }
        }

        mDialog.show()
    }

    /**
     * Moves each following lesson so it starts numberTwo minutes (the break) after the previous
     * end and lasts numberOne minutes, then recurses; it stops at the last row or at the first
     * title row.
     */
    private fun autoTime(itemPosition: Int, numberOne: Int, numberTwo: Int) {
        val item = getItem(itemPosition)
        // Stops at the end of the list, so getItem is never asked for a position past the last
        // row.
        if (data.size <= itemPosition + 1) {
            return
        }
        val nextItem = getItem(itemPosition + 1)
        if (item is MaxTimeEntity && nextItem is MaxTimeEntity) {
            val time = DateUtils.addMinue(
                item.bean.endTime, numberTwo
            )
            val time1 = DateUtils.addMinue(
                time, numberOne
            )
            nextItem.bean.endTime = time1
            nextItem.bean.startTime = time

            autoTime(itemPosition + 1, numberOne, numberTwo)
        }
    }
}
