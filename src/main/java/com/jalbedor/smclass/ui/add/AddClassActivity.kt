/*
 * Lets the user create or edit a class entry in the current semester. The entry holds a name,
 * room, teacher tag, weeks, time slots, colour and remarks. onCreate reads the edited rows from
 * the intent, then initTitleBar and configView wire the widgets, and loadData fetches the semester
 * off the main thread before filling the form. The weeks string and colour live in view tags and
 * the chosen slots in mNodes, each packed as node index times ten plus weekday index. saveData
 * validates, removes dropped slots, checks overlaps and hands off to saveDateUpDB, which writes
 * every slot and returns to MainActivity; showCoverDialog lets an overlapping save go ahead.
 */
package com.jalbedor.smclass.ui.add

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.color.ColorPalette
import com.afollestad.materialdialogs.color.colorChooser
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.Utils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.Tag_Log
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.base.utils.toTag_Log
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.ClassConstant
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.databinding.ClassActivityAddBinding
import com.jalbedor.smclass.dialog.ClassHeatInputPopWindow
import com.jalbedor.smclass.dialog.WeeksSelectDialog
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DataRuleUtils
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.toast.XToast

@Deprecated("不能编辑多个时段，所以弃用")
class AddClassActivity : SMActivity() {

    /**
     * Row being edited; stays null when adding. When several rows arrive it is the first of them
     * and supplies the shared fields such as name and colour.
     */
    var mBean: ClassBean? = null
    /**
     * Currently selected slots, each encoded as node*10+week, so 32 is node index 3 on weekday
     * index 2. It is never empty after onCreate, which matters because selectNodes reads its first
     * element.
     */
    val mNodes: MutableList<Int> = mutableListOf()
    /**
     * Database ids of the rows being edited; saves and deletes use them to tell this class's own
     * rows from other classes at the same slot.
     */
    val mIds: MutableList<Int> = mutableListOf()
    /**
     * Time entries of the current semester, filled by loadData; null until then or when no
     * semester is found.
     */
    var loadTimes: List<SemesterTimeBean>? = null

    internal val binding: ClassActivityAddBinding by ActivityViewBinding(ClassActivityAddBinding::class.java, this)

    var mSemesterBean: SemesterBean? = null
    /**
     * Slots the edited rows started with. saveData subtracts mNodes from it in place, leaving only
     * the slots the user dropped.
     */
    val mInitNodes: MutableList<Int> = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Single-row edit: the row's slot and id seed all three lists.
        mBean = intent.getParcelableExtra("bean")
        if (mBean != null) {
            mNodes.add(mBean!!.node)
            mInitNodes.add(mBean!!.node)
            mIds.add(mBean!!.id)
        }
        // A "beans" extra replaces whatever "bean" set, so the lists are cleared first and mBean
        // becomes the first row, or null if the list is empty.
        if (intent.hasExtra("beans")) {
            val beans = intent.getParcelableArrayListExtra<ClassBean>("beans")!!
            mIds.clear()
            mInitNodes.clear()
            mNodes.clear()
            beans.forEach {
                mNodes.add(it.node)
                mInitNodes.add(it.node)
                mIds.add(it.id)
            }
            mBean = beans.firstOrNull()

        }
        // Adding a new class starts from the slot in the "node" extra, or 1 when absent, which
        // decodes to node index 0 on weekday index 1.
        if (mNodes.isEmpty()) {
            mNodes.add(intent.getIntExtra("node", 1))
        }

