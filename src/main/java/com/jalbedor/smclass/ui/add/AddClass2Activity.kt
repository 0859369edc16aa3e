/*
 * Runs a screen for adding or editing courses, where one course can have several time-space rows
 * that each hold a room, weeks, slots and reminders. loadData reads the current semester and turns
 * the incoming beans (or one default bean for a given node) into ClassBeanLink rows.
 * viewShowTimeSpace then inflates one view per row and ties it back to its link through the view
 * tag. Name, teacher, remarks and colour are written into every row's bean, while room, weeks,
 * nodes and reminder widgets stay per row. On save, consolidation expands each row into one bean
 * per node, merges clashing entries and normalises weeks, then saveData deletes the beans the
 * screen opened with and stores the result.
 */
package com.jalbedor.smclass.ui.add

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView

import androidx.core.view.get

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SizeUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.dialog.ColorSelectDialog
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.ClassConstant
import com.jalbedor.smclass.data.CurriculumBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.db.CurriculumDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.databinding.ClassActivityAdd2Binding
import com.jalbedor.smclass.databinding.ClassRoomWeeksNoteBinding
import com.jalbedor.smclass.dialog.ClassHeatInputPopWindow
import com.jalbedor.smclass.dialog.WeeksSelectDialog
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DataRuleUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.toast.XToast

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Beans of the same weekday and weeks share one time-space row; the slot (node / 10) is left out.
 */
private fun ClassBean.obDayTag() = "${abs(node % 10)}_$weeks"


/**
 * Each node value packs a slot index and a weekday: for ind >= 0 it is ind * 10 + day, e.g. slot 3
 * on day 2 gives 32; for negative ind it is ind * 10 - day, e.g. slot -1 on day 2 gives -12, and
 * abs(-12 % 10) is still 2.
 */
class AddClass2Activity : SMActivity(), View.OnClickListener {

    private val binding: ClassActivityAdd2Binding by ActivityViewBinding(ClassActivityAdd2Binding::class.java, this)

    /**
     * Slot times for the current semester, filled in loadData; selectNodes reloads its own copy
     * rather than reading this.
     */
    var loadTimes: List<SemesterTimeBean>? = null

    /** 保存所有数据链接 */
    internal val classBeanLinks: MutableList<ClassBeanLink> = mutableListOf()

    /** 记录进入页面时的初始数据 */
    private val mInitNodes = mutableListOf<ClassBean>()

    /** 数据链接表 */
    data class ClassBeanLink(
        val bean: ClassBean,
        val nodes: MutableList<Int> = mutableListOf(),
        var view: ViewGroup? = null
    )

    /**
     * Page-open time in milliseconds, used by upDb to report how long the page stayed open.
     */
    var enterTime = System.currentTimeMillis()

    var heatInputPopWindow: ClassHeatInputPopWindow? = null

    /** 通过返回退出时为 true，点击保存时为 false */
    private var isCleanExit = true

    /**
     * Stays null until loadData finds the current semester, and while it is null onClick and
     * selectNodes do nothing.
     */
    var mSemesterBean: SemesterBean? = null
    var isTouchBack = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 标题栏设置
        initTitleBar()

        configListener()

        // loadData must fill classBeanLinks before the rows are drawn, because the text watchers
        // and every button act on those links.
        loadData()

