package com.jalbedor.smclass.dialog

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.baselibrary.event.UserEvent
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.lib.utils.HelpUtils
import com.jalbedor.login.ui.UserLoginActivity
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.module.three.dialog.SmVIPMessageDialog
import com.jalbedor.module.three.fragment.OpenFragmentActivity
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.ClassConstant
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.ui.classs.ClassListActivity
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.ui.maxtime.MaxTimeActivity
import com.jalbedor.smclass.ui.semester.SemesterActivity
import com.jalbedor.smclass.ui.setting.SettingRemindFragment
import com.jalbedor.smclass.ui.vchange.VersionChangeActivity
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.jalbedor.smclass.utils.ViewUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.toast.XToast

import java.util.Calendar

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

/**
 * Popup menu that shows a summary of the current semester (name, current week, start day, number
 * of class times, reminder offset) and a simplified-UI switch. Each row opens a screen or a
 * picker. The content view is inflated with no parent, and the window spans the full width with
 * wrapped height.
 */
class MainMenuPop(val activity: Activity) :
    PopupWindow(
        LayoutInflater.from(activity).inflate(R.layout.class_popwindow_main_add, null),
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    ), View.OnClickListener {
    /**
     * Receives "clearMark" after clearMark() has removed its keys; when null, nothing is notified.
     */
    var callBack: CallBack? = null

    /**
     * Semester read from the DAO during init, null when none exists. The picker listeners replace
     * it with edited copies.
     */
    var mSemester: SemesterBean? = null
    /**
     * Time entries loaded for mSemester during init; the list stays empty when there is no
     * semester.
     */
    val mSemesterTime: MutableList<SemesterTimeBean>

    /**
     * The only command sent through this interface is "clearMark".
     */
    interface CallBack {
        fun call(cmd: String)
    }

    init {
        isOutsideTouchable = true
        // Together with outside touchable, touching outside the popup dismisses it.
        isFocusable = true
        mSemesterTime = mutableListOf()
        // runBlocking holds the constructing thread until the DAO and file reads on IO finish, so
        // mSemester is set before any row text below reads it.
        runBlocking(Dispatchers.IO) {
            mSemester = ClassDB.db.semesterDao().get()
            mSemester?.let {
                val load = SemesterTimeFile.bean.get().load(it)
                mSemesterTime.addAll(load)
            }
        }
        // Every row routes to onClick, which dismisses the popup after handling the tap.
        contentView.findViewById<View>(R.id.main_add_semester).setOnClickListener(this)
        contentView.findViewById<View>(R.id.main_add_week).setOnClickListener(this)
        contentView.findViewById<View>(R.id.main_add_max_time).setOnClickListener(this)
        contentView.findViewById<View>(R.id.main_add_all_class).setOnClickListener(this)
        contentView.findViewById<View>(R.id.main_add_start_time).setOnClickListener(this)
        contentView.findViewById<View>(R.id.main_add_create_desktop).setOnClickListener(this)
        contentView.findViewById<View>(R.id.main_add_clear_mark).setOnClickListener(this)
        contentView.findViewById<View>(R.id.setting_remind).setOnClickListener(this)

        // Each row is assumed to hold its value TextView as child 1; if it does not, the cast
        // throws ClassCastException.
        contentView.findViewById<RelativeLayout>(R.id.main_add_semester).getChildAt(1).let {
            it as TextView
            it.text = mSemester?.name ?: "未创建学期"
        }
        val nowWeek = ClassBeanUtils.obNowWeek()
        contentView.findViewById<RelativeLayout>(R.id.main_add_week).getChildAt(1).let {
            it as TextView
            // With no semester the upper bound falls back to 25, so a computed week of 0 or 26
            // shows "非当前学期".
            it.text =
                if (nowWeek > (mSemester?.maxWeek ?: 25) || nowWeek < 1) "非当前学期" else nowWeek.toString()
        }
        contentView.findViewById<RelativeLayout>(R.id.main_add_start_time).getChildAt(1).let {
            it as TextView
            // With no semester this passes null, and the row text ends up empty.
            it.text = mSemester?.startDay
        }
        mSemester?.let {
            // Entries are reloaded here instead of reusing mSemesterTime. Only entries with ind
            // above -30 are counted, so inds of -30, 0 and 1 display "2节".
            val load = SemesterTimeFile.bean.get().load(it)
            val size = load.filter { value -> value.ind > -30 }.size
            contentView.findViewById<RelativeLayout>(R.id.main_add_max_time).getChildAt(1).let {
                it as TextView
                it.text = "${size}节"
            }
        } ?: run {
            contentView.findViewById<RelativeLayout>(R.id.main_add_max_time).getChildAt(1).let {
                it as TextView
                it.text = "未设置"
            }
        }
        try {
            // "HH:MM" is converted to minutes: "00:45" gives 45, shown as "提前45分钟提醒", and "-01:10"
            // gives -60+10 = -50. Text without exactly one colon keeps tTime at 0, shown as "实时".
            // A non-numeric part throws NumberFormatException and is caught, leaving the layout's
            // default text.
            val split = MMKVUtils.getString("alert_time", "00:00").split(":")
            var tTime = 0
            if (split.size == 2) {
                tTime = split[0].toInt() * 60 + split[1].toInt()
            }
            contentView.findViewById<RelativeLayout>(R.id.setting_remind).getChildAt(1).let {
                it as TextView
                it.text = when {
                    tTime == 0 -> {
                        "实时"
                    }
                    tTime > 0 -> {
                        "提前${tTime}分钟提醒"
                    }
                    tTime < 0 -> {
                        "滞后${tTime}分钟提醒"
                    }
                    else -> {
                        ""
                    }
                }
            }
        } catch (e: Exception) {

        }
        contentView.findViewById<SwitchCompat>(R.id.main_simple_version_switch).let {
            it as SwitchCompat
            // The initial state comes from ViewUtils.vipAD with three suppliers; the first reads
            // the saved "simple_ui" flag.
            it.isChecked = ViewUtils.vipAD({ MMKVUtils.getBoolean("simple_ui") }, { false }, { false })
            // For a non-VIP user the switch is forced back off and a dialog opens. Its buy button
            // opens the login screen when there is no user info and the VIP flow otherwise. The
            // early return skips saving, the screen change, the event and the report.
            it.setOnCheckedChangeListener { buttonView, isChecked ->
                if (!SharedPUtils.getIsVip(Utils.getApp())) {
                    buttonView.isChecked = false
                    SmVIPMessageDialog(ActivityUtils.getTopActivity()).message("您不是会员，无法使用")
                        .btn("立即购买") {
                            when (UserInfoUtils.userInfo()) {
                                null -> {
                                    Intent(activity, UserLoginActivity::class.java).let {
                                        activity.startActivity(it)
                                    }
                                }
                                else -> {
                                    HelpUtils.onVipClick(ActivityUtils.getTopActivity())
                                }
                            }
                        }.show()
                    return@setOnCheckedChangeListener
                }
                // The flag is saved first, then VersionChangeActivity is opened with the
                // direction: checked sends PRO_LITE, unchecked sends LITE_PRO.
                MMKVUtils.put("simple_ui", isChecked)
                ActivityUtils.getTopActivity()?.let { activity ->
                    activity.startActivity(Intent(activity, VersionChangeActivity::class.java).also {
                        if (isChecked) {
                            it.putExtra("type", VersionChangeActivity.ChangeType.PRO_LITE)
                        } else {
                            it.putExtra("type", VersionChangeActivity.ChangeType.LITE_PRO)
                        }
                    })
                }

                // The event and the report are sent after the activity start is requested, on
                // every permitted toggle.
                UserEvent.STATE.post("vipLifeUpdate")
                ApiUtils.report("simple_view", "menu")
            }
        }
    }

    override fun onClick(v: View?) {
        // All branches fall through to dismiss() except the locked-semester branch, whose return
        // leaves the popup open.
        when (v?.id) {
            R.id.main_add_semester -> {
                if (MMKVUtils.getBoolean("class_title_lock", false)) {
                    XToast.info(ActivityUtils.getTopActivity(), "您已开启锁定模式").show()
                    return
                } else {
                    activity.startActivity(Intent(activity, SemesterActivity::class.java))
                }
            }
            R.id.main_add_week -> {
                showWeekChange()
            }
            R.id.main_add_start_time -> {
                showStartTime()
            }
            R.id.setting_remind -> {
                // The fragment class goes in the "class" extra, which OpenFragmentActivity
                // receives.
                Intent(activity, OpenFragmentActivity::class.java).let {
                    it.putExtra("class", SettingRemindFragment::class.java)
                    activity.startActivity(it)
                }
            }
            R.id.main_add_create_desktop -> {
                // The t query value is whole days since the epoch (milliseconds / 1000 / 60 / 60 /
                // 24), so 86,400,000 ms gives 1. It changes once per UTC day.
                ARouter.getInstance().build("/three/web")
                    .withString(
                        "uri",
                        "http://campaign.example/huodong/kechengbiao/index.html?t=${System.currentTimeMillis() / 1000 / 60 / 60 / 24}"
                    )
                    .navigation()
            }
            R.id.main_add_max_time -> {
                Intent(activity, MaxTimeActivity::class.java).also {
                    // mSemester is passed as it is, including when no semester exists.
                    it.putExtra("bean", mSemester)
                }.let {
                    activity.startActivity(it)
                }
                // The tag is recorded after the start request, on every tap of this row.
                TagUtils.tryUp("btn_more_modifytime")
            }
            R.id.main_add_all_class -> {
                Intent(activity, ClassListActivity::class.java).also {
                    it.putExtra("bean", mSemester)
                }.let {
                    activity.startActivity(it)
                }
            }
            R.id.main_add_clear_mark -> {
                clearMark()
            }
        }
        dismiss()
    }


    /**
     * 清除精灵
     */
    private fun clearMark() {
        // Each listed key is removed from MMKV, and then the callback is told, so the caller can
        // react once all removals are done.
        MMKVUtils.remove("first_glide_add_class")
        MMKVUtils.remove("first_glide_main")
        MMKVUtils.remove("first_glide_clear_all")
        MMKVUtils.remove("AppMarketUtil")
        MMKVUtils.remove("first_glide_auto_insert")
        MMKVUtils.remove("first_cup_picture")
        MMKVUtils.remove("first_glide_camera")
        MMKVUtils.remove("first_glide_fun_class_1")
        callBack?.call("clearMark")
    }

    private fun showStartTime() {
        // Month labels 01月–12月 and day labels 01日–31日 are built independently, so a pair such as
        // 02月31日 can be picked.
        val arrMon = mutableListOf<String>()
        (1..12).forEach {
            arrMon.add(String.format("%02d月", it))
        }
        val arrDay = mutableListOf<String>()
        (1..31).forEach {
            arrDay.add(String.format("%02d日", it))
        }

        OptionsPickerView<Any>(PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).apply {
            context = activity
            optionsSelectListener = OnOptionsSelectListener { v, options1, option2, options3 ->
                mSemester = mSemester?.copy(startDay = arrMon[options1] + arrDay[option2])
                mSemester?.let {
                    // The edited copy is written through ThreadUtils.backToMain with an empty
                    // second block. The popup's row text is not refreshed, because onClick has
                    // already dismissed it.
                    ThreadUtils.backToMain({
                        ClassDB.db.semesterDao().update(it)
                    }, {})
                }
                false
            }
            textSizeTitle = 23
            textSizeSubmitCancel = 23
            textSizeContent = 23
        }).apply {
            setTitleText("选择开学日期")
            setNPicker(arrMon, arrDay)
            show()
        }
    }

    private fun showWeekChange() {
        val nowWeek = ClassBeanUtils.obNowWeek()
        // Options run from 1 to maxWeek, or are just [1] with no semester. Below, nowWeek - 1
        // preselects the current week's index.
        val arr = mutableListOf<Int>().apply {
            mSemester?.run {
                (1..maxWeek).forEach { a ->
                    add(a)
                }
            } ?: let {
                add(1)
            }
        }
        TagUtils.tryUp("btn_modifyweek_confirm")
        OptionsPickerView<Any>(PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).apply {
            context = activity
            // The chosen week becomes a number of whole weeks to step back from now. Normally that
            // is week - 1. Only when the start day maps to 7 and "setting_start_week" is above 7
            // is the full week number used. For example, picking week 3 normally gives 2, so the
            // start date becomes today minus 14 days.
            optionsSelectListener = OnOptionsSelectListener { v, options1, option2, options3 ->
                mSemester?.let { bean ->
                    val obStartTime = SemesterBeanUtils.obStartTime(bean)
                    val i = DateUtils.getWeekDate2Bean(obStartTime.get(Calendar.DAY_OF_WEEK))
                    val times = MMKVUtils.getInt("setting_start_week", 1)
                    val new = if (i == 7) {
                        if (times > i) {
                            arr[options1]
                        } else {
                            arr[options1] - 1
                        }
                    } else {
                        arr[options1] - 1
                    }
                    // The 7L literal makes the product Long; 30 weeks is 18,144,000,000 ms, which
                    // would overflow Int.
                    val diffC = new * 7L * 24 * 60 * 60 * 1000
                    val newTime = System.currentTimeMillis() - diffC
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.timeInMillis = newTime

                    ThreadUtils.backToMain({
                        // Month and day are zero-padded to match the "MM月dd日" labels used
                        // elsewhere, and the year is stored in size from the same calendar.
                        val startTime =
                            "${String.format("%02d", calendar.get(Calendar.MONTH) + 1)}月${
                                String.format(
                                    "%02d",
                                    calendar.get(Calendar.DAY_OF_MONTH)
                                )
                            }日"
                        // The widget cache is cleared and the app data refreshed only after the
                        // updated semester is saved, all in the same block.
                        val endTime = bean.copy(
                            startDay = startTime,
                            size = calendar.get(Calendar.YEAR)
                        )
                        ClassDB.db.semesterDao().update(endTime)
                        //桌面小部件刷新
                        ClassConstant.widgetSp.clear()
                        updataAppDataAll()
                    }, {})

                } ?: let {
                    // Without a semester the listener returns true and saves nothing.
                    return@OnOptionsSelectListener true
                }
                false
            }
            textSizeTitle = 23
            textSizeSubmitCancel = 23
            textSizeContent = 23
        }).apply {
            setTitleText("选择当前周")
            setPicker(arr)
            setSelectOptions(nowWeek - 1)
            show()
        }
    }
}
