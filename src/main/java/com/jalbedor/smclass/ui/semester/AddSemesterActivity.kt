/*
 * Screen for creating or editing a semester record. onCreate takes the semester from the "bean"
 * extra, or a default when none is passed, then fills the labels and wires the click handlers.
 * Picker callbacks and name edits replace mSemester with updated copies. saveBean inserts the
 * record when its id is 0 and updates it otherwise, publishes it, and returns it to the caller
 * with an isCreate flag. The first-weekday choice is kept in MMKV under "setting_start_week", not
 * on the semester.
 */
package com.jalbedor.smclass.ui.semester

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.get
import com.afollestad.materialdialogs.utils.MDUtil.textChanged
import com.hi.dhl.binding.viewbind
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.data.ClassConstant
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.databinding.ClassActivityAddSemesterBinding
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.util.Calendar

class AddSemesterActivity : AppCompatActivity(), View.OnClickListener {

  /**
   * Never changed in place; every edit assigns a copy, so the latest copy is what saveBean writes.
   */
  lateinit var mSemester: SemesterBean
  private val binding by viewbind<ClassActivityAddSemesterBinding>()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    if (intent.hasExtra("bean")) {
      // The !! throws if the "bean" extra exists but does not read back as a SemesterBean.
      mSemester = intent.getParcelableExtra("bean")!!
    } else {
      mSemester = SemesterBeanUtils.createDef()
      binding.addSemesterTitle.text="创建学期"
    }
    // Result code 0 is a cancel, so leaving without saving reports no change; only saveBean
    // overrides it.
    setResult(0)
    binding.addStartDay.setOnClickListener(this)
    binding.addBtn.setOnClickListener(this)
    binding.addMaxWeek.setOnClickListener(this)
    binding.addSemester.setOnClickListener(this)
    binding.addWeekStart.setOnClickListener(this)

    (binding.addMaxWeek[1] as TextView).text = "${mSemester.maxWeek}周"
    (binding.addStartDay[1] as TextView).text = "${mSemester.size}年${mSemester.startDay}"
    binding.addInputName.text.append(mSemester.name)

    // Runs on every edit, so the name is current whenever save is pressed.
    binding.addInputName.textChanged { mSemester = mSemester.copy(name = it.toString()) }
    // The stored value is 1-based, so 1 maps to index 0 of weekName; an out-of-range value yields
    // null.
    val v = MMKVUtils.getInt("setting_start_week",1)
    (binding.addWeekStart[1] as TextView).text = ClassConstant.weekName.getOrNull(v - 1)
  }

  override fun onClick(v: View?) {
    // Branches compare the clicked view by identity against the bound views.
    when (v) {
      binding.addMaxWeek -> {
        maxWeekNumber()
        TagUtils.tryUp("content_maxweek")
      }
      binding.addStartDay -> startDay()
      binding.addWeekStart -> changeStartWeek()
      binding.addBtn -> saveBean()
      binding.addSemester -> finish()
    }
  }

  private fun changeStartWeek() {
    val startWeekData = ClassConstant.weekName
    val options = PickerOptions(1).apply {
      context = this@AddSemesterActivity
      // options1 is the 0-based row, stored plus one; picking the first row stores 1.
      optionsSelectListener = OnOptionsSelectListener { _, options1, _, _ ->
        MMKVUtils.put("setting_start_week", options1 + 1)
        TagUtils.tryUp("btn_week_firstday","${options1 + 1}")
        (binding.addWeekStart[1] as TextView).text = ClassConstant.weekName.getOrNull(options1)
        false
      }
      textSizeTitle = 23
      textSizeSubmitCancel = 23
      textSizeContent = 23
    }
    OptionsPickerView<String>(options).apply {
      setTitleText("选择开始周")
      setPicker(startWeekData)
    }.show()
  }

  private fun saveBean() {
    // Captured before the insert, because the insert replaces the zero id.
    val wasCreated = mSemester.id == 0
    // Blocks the calling thread until the database write finishes, so the posted and returned bean
    // carry the real id.
    runBlocking(Dispatchers.IO) {
      if (mSemester.id == 0) {
        val id = ClassDB.db.semesterDao().insert(mSemester)
        // The DAO returns the new row id as a Long, narrowed here to Int.
        mSemester = mSemester.copy(id = id.toInt())
      } else {
        ClassDB.db.semesterDao().update(mSemester)
      }
    }

    DataLive.semesterLive.postValue(mSemester)
    updataAppDataAll()
    val it = Intent()
    it.putExtra("bean", mSemester)
    it.putExtra("isCreate", wasCreated)
    setResult(Activity.RESULT_OK, it)
    finish()
  }

  private fun startDay() {
    val start = Calendar.getInstance()
    val end = Calendar.getInstance()
    // The selectable range is six years before to six years after the current date.
    start.add(Calendar.YEAR, -6)//开始年份
    end.add(Calendar.YEAR, 6)//加6年
    TimePickerBuilder(this, OnTimeSelectListener{ date, v ->
      val c = Calendar.getInstance()
      c.timeInMillis = date.time
      // The start date keeps the month and day only, and the year goes into size; 5 March 2024
      // gives "03月05日" with size 2024.
      mSemester = mSemester.copy(
          startDay = String.format("%02d月%02d日", c[Calendar.MONTH] + 1, c[Calendar.DATE]),
          size = c[Calendar.YEAR])
      (binding.addStartDay[1] as TextView).text = "${mSemester.size}年${mSemester.startDay}"
    })
        .setRangDate(start, end)
        .setTitleText("开学时间选择")
        .setTitleColor(0xFF000000.toInt())
        .setCancelColor(0xFF057DFF.toInt())
        .setSubmitColor(0xFF057DFF.toInt())
        .setTitleSize(23)
        .setContentTextSize(23)
        .setDate(Calendar.getInstance())
        .build()
        .show()
  }

  private fun maxWeekNumber() {
    val options = PickerOptions(1).apply {
      context = this@AddSemesterActivity
      optionsSelectListener = OnOptionsSelectListener { _, options1, _, _ ->
        (binding.addMaxWeek[1] as TextView).also {
          // Rows 0 to 29 map to 1 to 30 weeks.
          mSemester = mSemester.copy(maxWeek = options1 + 1)
          it.text = "${mSemester.maxWeek}周"
        }

        false
      }
      textSizeTitle = 23
      textSizeSubmitCancel = 23
      textSizeContent = 23
    }
    OptionsPickerView<Int>(options).apply {
      setTitleText("本学期总周数")
      // Preselects the row for the current count, for example index 17 for 18 weeks.
      setSelectOptions(mSemester.maxWeek - 1)
      // The choices are the numbers 1 through 30.
      setPicker(MutableList(30) { it + 1 })
    }.show()
  }
}
