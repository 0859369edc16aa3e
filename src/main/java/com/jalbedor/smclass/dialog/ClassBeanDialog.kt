/*
 * Shows the details of one course in a dialog. The given list holds the course's beans: the first
 * supplies the name, weeks, room, tag, remarks and start slot, and the last supplies the end slot.
 * onCreate has configView find the views before setData fills them, and dismisses at once when no
 * list is given. Slot labels and times come from the semester's time table, matched by the tens
 * part of each bean's node. When editing is allowed, extra controls either delete every bean in
 * the list or open the add screen with them, and both close the dialog.
 */
package com.jalbedor.smclass.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.jalbedor.module.base.utils.isNumber
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.ClassConstant
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.ui.add.AddClass2Activity
import com.jalbedor.smclass.utils.DataRuleUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.xuexiang.xui.widget.dialog.BaseDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * week fills the week label, day is formatted as a yyyy-MM-dd date, and isEdit decides whether the
 * delete and edit controls are shown.
 */
class ClassBeanDialog(
    context: Context,
    private val mSemesterBean: SemesterBean?,
    val bean: List<ClassBean>?,
    private val isEdit: Boolean = false, private val week: Int = 1,
    private val day: Long = System.currentTimeMillis(),
) :
    BaseDialog(context, R.layout.class_dialog_bean) {

    init {
        // The width is the screen width minus 40 px, and -2 is the wrap-content height.
        setDialogSize(ScreenUtils.getScreenWidth() - 40, -2)
    }

    private var class_bean_week: TextView? = null
    private var class_bean_week_number: TextView? = null
    private var class_bean_date: TextView? = null
    private var class_bean_name: TextView? = null
    private var class_bean_room: TextView? = null
    private var class_bean_weeks: TextView? = null
    private var class_bean_node: TextView? = null
    private var class_bean_time: TextView? = null
    private var class_bean_tag: TextView? = null
    private var class_bean_remark: TextView? = null

    private var remark_space: View? = null
    private var class_room_state: Group? = null
    private var class_tag_state: Group? = null

    private var bean_del: View? = null
    private var bean_edit: View? = null

    private var bean_more: Group? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (bean != null) {
            configView()
            setData()
        } else {
            dismiss()
        }
    }

    private fun setData() {
        // An empty list returns here, leaving every view at its layout default.
        val s = bean?.lastOrNull() ?: return
        val elementAt = bean.firstOrNull() ?: return

        class_bean_name?.text = elementAt.name
        // Without a semester, weeks are shown against a 30-week maximum.
        class_bean_weeks?.text =
            DataRuleUtils.weeksShow(elementAt.weeks, mSemesterBean?.maxWeek ?: 30)
        class_bean_room?.text = elementAt.room
        class_bean_tag?.text = elementAt.tag
        class_room_state?.visibility = if (TextUtils.isEmpty(elementAt.room)) View.GONE else View.VISIBLE
        class_tag_state?.visibility = if (TextUtils.isEmpty(elementAt.tag)) View.GONE else View.VISIBLE
        val list =
            SemesterTimeFile.bean.get().load(SemesterBeanUtils.create(elementAt.semesterId))
        var lun: SemesterTimeBean? = null
        var last: SemesterTimeBean? = null
        // Example: a first node of 35 and a last node of 45 pick the entries whose ind is 3 and 4.
        // A later match overwrites an earlier one.
        list.forEach {
            if (it.ind == (elementAt.node / 10)) {
                lun = it
            } else {
                if (it.ind == (s.node / 10)) {
                    last = it
                }
            }
        }
        // A numeric show value of 3 gives 第3节, and a non-numeric one gets 自习 appended. A null bean
        // or null show makes the safe call yield null, which gives an empty string.
        fun timeName(bean: SemesterTimeBean?): String {
            return if (bean?.show?.isNumber() == true) {
                "第${bean.show}节"
            } else {
                if (bean?.show?.isNumber() == false) {
                    "${bean.show}自习"
                } else {
                    ""
                }
            }
        }

        val startShow = timeName(lun)
        val endShow = timeName(last)
        // When the first and last beans have the same id, only that slot's label and its own start
        // and end times are shown. Otherwise the dialog shows a start-end label, with the first
        // slot's start time and the last slot's end time.
        if (elementAt.id == s.id) {
            class_bean_time?.text = startShow
            class_bean_node?.text = "${lun?.startTime}\n${lun?.endTime}"
        } else {
            class_bean_time?.text = "$startShow-$endShow"
            class_bean_node?.text = "${lun?.startTime}\n${last?.endTime}"
        }
        // The low digit is a 1-based weekday, so node 35 reads weekName[4], and node -23 (an early
        // slot) reads weekName[2]. A 0 gives index -1, and getOrNull then leaves the label null.
        val name = ClassConstant.weekName.getOrNull(kotlin.math.abs(elementAt.node % 10) - 1)

        class_bean_week?.text = name
        class_bean_week_number?.text = "第${week}周/"
        class_bean_date?.text = TimeUtils.millis2String(day, "yyyy-MM-dd")
        if (TextUtils.isEmpty(elementAt.remarks)) {
            remark_space?.visibility = View.GONE
        } else {
            remark_space?.visibility = View.VISIBLE
            class_bean_remark?.text = "备注：${elementAt.remarks}"
        }

        bean_more?.visibility=if(isEdit) View.VISIBLE else View.GONE
        bean_del?.setOnClickListener {
            // runBlocking waits until every bean is deleted, so the dialog closes only after the
            // deletes finish.
            runBlocking(Dispatchers.IO) {
                bean.forEach {
                    ClassDB.db.classDao().delete(it)
                }
            }
            dismiss()
        }
        bean_edit?.setOnClickListener {
            context.startActivity(Intent(context, AddClass2Activity::class.java).apply {
                // The beans are copied into a new ArrayList under the key beans.
                putExtra("beans", ArrayList<ClassBean>().apply {
                    addAll(bean)
                })
            })
            // The second argument is chosen from isEdit.
            TagUtils.tryUp("btn_course_detail",if(isEdit)"未锁定" else "已锁定")
            dismiss()
        }
    }

    /**
     * This must run before setData, because every view field stays null until then. A missing id
     * then leaves its field null, and the safe calls skip it.
     */
    private fun configView() {
        class_bean_week = findViewById(R.id.class_bean_week)
        class_bean_week_number = findViewById(R.id.class_bean_week_number)
        class_bean_date = findViewById(R.id.class_bean_date)
        class_bean_name = findViewById(R.id.class_bean_name)
        class_bean_room = findViewById(R.id.class_bean_room)
        class_bean_weeks = findViewById(R.id.class_bean_weeks)
        class_bean_node = findViewById(R.id.class_bean_node)
        class_bean_tag = findViewById(R.id.class_bean_tag)
        class_bean_time = findViewById(R.id.class_bean_time)
        class_bean_remark = findViewById(R.id.class_bean_remark)
        remark_space = findViewById(R.id.remark_space)
        class_room_state = findViewById(R.id.class_room_state)
        class_tag_state = findViewById(R.id.class_tag_state)
        bean_edit = findViewById(R.id.bean_edit)
        bean_del = findViewById(R.id.bean_del)
        bean_more = findViewById(R.id.bean_more)
    }

}