        // These read mBean and the lists, so they run only after the extras are parsed; the form
        // itself is filled later, in loadData's main step.
        initTitleBar()
        configView()
        loadData()

    }

    /**
     * Fills the form from mBean; append adds to whatever the fields already hold. The colour is
     * stored as a string in the tag because saveData parses it back with toInt, and without a bean
     * a random primary colour is picked.
     */
    internal fun setData() {
        binding.addNameInput.append(mBean?.name)
        binding.addRoomInput.append(mBean?.room)
        binding.addTeacherInput.append(mBean?.tag)
        // The raw weeks string goes in the tag for saveData, while the label shows a readable
        // form, using 25 as the week limit until a semester is known.
        binding.addWeeks.tag = mBean?.weeks
        (binding.addWeeks.getChildAt(1) as TextView).text = DataRuleUtils.weeksShow(mBean?.weeks ?: "", mSemesterBean?.maxWeek ?: 25)
        (binding.addNode.getChildAt(1) as TextView).text = DataRuleUtils.nodeShow(mNodes)
        if (mBean != null) {
            val bgColor = mBean!!.bgColor
            binding.addBgColor.tag = bgColor.toString()
            binding.addBgColor.setBackgroundColor(bgColor)

        } else {
            val random = ColorPalette.Primary.random()
            binding.addBgColor.tag = random.toString()
            binding.addBgColor.setBackgroundColor(random)
        }
        binding.addRemakeInput.setText(mBean?.remarks)
    }

    /**
     * Reads the current semester id from MMKV, -1 when unset, and loads that semester and its time
     * entries off the main thread. The main step stores the semester, which selectNodes and both
     * save paths need, then fills the form for an edit or sets defaults for a new class.
     */
    private fun loadData() {
        ThreadUtils.backToMain(
            back = {
                //加载当前学期
                val semesterBase = ClassDB.db.semesterDao().get(MMKVUtils.getInt("currentSemester", -1))
                if (semesterBase != null) {
                    loadTimes = SemesterTimeFile.bean.get().load(semesterBase)
                }
                semesterBase
            },
            main = {
                mSemesterBean = it
                (binding.addNode.getChildAt(1) as TextView).text = DataRuleUtils.nodeShow(mNodes)

                if (mBean != null) {
                    setData()
                } else {
                    // Default weeks string selects every week: with a maxWeek of 3 the loop gives
                    // "_1_2_3_".
                    val buffer = StringBuffer("_")
                    (1..(mSemesterBean?.maxWeek ?: 25)).forEach { buffer.append("$it" + "_") }
                    binding.addWeeks.tag = buffer.toString()
                    (binding.addWeeks.getChildAt(1) as TextView).text = DataRuleUtils.weeksShow(buffer.toString(), mSemesterBean?.maxWeek ?: 25)
                    val random = ColorPalette.Primary.random()
                    binding.addBgColor.tag = random.toString()
                    binding.addBgColor.setBackgroundColor(random)
                }
            }
        )

    }

    /**
     * Delete is offered only when editing; the keyboard listener adds it to the title bar.
     */
    private val titleDelAction = object: TitleBar.TextAction("删除") {
        override fun performAction(v: View?) {
            delClass()

        }

    }

    /**
     * This save action is shown in the title bar only while the soft keyboard is open.
     */
    private val titleSaveAction = object: TitleBar.TextAction("保存") {
        override fun performAction(v: View?) {
            saveData()
            TagUtils.tryUp("btn_addcourse_success:state=完成:tag=title")
        }
    }

    /**
     * True when the last key released was Back or the title-bar back was tapped; showCoverDialog
     * uses it to close the screen when the user declines an overlapping save.
     */
    var isTouchBack = false

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isTouchBack = true
        } else {
            isTouchBack = false
        }
        return super.onKeyUp(keyCode, event)
    }

    /**
     * Opens MainActivity and finishes this one; every successful save and delete ends here.
     */
    internal fun startMainActivity() {
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Suggestion pop-up for the name field, created on first use and reused afterwards.
     */
    var heatInputPopWindow: ClassHeatInputPopWindow? = null

    private fun initTitleBar() {

        binding.addTitlebar.setLeftClickListener {
            isTouchBack = true
            TagUtils.tryUp("btn_modifycourse_backclick")
            onBackPressed()
        }

        if (mBean != null) binding.addTitlebar.centerText?.text = "修改课程"
        binding.addSub.setOnClickListener {
            TagUtils.tryUp("btn_addcourse_success:state=完成:tag=view")
            saveData()
        }
        binding.addNode.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            selectNodes()
        }

        // Runs each time the keyboard height changes, and a height of 0 means it closed. Actions
        // are removed and re-added each time so delete and save are never doubled. With the
        // keyboard open and the name field focused, a repeated call toggles the pop-up off.
        KeyboardUtils.registerSoftInputChangedListener(this) {
            binding.addTitlebar.removeAllActions()
            if (mBean != null) binding.addTitlebar.addAction(titleDelAction)
            if (it != 0) {
                binding.addTitlebar.addAction(titleSaveAction)
                if (binding.addNameInput.hasFocus()) {
                    if (heatInputPopWindow?.isShowing == true) {
                        heatInputPopWindow?.dismiss()
                    } else {
                        if (heatInputPopWindow == null ) {
                            heatInputPopWindow = ClassHeatInputPopWindow(this, binding.addNameInput)
                        }
                        heatInputPopWindow?.showAsDropDown(binding.addName)
                    }
                }
            } else {
                if (heatInputPopWindow?.isShowing == true) {
                    heatInputPopWindow?.dismiss()
                }
            }
        }

        // Shows the pop-up when the name field gains focus and hides it when focus leaves, but
        // only while the keyboard is visible; otherwise the keyboard listener handles it.
        binding.addNameInput.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->

            if (KeyboardUtils.isSoftInputVisible(this)) {
                if (hasFocus) {
                    if (heatInputPopWindow?.isShowing == true) {

                    } else {
                        if (heatInputPopWindow == null ) {
                            heatInputPopWindow = ClassHeatInputPopWindow(this, binding.addNameInput)
                        }
                        heatInputPopWindow?.showAsDropDown(binding.addName)
                    }
                } else {
                    if (heatInputPopWindow?.isShowing == true) {
                        heatInputPopWindow?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * Asks for confirmation, then, off the main thread, deletes one row per id in mIds, each built
     * as a copy of mBean with that id, and returns to MainActivity. Nothing is deleted if mBean is
     * null.
     */
    private fun delClass() {
        TagUtils.tryUp("btn_detail_deletecourse:state=del_Select:value=" + mBean.toTag_Log())
        val mDialog = MaterialDialog(this)
        mDialog.title(text = "是否删除该课程")
        mDialog.negativeButton { }
        mDialog.positiveButton {
            ThreadUtils.backToMain(
                back = {
                    mBean?.let {
                        mIds.forEach { id ->
                            ClassDB.db.classDao().delete(it.copy(id = id))
                        }
                    }
                },
                main = {
                    TagUtils.tryUp("btn_detail_deletecourse:state=del_Success:value=" + mBean.toTag_Log())
                    XToast.info(this, "删除成功").show()
                    startMainActivity()
                }
            )


        }
        mDialog.show()
    }

    /**
     * Back press saves rather than just leaving. With name and teacher both filled it saves. If
     * either is empty, an empty name leaves without saving, a filled name saves, and a name of
     * only spaces does neither, so the screen stays open.
     */
    override fun onBackPressed() {
        val nameText = binding.addNameInput.editableText.toString()
        val teacherText = binding.addTeacherInput.editableText.toString()
        if (TextUtils.isEmpty(nameText) or TextUtils.isEmpty(nameText) or TextUtils.isEmpty(teacherText)) {
            if (TextUtils.isEmpty(nameText)) startMainActivity() else if (nameText.trim().isNotEmpty()) {
                TagUtils.tryUp("btn_addcourse_success:state=退出保存")
                saveData()
            }
        } else {
            TagUtils.tryUp("btn_addcourse_success:state=退出保存")
            // saveDateUpDB opens MainActivity once the write finishes.
            saveData()
        }
    }

    /**
     * Opens a three-column picker: weekday, first node, last node. Does nothing until loadData has
     * set the semester. Picking weekday 2 with nodes 3 to 4 replaces mNodes with [32, 42]; an end
     * before the start is rejected with a warning and mNodes is kept.
     */
    private fun selectNodes() {

        if (mSemesterBean == null) return

        val weekName = ClassConstant.weekName

        //节数构建 早读等
        val nodeName = SemesterTimeFile.bean.get().load(mSemesterBean!!).map {
            (if (it.show == "晚" || it.show == "早") (it.show + "自习") else ("第" + it.show + "节"))
        }
        // The start and end columns share labels; the end column prefixes each one.
        val nodeNameEnd = nodeName.map { "到$it" }

        val options = PickerOptions(1)
        options.context = this
        options.optionsSelectListener = OnOptionsSelectListener { _, week, startNode, endNode ->
            if (endNode < startNode) {
                XToast.warning(Utils.getApp(), "选择节数错误").show()
                return@OnOptionsSelectListener true
            }

            mNodes.clear()
            for (node in startNode..endNode) {
                mNodes.add(node * 10 + week)
            }
            (binding.addNode.getChildAt(1) as TextView).text = DataRuleUtils.nodeShow(mNodes)
            return@OnOptionsSelectListener false
        }
        options.textSizeTitle = 23
        options.textSizeSubmitCancel = 23
        options.textSizeContent = 23

        val mPicker = OptionsPickerView<String>(options)
        mPicker.setTitleText("选择上课节数")
        mPicker.setNPicker(weekName, nodeName, nodeNameEnd)
        // Preselects the picker from the first slot: 32 opens at weekday 2 and node 3 in both node
        // columns.
        val firstNode = mNodes.first()
        mPicker.setSelectOptions(firstNode % 10, firstNode / 10, firstNode / 10)
        mPicker.show()
    }

    /**
     * Reads the form and stops with a warning on an empty name or weeks string, then does the
     * database work off the main thread. If another class overlaps a selected slot,
     * showCoverDialog asks and this save stops; otherwise saveDateUpDB writes the rows.
     */
    private fun saveData() {
        TagUtils.tryUp("btn_modifycourse_saveclick")
        val name = binding.addNameInput.editableText.toString().trim()
        val room = binding.addRoomInput.editableText.toString().trim()
        val teacher = binding.addTeacherInput.editableText.toString().trim()
        val weeks: String = if (binding.addWeeks.tag == null) "" else binding.addWeeks.tag?.toString() ?: ""
        // Colour falls back to a random primary colour when the tag is missing.
        val color = if (binding.addBgColor.tag == null) ColorPalette.Primary.random() else binding.addBgColor.tag?.toString()?.toInt() ?: ColorPalette.Primary.random()


        if (TextUtils.isEmpty(name)) {
            TagUtils.tryUp("btn_modifycourse_saveclick_fail:msg=请输入课程名")
            XToast.warning(this, "请输入课程名").show()
            return
        } else if (TextUtils.isEmpty(weeks)) {
            TagUtils.tryUp("btn_modifycourse_saveclick_fail:msg=请选择上课的周")
            XToast.warning(this, "请选择上课的周").show()
            return
        }

        // Example: rows that started at [31, 41] and now select [41, 51] leave mInitNodes as [31],
        // so the class's own rows at 31 are deleted, then 41 and 51 are checked for overlaps.
        ThreadUtils.backToMain(
            back = {
                mInitNodes.removeAll(mNodes)
                mInitNodes.forEach forIn@ { node ->
                    if (mSemesterBean != null) {
                        // mInitNodes now holds only the slots the user dropped from the selection,
                        // so the edited class's own rows at those slots are deleted. This
                        // happens before the overlap check below, so it is not undone if that
                        // check stops the save.
                        val beanList = ClassDB.db.classDao().getFromNode(mSemesterBean!!.id, node)
                        beanList?.forEach {
                            if (it.id in mIds) ClassDB.db.classDao().delete(it)
                        }
                    }
                }
                mNodes.forEach forIn@ { node ->
                    if (mSemesterBean == null) return@forIn
                    val beanList = ClassDB.db.classDao().getFromNode(mSemesterBean!!.id, node)
                    beanList?.forEach {
                        // The copy keeps every other field of the stored row, including slot and
                        // id, and swaps in the edited values before the overlap test.
                        val tmpBean = it.copy(name = name, tag = teacher, room = room, weeks = weeks, bgColor = color)
                        if (ClassBeanUtils.isTimeIntersect(it, tmpBean)) {
                            // A row equal to the edited copy, or one of the edited class's own
                            // rows, does not raise the overlap prompt.
                            if (it != tmpBean && it.id !in mIds) {
                                // another class already occupies this time slot, ask before overwriting
                                runOnUiThread {
                                    showCoverDialog()
                                }
                                // Leaves the background step without writing anything; the empty
                                // main step ignores the result.
                                return@backToMain false
                            }
                        }
                    }
                }

                saveDateUpDB(name, teacher, room, weeks, color)
            },
            main = {  }
        )
    }

    /**
     * Overlap prompt. Yes rereads the form, saves straight through saveDateUpDB without the
     * overlap checks, and clears isTouchBack. No closes the screen only if the save came from a
     * back press; otherwise the user stays to keep editing.
     */
    internal fun showCoverDialog() {
        //重复提示
        YNDialog(this, "检测到同时段有课，是否继续？",
            object : YNDialog.OnDefClick() {
                override fun onY() {
                    val nameC = binding.addNameInput.editableText.toString().trim()
                    val roomC = binding.addRoomInput.editableText.toString().trim()
                    val teacherC = binding.addTeacherInput.editableText.toString().trim()
                    val weeksC: String = if (binding.addWeeks.tag == null) "" else binding.addWeeks.tag?.toString() ?: ""
                    val colorC = if (binding.addBgColor.tag == null) ColorPalette.Primary.random() else binding.addBgColor.tag?.toString()?.toInt() ?: ColorPalette.Primary.random()
                    saveDateUpDB(nameC, teacherC, roomC, weeksC, colorC)
                    isTouchBack = false
                }

                override fun onN() {
                    if (isTouchBack) finish()
                }
            }
        ).setTitle("提示").show()
    }

    /**
     * Writes one row per selected slot off the main thread, skipping every slot if no semester is
     * loaded, then refreshes calendar reminders. The main step shows an update or add message
     * depending on mBean and returns to MainActivity.
     */
    internal fun saveDateUpDB(name: String, teacher: String, room: String, weeks: String, color: Int) {
        ThreadUtils.backToMain(
            back = {
                mNodes.forEach forIn@ { node ->
                    if (mSemesterBean == null) return@forIn
                    val beanList = ClassDB.db.classDao().getFromNode(mSemesterBean!!.id, node)
                    // Empty slot: insert a fresh row with id 0 and store the returned id on the
                    // bean.
                    if (beanList.isNullOrEmpty()) {
                        val remakes = binding.addRemakeInput.text.toString()
                        val newBean = ClassBean(name, teacher, room, weeks, node, mSemesterBean?.id ?: 0, remakes, "", "", color)
                        newBean.id = ClassDB.db.classDao().insert(newBean.copy(id = 0)).toInt()
                    } else {
                        val remark = binding.addRemakeInput.text.toString()
                        var updated = false
                        beanList.forEach {
                            val tmpBean = ClassBean(name, teacher, room, weeks, node, mSemesterBean?.id ?: 0, remark, "", "", color, id = it.id)
                            // The edited class's own rows and rows whose time overlaps the edit
                            // are updated in place. Any other row at the same node stays, and if
                            // nothing was updated the edit is added beside them as one new row.
                            if (it.id in mIds || ClassBeanUtils.isTimeIntersect(it, tmpBean)) {
                                ClassDB.db.classDao().update(tmpBean)
                                updated = true
                            }
                        }
                        if (!updated) {
                            val newBean = ClassBean(name, teacher, room, weeks, node, mSemesterBean?.id ?: 0, remark, "", "", color)
                            newBean.id = ClassDB.db.classDao().insert(newBean.copy(id = 0)).toInt()
                        }
                    }

                }
                AlertReminderUtils.refreshCalendar()
            },
            main = {
                if (mBean != null) {
                    TagUtils.tryUp("btn_modifycourse_saveclick_success:data=" + mBean.toTag_Log())
                    XToast.success(this, "更新成功").show()
                } else {
                    TagUtils.tryUp("btn_addcourse_saveclick_success:data=" + mBean.toTag_Log())
                    XToast.success(this, "添加成功").show()
                }
                startMainActivity()
            }
        )

    }

    /**
     * Wires the weeks picker, the colour chooser and the name clear button.
     */
    private fun configView() {

        binding.addWeeks.setOnClickListener {
            TagUtils.tryUp("btn_addcourse_chooseweek_confirm")
            // The week count for the dialog falls back to 25 until a semester is loaded.
            val weeksDialog = WeeksSelectDialog(mSemesterBean?.maxWeek ?: 25)
            weeksDialog.setWeeksSelectListener(object : WeeksSelectDialog.OnWeeksSelectListener {
                override fun select(bean: String) {
                    // A bare "_" is a weeks string with no week selected, so it is ignored and the
                    // previous choice is kept.
                    if (bean == "_") return
                    (binding.addWeeks.getChildAt(1) as TextView).text = DataRuleUtils.weeksShow(bean, mSemesterBean?.maxWeek ?: 25)
                    binding.addWeeks.tag = bean

                    TagUtils.tryUp("btn_addcourse_chooseweek_confirm_success:data=" + bean.Tag_Log())
                }
            })
        }

        binding.addColor.setOnClickListener {
            val dialog = MaterialDialog(this)
            dialog.colorChooser(colors = ColorPalette.Primary /* Material's primary */) { _, color ->
                binding.addBgColor.setBackgroundColor(color)
                binding.addBgColor.tag = color.toString()
            }
            dialog.show()
        }

        binding.addNameClean.setOnClickListener {
            binding.addNameInput.editableText.clear()
        }

        binding.addNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // The clear button is shown only while the name field has text.
                if (TextUtils.isEmpty(s.toString())) binding.addNameClean.visibility = View.GONE else binding.addNameClean.visibility = View.VISIBLE
            }

        })

        TagUtils.tryUp("content_course_info")
    }

    /**
     * Adapter that forwards only afterTextChanged to the given lambda and leaves the other two
     * callbacks empty.
     */
    class DefTextWatcher(val change: (Editable?) -> Unit): TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }

        override fun afterTextChanged(s: Editable?) {
            change.invoke(s)
        }
    }
}