        configView()
    }


    private fun configView() {
        // 清除按钮默认隐藏
        binding.addNameClean.visibility = View.GONE
    }


    private fun configListener() {
        // 新增时间段
        binding.addTimeSpace.setOnClickListener {
            // With no row there is no bean to copy, so the button does nothing.
            if (classBeanLinks.isEmpty()) {
                return@setOnClickListener
            }
            // The new row starts as a copy of the first row's bean and nodes; it gets its view
            // only when viewShowTimeSpace rebuilds all rows just below.
            val item = classBeanLinks.first()
            val link = ClassBeanLink(item.bean.copy())
            link.nodes.addAll(item.nodes)
            classBeanLinks.add(link)
            viewShowTimeSpace()
            XToast.normal(this, "已新加时段").show()
            // Posted so the scroll runs after the rebuilt rows are laid out, moving past the
            // current height plus 240dp to bring the new row into view.
            binding.classTimeSpaceScroll.post {
                binding.classTimeSpaceScroll.scrollBy(
                    0,
                    binding.classTimeSpaceScroll.height + SizeUtils.dp2px(240f)
                )
            }
            TagUtils.tryUp("btn_add_class:state=新增时间段")
        }
        // 颜色设置
        binding.addColor.setOnClickListener {
            val dialog = ColorSelectDialog(it.context)
            dialog.setSelectColorListener { lastSelectedColor ->
                classBeanLinks.forEach {
                    // Colour is shared, so every row's bean takes the chosen colour.
                    it.bean.bgColor = lastSelectedColor
                }
                binding.addBgColor.setBackgroundColor(lastSelectedColor)
            }
            dialog.show()
        }
        binding.addNameInput.addTextChangedListener(object : TextDefWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The name is copied into every row, so all beans saved from this page carry the
                // same course name.
                classBeanLinks.forEach {
                    it.bean.name = s.toString()
                }
                // A null Editable leaves the clear button visible, because only a non-null empty
                // text hides it.
                if (s != null && s.isEmpty()) {
                    binding.addNameClean.visibility = View.GONE
                } else {
                    binding.addNameClean.visibility = View.VISIBLE
                }
            }
        })
        binding.addNameClean.setOnClickListener {
            binding.addNameInput.text.clear()
        }
        binding.addTeacherInput.addTextChangedListener(object : TextDefWatcher() {
            override fun afterTextChanged(s: Editable?) {
                // The teacher field is stored in the bean's tag property for every row.
                classBeanLinks.forEach {
                    it.bean.tag = s.toString()
                }
            }
        })
        binding.addRemakeInput.addTextChangedListener(object : TextDefWatcher() {
            override fun afterTextChanged(s: Editable?) {
                classBeanLinks.forEach {
                    it.bean.remarks = s.toString()
                }

            }
        })

        // The suggestion popup is created once here; the focus listener creates another only if
        // this reference has become null.
        heatInputPopWindow = ClassHeatInputPopWindow(this, binding.addNameInput)
        binding.addNameInput.onFocusChangeListener = object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (hasFocus) {
                    // On focus the popup drops below the name area unless it is already showing,
                    // and losing focus dismisses it.
                    if (heatInputPopWindow?.isShowing != true) {
                        heatInputPopWindow = heatInputPopWindow
                            ?: ClassHeatInputPopWindow(this@AddClass2Activity, binding.addNameInput)
                        heatInputPopWindow?.showAsDropDown(binding.addName)
                    }
                } else {
                    if (heatInputPopWindow?.isShowing == true) {
                        heatInputPopWindow?.dismiss()
                    }
                }
            }
        }

        // A keyboard height of 0 means the keyboard closed, so the popup goes away; it comes back
        // when the keyboard reopens while the name field still has focus.
        KeyboardUtils.registerSoftInputChangedListener(this) { height ->
            if (height == 0) {
                if (heatInputPopWindow?.isShowing == true) {
                    heatInputPopWindow?.dismiss()
                }
            } else {
                if (heatInputPopWindow?.isShowing != true && binding.addNameInput.hasFocus()) {
                    heatInputPopWindow?.showAsDropDown(binding.addName)
                }
            }
        }
    }

    override fun onDestroy() {
        // The popup is dismissed before the activity is destroyed, and the keyboard listener
        // registered in configListener is removed after that.
        if (heatInputPopWindow?.isShowing == true) {
            heatInputPopWindow?.dismiss()
        }
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Rebuilds every row view from scratch, so after adding or deleting a link the row numbers and
     * the tag on each view match the list again.
     */
    internal fun viewShowTimeSpace() {
        // 创建视图
        binding.classTimeSpace.removeAllViews()

        classBeanLinks.forEachIndexed { index, link ->
            // 创建时间段视图
            val inflate = ClassRoomWeeksNoteBinding.inflate(LayoutInflater.from(this@AddClass2Activity))
            // Click handlers and the room watcher find their link through this tag, and
            // consolidation reads the reminder widgets through link.view.
            inflate.root.tag = link // 保存数据链接表

            link.view = inflate.root

            // 配置视图展示
            setItemTimeSpace(inflate.root)

            // 配置视图监听
            inflate.rwnInput.append(link.bean.room) // 教室
            inflate.rwnIndex.text = "${index + 1}" // 序号
            inflate.rwnDel.setOnClickListener(this@AddClass2Activity)
            inflate.rwnState.setOnClickListener(this@AddClass2Activity)
            inflate.rwnWeeks.setOnClickListener(this@AddClass2Activity)
            inflate.rwnNode.setOnClickListener(this@AddClass2Activity)
            inflate.remindTimeDown.setOnClickListener(this@AddClass2Activity)
            inflate.remindTimeUp.setOnClickListener(this@AddClass2Activity)

            // Reminder strings have the form "<flag> <time>", e.g. "true 00:30", so the first
            // token sets the switch and the last token becomes the shown time.
            inflate.remindUp.isChecked = link.bean.startAlertTime.split(" ").firstOrNull()?.toBoolean() ?: false
            inflate.remindDown.isChecked = link.bean.endAlertTime.split(" ").firstOrNull()?.toBoolean() ?: false
            (inflate.remindTimeUp[1] as TextView).text = link.bean.startAlertTime.split(" ").lastOrNull()
            (inflate.remindTimeDown[1] as TextView).text = link.bean.endAlertTime.split(" ").lastOrNull()

            // Each row gets its own watcher, and the watcher writes the room only into the link of
            // its own row.
            inflate.rwnInput.addTextChangedListener(
                TimeSpaceRoomTextWatcher(
                    inflate.rwnInput
                )
            ) // 教室输入

            binding.classTimeSpace.addView(inflate.root)
        }
    }

    internal fun setItemTimeSpace(inflate: View) {
        // Refreshes only the weeks and slot labels of one row from its link, and only once the
        // semester, which holds maxWeek, is loaded.
        val item = inflate.tag as ClassBeanLink
        mSemesterBean?.let {
            inflate.findViewById<TextView>(R.id.rwn_weeks).text =
                DataRuleUtils.weeksShow(item.bean.weeks, it.maxWeek)
            inflate.findViewById<TextView>(R.id.rwn_node).text =
                DataRuleUtils.nodeShow(item.nodes)
        }
    }

    private fun loadData() {
        ThreadUtils.backToMain({
            // The current semester id comes from the "currentSemester" preference, with -1 when
            // unset; if no semester matches, no links are built and the page shows no rows.
            val currentSemester = ClassDB.db.semesterDao().get(MMKVUtils.getInt("currentSemester", -1))
            currentSemester?.let {
                loadTimes = SemesterTimeFile.bean.get().load(it)
                mSemesterBean = it
                // loadParames fills classBeanLinks in this first block, and the second block reads
                // them in bindView and viewShowTimeSpace, so it relies on the first having
                // finished.
                loadParames()
            }
        }, state@{ _ ->
            bindView()
            viewShowTimeSpace()
        })
    }

    private fun bindView() {
        // The shared fields are read from the first row only, since the text listeners keep them
        // equal across rows.
        classBeanLinks.firstOrNull()?.let {
            it.bean.let {
                binding.addNameInput.append(it.name)
                binding.addTeacherInput.append(it.tag)
                binding.addRemakeInput.append(it.remarks)
                binding.addBgColor.setBackgroundColor(it.bgColor)
                // Keeps the original name so consolidation can put it back into beans whose name
                // was cleared.
                cacheName = it.name
            }
        }
    }

    var cacheName: String? = null


    override fun onBackPressed() {
        // When the "class_title_lock" preference is true, back leaves without saving; otherwise
        // back goes through saveData with isCleanExit set.
        if (MMKVUtils.getBoolean("class_title_lock", false)) {
            super.onBackPressed()
            return
        }
        isCleanExit = true
        saveData()
    }

    /**
     * 不能互相干扰的课程节点应该放在一起，否则后保存的会覆盖之前的数据
     */
    private fun consolidation(): List<ClassBean> {
        // This local list shadows the classBeanLinks field: it gathers the merged beans that get
        // saved, while the field is still read through this@AddClass2Activity.
        val classBeanLinks = mutableListOf<ClassBean>()
        val items = mutableListOf<ClassBean>()
        // Expands each row into one bean per node, taking each reminder from the row's widgets; a
        // time shown as "01时30分" is stored as "01:30", e.g. "true 01:30".
        this@AddClass2Activity.classBeanLinks.forEach { link ->
            link.nodes.forEach { node ->
                val lRemind = link.view?.findViewById<CompoundButton>(R.id.remind_up)?.isChecked ?: false
                val lTime = (link.view?.findViewById<ViewGroup>(R.id.remind_time_up)?.get(1) as TextView?)
                    ?.text?.toString()?.replace("时", ":")?.replace("分", "")
                val rRemind = link.view?.findViewById<CompoundButton>(R.id.remind_down)?.isChecked ?: false
                val rTime = (link.view?.findViewById<ViewGroup>(R.id.remind_time_down)?.get(1) as TextView?)
                    ?.text?.toString()?.replace("时", ":")?.replace("分", "")
                items.add(
                    link.bean.copy(
                        node = node,
                        startAlertTime = "$lRemind $lTime",
                        endAlertTime = "$rRemind $rTime"
                    )
                )
            }
        }
        items.forEach { bean ->
            if (TextUtils.isEmpty(bean.name)) {
                // An empty name falls back to the name the page opened with, or to an empty string
                // if there was none.
                bean.name = cacheName ?: ""
            }
        }

        // Each bean is checked against every merged entry: a time clash with a different room
        // throws, and saveData shows the message; a clash with the same room, or the same node and
        // room, appends the weeks to that entry.
        items.forEach { bean ->
            var b = false
            classBeanLinks.forEach { link ->
                if (ClassBeanUtils.isTimeIntersect(bean, link)) {
                    // 时间相交但教室不同，保存时数据会被覆盖
                    if (bean.room != link.room) {
                        throw RuntimeException("时间段中，教室名‘${bean.room}’与‘${link.room}’数据会被覆盖")
                    }
                    link.weeks = link.weeks.plus(bean.weeks)
                } else if (bean.node == link.node && bean.room == link.room) {
                    link.weeks = link.weeks.plus(bean.weeks)
                } else {
                    // Skips only this merged entry and leaves b unchanged, so a bean that matches
                    // no entry is added as a new one below.
                    return@forEach
                }
                b = true
            }
            if (!b) {
                val beanClone = bean.copy()
                classBeanLinks.add(beanClone)
            }
        }

        // Week strings are normalised to sorted unique values, e.g. "_3_1_3_" becomes "_1_3_", and
        // an empty weeks string becomes "_".
        classBeanLinks.forEach { bean ->
            val buffer = StringBuffer("_")
            bean.weeks.split("_").filter { !TextUtils.isEmpty(it) }.map { it.toInt() }.toSet().sorted()
                .forEach {
                    buffer.append("${it}_")
                }
            bean.weeks = buffer.toString()
        }
        return classBeanLinks
    }

    /**
     * The extras are checked in order "beans", "bean", "node"; only the first one present is used,
     * and with none of them items stays empty and no row is built.
     */
    private fun loadParames() {
        val items = mutableListOf<ClassBean>()
        when {
            intent.hasExtra("beans") -> {
                val parcelableArrayListExtra = intent.getParcelableArrayListExtra<ClassBean>("beans")!!
                items.addAll(parcelableArrayListExtra)
                runOnUiThread { binding.addTitlebar.setTitle("修改课程") }
            }

            intent.hasExtra("bean") -> {
                val parcelableExtra = intent.getParcelableExtra<ClassBean>("bean")!!
                items.add(parcelableExtra)
                runOnUiThread { binding.addTitlebar.setTitle("修改课程") }
            }

            intent.hasExtra("node") -> {
                items.add(getDefClassBean(intent.getIntExtra("node", 1)))
                runOnUiThread { binding.addTitlebar.setTitle("添加课程") }
            }
        }

        items.forEach {
            // Copies are kept so later edits to the link beans do not change what saveData
            // deletes.
            mInitNodes.add(it.copy())
        }

        // 按日期标记去重
        items.toSortedSet { o1, o2 -> o1.obDayTag().hashCode().compareTo(o2.obDayTag().hashCode()) }.toMutableList()
            .forEach { classBean ->
                val link = ClassBeanLink(classBean)

                items.forEach {
                    if (classBean.obDayTag().hashCode() == it.obDayTag().hashCode()) {
                        link.nodes.add(it.node)
                    }
                }

                classBeanLinks.add(link)
            }
    }

    private fun getDefClassBean(note: Int): ClassBean {
        // Throws when no semester is loaded; loadParames only runs after mSemesterBean is set.
        val mSemesterBean = this@AddClass2Activity.mSemesterBean ?: throw RuntimeException("学期数据为空")

        // Builds a week string listing every week of the semester, e.g. maxWeek 3 gives "_1_2_3_",
        // and passes it with the given node, the semester id and a random key of
        // Colors.textColorMap_2.
        val buffer = StringBuffer("_")
        for (i in 1..mSemesterBean.maxWeek) {
            buffer.append(i.toString() + "_")
        }
        return ClassBean(
            "",
            "",
            "",
            "$buffer",
            note,
            mSemesterBean.id,
            "",
            "",
            "",
            Colors.textColorMap_2.keys.random()
        )
    }


    private fun initTitleBar() {
        binding.addTitlebar.setLeftClickListener {
            isTouchBack = true
            TagUtils.tryUp("btn_modifycourse_backclick")
            onBackPressed()
        }
        // Save clears isCleanExit, so an empty name blocks saving with a warning instead of
        // closing the page quietly.
        binding.addTitlebar.addAction(object : TitleBar.TextAction("保存") {
            override fun performAction(view: View?) {
                TagUtils.tryUp("btn_addcourse_success:state=完成:tag=view")
                isCleanExit = false
                saveData()
            }
        })
    }

    private fun saveData() {
        // Merge errors thrown in consolidation show as an error toast and keep the page open; a
        // null message returns without a toast.
        val beans = try {
            consolidation()
        } catch (e: RuntimeException) {
            XToast.error(this, e.message ?: return).show()
            return
        }
        // With nothing to save the page shows a warning and closes.
        if (beans.isEmpty()) {
            XToast.warning(this, "保存数据不能为空").show()
            finish()
            return
        }
        // An empty name after a back press closes the page without saving, while the Save button
        // keeps the page open with a prompt.
        if (TextUtils.isEmpty(beans.first().name)) {
            if (isCleanExit) {
                saveOver()
                return
            } else {
                TagUtils.tryUp("btn_modifycourse_saveclick_fail:value=请输入课程名")
                XToast.warning(this, "请输入课程名").show()
                return
            }
        }

        for (b in beans) {
            if (TextUtils.isEmpty(b.weeks)) {
                TagUtils.tryUp("btn_modifycourse_saveclick_fail:value=请选择上课的周")
                XToast.warning(this, "教室：‘${b.room}’请选择上课的周").show()
                return
            }
        }

        // 重新保存课程名称
        val name = beans.first().name

        // The name search uses a LIKE pattern, so the exact-name match is picked from its results;
        // a match gets a fresh upTime, otherwise a new curriculum entry is inserted.
        CurriculumDB.db.get().curriculum().fromName("%$name%").firstOrNull { it.name == name }?.let {
            it.upTime = System.currentTimeMillis()
            CurriculumDB.db.get().curriculum().update(it)
        } ?: run {
            CurriculumDB.db.get().curriculum()
                .insert(CurriculumBean(name, 0, System.currentTimeMillis()))
        }

        // 删除之前的关联数据
        runBlocking(Dispatchers.IO) {
            mInitNodes.forEach { bean ->
                ClassDB.db.classDaoImpl().delete(bean)
            }
        }

        val item = beans.firstOrNull()
        item?.let {
            TagUtils.tryUp("btn_course_add_success", it.toString())
            TagUtils.tryUp(
                "saveAlert",
                "start_${it.startAlertTime.split(" ").firstOrNull() ?: false}",
                "end_${it.endAlertTime.split(" ").firstOrNull() ?: false}"
            )
        }
        // The page closes from the callback that ClassBeanUtils.saveData is given.
        ClassBeanUtils.saveData(beans) {
            finish()
        }
    }

    /**
     * Replaces stored beans directly: it deletes the opening beans, deletes every stored bean at
     * the same semester and node whose time intersects a new bean, and inserts copies of the new
     * beans with id 0.
     */
    private fun upDb(beans: List<ClassBean>) {
        mInitNodes.forEach { bean ->
            ClassDB.db.classDaoImpl().delete(bean)
        }

        beans.forEach {
            ClassDB.db.classDao().getFromNode(it.semesterId, it.node)?.let { dbBeans ->
                dbBeans.forEach { dbBean ->
                    if (ClassBeanUtils.isTimeIntersect(dbBean, it)) {
                        ClassDB.db.classDao().delete(dbBean)
                    }
                }
            }
        }

        beans.forEach {
            ClassDB.db.classDao().insert(it.copy(id = 0))
        }

        // Reports seconds on the page, the number of rows and views, and seconds per view, and
        // then refreshes the calendar reminders.
        val nodeTime = (System.currentTimeMillis() - enterTime) / 1000
        val count = this@AddClass2Activity.classBeanLinks.size
        val childCount = binding.classTimeSpace.childCount
        TagUtils.tryUp(
            "btn_course_create_time:课程数量=${count}:页面打开时间=${nodeTime}:时段数量=${childCount}:时间/数量=${nodeTime / binding.classTimeSpace.childCount}"
        )

        AlertReminderUtils.refreshCalendar()
    }

    private fun selectNodes(timeSpaceView: View, bean: ClassBeanLink) {
        KeyboardUtils.hideSoftInput(this)

        mSemesterBean?.let {
            val weekName = ClassConstant.weekName

            val times = SemesterTimeFile.bean.get().load(it)
            // Only slots with ind above -30 are listed, and each label maps back to its slot bean
            // so the chosen range can be turned into node values.
            val t = times.filter { it.ind > -30 }
            val timeShowMap = t.map { b ->
                val name = if (b.show == "晚" || b.show == "早") "${b.show}自习" else "第${b.show}节"
                name to b
            }.toMap()
            val utTime = timeShowMap.keys.toList()
            val utMy = utTime.map { "到 $it" }

            //选项选择器
            val pvOptions = OptionsPickerView<String>(
                PickerOptions(1)
                    .apply {
                        this.context = this@AddClass2Activity
                        // option1 is the weekday index, option2 the start slot and option3 the end
                        // slot, and every slot in that range becomes one node for this row.
                        this.optionsSelectListener = OnOptionsSelectListener { _, option1, option2, option3 ->
                            if (option2 > option3) {
                                SmToast.toast("结束不能小于开始")
                                return@OnOptionsSelectListener true
                            }
                            val tag = (timeSpaceView.tag as ClassBeanLink)
                            tag.nodes.clear()
                            for (k in option2..option3) {
                                timeShowMap[utTime[k]]?.let { timeShowBean ->
                                    if (timeShowBean.ind >= 0) {
                                        // E.g. Wednesday (option1 2) with a slot of ind 4 gives
                                        // 43, while ind -1 gives -13, the same packing obDayTag
                                        // and the preselection below decode.
                                        tag.nodes.add(timeShowBean.ind * 10 + option1 + 1)
                                    } else {
                                        tag.nodes.add(timeShowBean.ind * 10 - option1 - 1)
                                    }
                                }
                            }
                            setItemTimeSpace(timeSpaceView)
                            false
                        }
                        this.textSizeTitle = 23
                        this.textSizeSubmitCancel = 23
                        this.textSizeContent = 23
                    })
            pvOptions.setTitleText("选择上课节数")
            pvOptions.setNPicker(weekName, utTime, utMy)

            //绑定 选项1-星期，选项2-开始节，选项3-结束节
            val first = bean.nodes.first()
            // The picker starts on the row's own weekday and slot range; nodes/10 gives the slot
            // index, e.g. nodes 32 and 42 preselect rows 3 to 4.
            var firstXi = bean.nodes.map { fl -> fl / 10 }.minOrNull() ?: 0
            var lastXi = bean.nodes.map { fl -> fl / 10 }.maxOrNull() ?: 0
            // When hasSelfStudy is false for these times, the indexes are shifted down by one so
            // slot indexes line up with picker rows.
            if (!SemesterTimeFile.bean.get().hasSelfStudy(times)) {
                firstXi -= 1
                lastXi -= 1
            }
            pvOptions.setSelectOptions(abs(first) % 10 - 1, firstXi, lastXi)

            pvOptions.show()
        }


    }

    private fun saveOver() {
        finish()
    }

    override fun onClick(v: View?) {
        mSemesterBean?.let {
            // Each button sits at a fixed depth inside the row view: delete and expand reach the
            // row two parents up, weeks and slots three up, and the row's tag holds its link.
            when (v?.id ?: return) {
                R.id.rwn_del -> {
                    // At least one row must stay, because shared fields and the add button both
                    // work from the first link.
                    if (classBeanLinks.size <= 1) {
                        XToast.info(this, "最后一个时间段不可删除").show()
                        return
                    }
                    val timeSpaceView = v.parent.parent as View
                    val itemView = timeSpaceView.tag as ClassBeanLink
                    classBeanLinks.remove(itemView)
                    viewShowTimeSpace()
                    TagUtils.tryUp("btn_add_class:state=删除时间段:value=$itemView")
                }

                R.id.rwn_weeks -> {
                    val timeSpaceView = v.parent.parent.parent as View
                    val bean = timeSpaceView.tag as ClassBeanLink
                    WeeksSelectDialog(it.maxWeek).setWeeksSelectListener { weeks ->
                        if (weeks == "_") {
                            return@setWeeksSelectListener
                        }
                        val bean = timeSpaceView.tag as ClassBeanLink
                        bean.bean.weeks = weeks
                        setItemTimeSpace(timeSpaceView) // 刷新一下
                    }.setWeeksSelectData(bean.bean.weeks)
                }

                R.id.rwn_node -> {
                    val timeSpaceView = v.parent.parent.parent as View
                    selectNodes(timeSpaceView, timeSpaceView.tag as ClassBeanLink)
                }

                R.id.remind_time_down, R.id.remind_time_up -> showAlertTime(v as ViewGroup)

                R.id.rwn_state -> {
                    val timeSpaceView = v.parent.parent as View
                    // The arrow's rotation stores whether the row is expanded: 90 degrees shows
                    // the detail area, and any other angle collapses it on the next tap.
                    if (v.rotation == 90f) {
                        v.rotation = 0f
                        timeSpaceView.findViewById<View>(R.id.rwn_space).visibility = View.GONE
                    } else {
                        v.rotation = 90f
                        timeSpaceView.findViewById<View>(R.id.rwn_space).visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun showAlertTime(timeView: ViewGroup) {
        // The advance-notice choices go from 0 to 2 hours and from 0 to 55 minutes in steps of 5,
        // shown as text such as "01时30分" that consolidation later parses.
        val hours = mutableListOf<String>()
        (0..2).forEach {
            hours.add(String.format("%02d时", it))
        }
        val minutes = mutableListOf<String>()
        (0..59 step 5).forEach {
            minutes.add(String.format("%02d分", it))
        }
        val pvOptions = OptionsPickerView<String>(
            PickerOptions(1)
                .apply {
                    this.context = this@AddClass2Activity
                    this.optionsSelectListener =
                        OnOptionsSelectListener { _, hour, min, _ ->
                            (timeView.get(1) as TextView).text = hours[hour] + minutes[min]
                            false
                        }
                    this.textSizeTitle = 23
                    this.textSizeSubmitCancel = 23
                    this.textSizeContent = 23
                })
        pvOptions.setTitleText("请选择提前提醒的时长")
        pvOptions.setNPicker(hours, minutes)

        pvOptions.show()
    }

    /**
     * A no-op TextWatcher base, so the listeners above only override afterTextChanged.
     */
    open class TextDefWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {

        }
    }

    class TimeSpaceRoomTextWatcher(private val editText: TextView) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            // Climbs three parents from the room field to the row root and writes the text into
            // that row's bean alone, since the room differs per time space.
            val timeSpaceView = editText.parent.parent.parent as View
            val bean = timeSpaceView.tag as ClassBeanLink
            bean.bean.room = s.toString() // 修改教室数据
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    }
}
