/*
 * Shows and edits two calendar reminder settings, each a switch plus an offset time stored in MMKV
 * under paired keys ("ClockState"/"alert_time" and "ClockState_2"/"alert_time_2"). onViewCreated
 * restores the switch states and time labels from storage, then attaches listeners. Toggling a
 * switch goes through the calendar permission request, saves the new flag and rebuilds calendar
 * events with AlertReminderUtils.refreshCalendar. Picking a time in showAlertTime stores it as
 * "HH:mm", updates the matching label and rebuilds the calendar again. onStop then starts or stops
 * ClassNotificationService according to ClassBeanUtils.isAlertOpne().
 */
package com.jalbedor.smclass.ui.setting

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.Utils
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.jalbedor.module.base.expand.premission
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.databinding.ClassFragmentSettingRemindBinding
import com.jalbedor.smclass.service.ClassNotificationService
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.toast.XToast

class SettingRemindFragment : Fragment() {

    private val binding: ClassFragmentSettingRemindBinding by FragmentViewBinding(
            ClassFragmentSettingRemindBinding::class.java, this
    )
    var args: SettingRemindFragmentArgs? = null

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // The FragmentViewBinding delegate builds the view binding for this fragment, so the
        // layout is inflated here without using inflater.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // args is filled only when the fragment was given an arguments bundle; otherwise it stays
        // null.
        arguments?.let {
            args = SettingRemindFragmentArgs.fromBundle(it)
        }
        binding.apply {
            settingRemindTitlebar.setLeftClickListener {
                activity?.onBackPressed()
            }

            // Switch states are restored before the listeners are attached further down, so
            // setting isChecked here does not run the permission and calendar refresh path.
            settingRemind.isChecked = MMKVUtils.getBoolean("ClockState", false)
            settingRemind2.isChecked = MMKVUtils.getBoolean("ClockState_2", false)
            setTimeShow()
            setTimeShow2()

            // The save and the calendar rebuild run inside the block passed to premission,
            // together with both calendar permissions, the rationale text and request code 1000.
            settingRemind2.setOnCheckedChangeListener { switchButton, isChecked ->
                this@SettingRemindFragment.premission(
                        mutableListOf(
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR
                        ),
                        "需要访问日历权限",
                        1000
                ) {
                    TagUtils.tryUp("btn_notice:state=$isChecked")
                    MMKVUtils.put("ClockState_2", isChecked)
                    // refreshCalendar reports failure through a non-null e. In that case the error
                    // is shown, logged with its value, and the switch is turned back off;
                    // otherwise a toast reports the new state.
                    AlertReminderUtils.refreshCalendar { e ->
                        if (e != null) {
                            XToast.error(Utils.getApp(), e).show()
                            TagUtils.tryUp("btn_notice:state=fail:value=$e")
                            switchButton.isChecked = false
                        } else {
                            XToast.success(
                                    Utils.getApp(),
                                    if (isChecked) "下课提醒已开启" else "下课提醒已关闭"
                            ).show()
                        }
                    }
                }
            }

            // Same flow as the second switch, but for the "ClockState" key, and it does not log
            // the toggle itself.
            settingRemind.setOnCheckedChangeListener { button, isChecked ->

                this@SettingRemindFragment.premission(
                        mutableListOf(
                                Manifest.permission.WRITE_CALENDAR,
                                Manifest.permission.READ_CALENDAR
                        ),
                        "需要访问日历权限",
                        1000
                ) {
                    MMKVUtils.put("ClockState", isChecked)
                    AlertReminderUtils.refreshCalendar { e ->
                        if (e != null) {
                            XToast.error(Utils.getApp(), e).show()
                            TagUtils.tryUp("btn_notice:state=fail:value=$e")
                            button.isChecked = false
                        } else {
                            XToast.success(
                                    Utils.getApp(),
                                    if (isChecked) "上课提醒已开启" else "上课提醒已关闭"
                            ).show()
                        }
                    }
                }
            }
            // Type 0 edits alert_time. Any other value, here 2, edits alert_time_2, following the
            // branch in showAlertTime.
            settingRemindTime.setOnClickListener {
                showAlertTime(0)
            }
            settingRemindTime2.setOnClickListener {
                showAlertTime(2)
            }

            "remake_setting_time_remind".markOne {
                activity?.let {
                    // The guide is posted on the main handler after 1000 ms, highlighting
                    // settingRemindRemake with a rounded rectangle, and only when the activity is
                    // non-null.
                    com.blankj.utilcode.util.ThreadUtils.getMainHandler().postDelayed({
                        GuideCaseView.Builder(it)
                                .focusShape(FocusShape.ROUNDED_RECTANGLE)
                                .picture(R.drawable.class_guide_5)
                                .focusOn(binding.settingRemindRemake)
                                .adjustHeight(SizeUtils.dp2px(28f))
                                .build().show()
                    }, 1000)
                }
            }
        }
    }

    private fun setTimeShow() {
        // Converts the stored "HH:mm" into total minutes for the label. For example, "01:25" gives
        // 1*60+25 = 85 and the 85-minute text, while "00:00" gives 0 and the real-time text. A
        // value that does not split into exactly two parts leaves time at 0, and a non-numeric
        // part makes toInt throw.
        val string = MMKVUtils.getString("alert_time", "00:00")
        val toList = string.split(":")
        var time = 0
        if (toList.size == 2) {
            time = (toList[0].toInt() * 60) + (toList[1].toInt())
        }
        (binding.settingRemindTime.getChildAt(1) as TextView).text = when {
            time == 0 -> {
                "实时"
            }
            time > 0 -> {
                "提前${time}分钟提醒"
            }
            time < 0 -> {
                "滞后${time}分钟提醒"
            }
            else -> ""
        }
    }

    private fun setTimeShow2() {
        // Mirrors setTimeShow for alert_time_2 and the settingRemindTime2 row.
        val string = MMKVUtils.getString("alert_time_2", "00:00")
        val toList = string.split(":")
        var time = 0
        if (toList.size == 2) {
            time = (toList[0].toInt() * 60) + (toList[1].toInt())
        }
        (binding.settingRemindTime2.getChildAt(1) as TextView).text = when {
            time == 0 -> {
                "实时"
            }
            time > 0 -> {
                "提前${time}分钟提醒"
            }
            time < 0 -> {
                "滞后${time}分钟提醒"
            }
            else -> ""
        }
    }

    /**
     * 显示提醒时间选择
     */
    private fun showAlertTime(type: Int) {
        // The hour column has three entries, 00时 to 02时, and the minute column has twelve, 00分 to
        // 55分 in steps of 5, so offsets range from 0 to 2:55.
        val opt1Items: MutableList<String> = ArrayList()
        for (i in 0 until 3) {
            opt1Items.add(String.format("%02d时", i))
        }
        val opt2Items: MutableList<String> = ArrayList()
        for (i in 0..59 step 5) {
            opt2Items.add(String.format("%02d分", i))
        }
        //条件选择器
        val options = PickerOptions(1)
        options.context = activity
        // The selected positions index back into the item lists, and the first two characters of
        // each entry are its number. For example, positions 1 and 5 give "01时" and "25分", stored
        // as "01:25".
        options.optionsSelectListener = OnOptionsSelectListener { view, options1, option2, options3 -> //返回的分别是三个级别的选中位置
            val h = (opt1Items[options1].substring(0, 2).toInt())
            val m = (opt2Items[option2].substring(0, 2).toInt())
            if (type == 0) {
                MMKVUtils.put("alert_time", String.format("%02d:%02d", h, m))
                setTimeShow()
            } else {
                MMKVUtils.put("alert_time_2", String.format("%02d:%02d", h, m))
                setTimeShow2()
            }

            // The calendar is rebuilt through backToMainLoading with an empty completion block.
            // This happens after the new time is saved, so the refresh sees it.
            ThreadUtils.backToMainLoading("更新日历中", { AlertReminderUtils.refreshCalendar() }, {})

            // The event is logged with the prefix 上 for type 0 and 下 otherwise, for example
            // "上_01:25".
            TagUtils.tryUp(
                    "time_notice",
                    String.format(
                            "${if (type == 0) "上" else "下"}_%02d:%02d", h, m
                    )
            )
            false
        }
        options.textSizeTitle = 23
        options.textSizeSubmitCancel = 23
        options.textSizeContent = 23
        val optionsPickerView = OptionsPickerView<String>(options)
        optionsPickerView.setTitleText(if (type == 0) "请选择提前提醒的时长" else "请选择提前提醒的时长")
        // setNPicker supplies two independent columns, which match options1 and option2 in the
        // listener.
        optionsPickerView.setNPicker(opt1Items, opt2Items)
        optionsPickerView.show()
    }

    override fun onStop() {
        super.onStop()
        // The service is started or stopped each time the fragment stops, so changes made here
        // take effect when the screen is left.
        if (ClassBeanUtils.isAlertOpne()) {
            ClassNotificationService.start()
        } else {
            ClassNotificationService.stop()
        }
    }
}
