/*
 * Settings screen for two stored preferences: the default study length in minutes and the
 * long_light switch. Views are filled from StudyData.sp before listeners are attached, and each
 * change is written back at once. The time row opens a wheel picker whose choice is saved and
 * shown in the row's second child TextView.
 */
package com.jalbedor.studytime.ui.setting

import android.os.Bundle
import android.widget.TextView
import androidx.core.view.get
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.databinding.StudyActSettingBinding
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener

class StudySettingActivity : SMActivity(){
    private val binding: StudyActSettingBinding by ActivityViewBinding(StudyActSettingBinding::class.java, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configView()
        configListener()

        TagUtils.tryUp("btn_room_tosetting")
    }
    private fun configView(){
        // Falls back to 45 minutes when init_start_time has never been saved, the same default
        // selectTime uses.
        val initTime = StudyData.sp.getInt("init_start_time",45)
        (binding.settingTime[1] as TextView).text = "${initTime}分钟"
        // The switch starts on when long_light is unset.
        binding.settingLight.isChecked = StudyData.sp.getBoolean("long_light",true)
    }
    private fun configListener(){
        binding.baseTitleBar.setLeftClickListener { onBackPressed() }
        binding.settingLight.setOnCheckedChangeListener{
            buttonView, isChecked ->
            StudyData.sp.encode("long_light",isChecked)
        }
        binding.settingTime.setOnClickListener{
            selectTime()
        }

    }

    private fun selectTime() {
        val initTime = StudyData.sp.getInt("init_start_time",45)
        // Choices run in 5-minute steps up to StudyData.maxTime; with a maxTime of 60 that is 5,
        // 10, … 60, twelve entries.
        val timeSelect = (5..StudyData.maxTime step 5).toMutableList()
        val pickbuilder = PickerOptions(1)
        pickbuilder.context = this
        pickbuilder.optionsSelectListener = OnOptionsSelectListener { _, option1: Int, options2: Int,
                                                                      options3: Int ->
            val neSel = timeSelect[option1]
            // option1 indexes timeSelect directly because the picker's labels are built from that
            // same list in the same order.
            StudyData.sp.encode("init_start_time",neSel)
            (binding.settingTime[1] as TextView).text = "${neSel}分钟"
            TagUtils.tryUp("content_romm_setting_time",neSel.toString())
            return@OnOptionsSelectListener false
        }

        pickbuilder.apply {
            textSizeTitle = 23
            textSizeSubmitCancel = 23
            textSizeContent  = 23
        }

        val pickerView = OptionsPickerView<String>(pickbuilder)
        pickerView.setTitleText("使用时长")
        // indexOf gives -1 when the stored minutes are not one of the steps, such as 47 or a value
        // above maxTime.
        pickerView.setSelectOptions(timeSelect.indexOf(initTime))

        pickerView.setPicker(timeSelect.map { "${it}分钟" })
        pickerView.show()
    }
}
