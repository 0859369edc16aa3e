/*
 * Shows a user's study statistics: three totals at the top (all-time minutes, today's minutes and
 * a day count from the study DAO) and a list of study time summed per day or per month for a
 * chosen week, month or year. The active tab is recorded only in the tabs' text color, with white
 * meaning selected, and refreshData, selectTimeDialog and recordTitleSelect all read it that way.
 * Tab clicks and picker callbacks first write the wanted period into dataSelect and then trigger
 * refreshData. refreshData turns that period into a time range, queries the database on a
 * background coroutine, groups the rows by a date label and hands them to the adapter on the UI
 * thread. The share button copies the displayed top totals into a dialog.
 */
package com.jalbedor.studytime.ui.statistical

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.amap.AMapLocation
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.module.three.dialog.ShareViewDialog
import com.jalbedor.studytime.R
import com.jalbedor.studytime.adapter.StatisticalAdapter
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.data.duration
import com.jalbedor.studytime.data.room.StudyDB
import com.jalbedor.studytime.databinding.StudyActStatisticalBinding
import com.jalbedor.studytime.databinding.StudyShareBinding
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import com.xuexiang.xui.widget.picker.widget.builder.TimePickerBuilder
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.picker.widget.listener.OnTimeSelectListener
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StatisticalActivity : SMActivity() {

    val binding: StudyActStatisticalBinding by ActivityViewBinding(
        StudyActStatisticalBinding::class.java, this
    )

    /**
     * Kept so refreshData can push new rows once its coroutine finishes; it is set once in
     * onCreate.
     */
    var adapter: StatisticalAdapter? = null
    /**
     * Week mode takes two steps: the time picker supplies the year and month, then an options
     * picker asks for the week number 1 to 6. The fields are written and the list refreshed only
     * after that second choice.
     */
    private val weekTimeSelectListener: OnTimeSelectListener = object : OnTimeSelectListener {
        override fun onTimeSelected(date: Date, v: View) {
            val ca = Calendar.getInstance()

            val builder = OptionsPickerBuilder(this@StatisticalActivity, object :
                OnOptionsSelectListener {
                override fun onOptionsSelect(view: View?, options1: Int, options2: Int, options3: Int): Boolean {
                    ca.time = date
                    dataSelect.year = ca.get(Calendar.YEAR)
                    dataSelect.month = ca.get(Calendar.MONTH) + 1
                    // options1 is the 0-based index into the options 1..6, so the week number is
                    // index + 1.
                    dataSelect.week = options1 + 1

                    refreshData()
                    return false
                }

            }).setTitleText("选择周").setTitleSize(23)
                .setSubCalSize(23)
                .setContentTextSize(23)
                .setCancelColor(0xFF057DFF.toInt())
                .setSubmitColor(0xFF057DFF.toInt())
            val op: OptionsPickerView<Long> = builder.build()
            // Six choices cover every Monday-based week a month can touch: a 31-day month starting
            // on a Sunday gives (30 + 6) / 7 + 1 = 6 for its last day in mondayWeekOfMonth.
            op.setPicker((1L..6L).toMutableList().toList())
            op.show()
        }
    }

    /**
     * Moves dataSelect.start to midnight on the 1st of the picked month; refreshData then adds one
     * month to get the end.
     */
    private val monthTimeSelectListener: OnTimeSelectListener = object : OnTimeSelectListener {
        override fun onTimeSelected(date: Date, v: View) {

            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.OnDay0()
            // Reading timeInMillis makes the Calendar recompute its time from the fields set
            // above; the value itself is not used.
            calendar.timeInMillis

            dataSelect.start = calendar

            refreshData()

        }
    }


    /**
     * Works like the month listener, but for midnight on 1 January of the picked year.
     */
    private val yearTimeSelectListener: OnTimeSelectListener = object : OnTimeSelectListener {
        override fun onTimeSelected(date: Date, v: View) {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.OnDay0()
            calendar[Calendar.MONTH] = 0
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.timeInMillis

            dataSelect.start = calendar
            refreshData()
        }
    }


    /**
     * Shared period selection: start is used by month and year mode, and year, month and week by
     * week mode. The zeros are replaced in onCreate before the first refresh.
     */
    internal val dataSelect = DateSelect(Calendar.getInstance(), 0, 0, 0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.translucent(this)
        binding.listview.adapter = StatisticalAdapter().also {
            adapter = it
        }

        clickListener()


        // Resets every tab to black first. Otherwise recordTitleSelect would return early if the
        // week tab were already white, and no data would load.
        recordTitleDef()
        val calendar = Calendar.getInstance()
        dataSelect.year = calendar.get(Calendar.YEAR)
        dataSelect.month = calendar.get(Calendar.MONTH) + 1
        // This gives the Monday-started week of the month, matching the weeks used in refreshData.
        dataSelect.week = mondayWeekOfMonth(calendar)
        // The fields above must be set before this call, because it ends in refreshData.
        recordTitleSelect(binding.weekRecord)

        loadTitleView()
    }

    /**
     * Fills the three top totals once. Today is the span from local midnight plus 86,400,000 ms
     * (24 hours). Durations are in milliseconds and are divided by 60,000 to give whole minutes,
     * so 5,400,000 ms shows as 90.
     */
    private fun loadTitleView() {

        GlobalScope.launch {
            val ca = Calendar.getInstance()
            ca.OnDay0()
            val startTime = ca.timeInMillis

            val timeDuration = StudyDB.db.get().studyDao().timeDuration(startTime, startTime + 86400000L)
            val sumDuration = StudyDB.db.get().studyDao().sumDuration()
            val countStartTimeStr = StudyDB.db.get().studyDao().countStartTimeStr()

            // Views are touched only after switching back to the main thread.
            withContext(Dispatchers.Main) {

                binding.statisticalAllTime.text = (sumDuration / (60 * 1000)).toString()
                binding.statisticalTodayTime.text = (timeDuration / (60 * 1000)).toString()
                binding.statisticalDayNumber.text = (countStartTimeStr).toString()
            }

        }

    }

    private fun clickListener() {

        // Each tab click resets the period to the current week, month or year before selecting the
        // tab. recordTitleSelect does nothing if that tab is already active.
        binding.weekRecord.setOnClickListener { it ->

            val calendar = Calendar.getInstance()
            dataSelect.year = calendar.get(Calendar.YEAR)
            dataSelect.month = calendar.get(Calendar.MONTH) + 1
            dataSelect.week = mondayWeekOfMonth(calendar)
            recordTitleSelect(it as TextView)

        }
        binding.monthRecord.setOnClickListener {

            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_MONTH] = 1
            calendar.OnDay0()

            dataSelect.start = calendar
            recordTitleSelect(it as TextView)

        }

        binding.yearRecord.setOnClickListener {

            val calendar = Calendar.getInstance()
            calendar[Calendar.DAY_OF_YEAR] = 1
            calendar.OnDay0()
            dataSelect.start = calendar
            recordTitleSelect(it as TextView)

        }
        binding.timeSelect.setOnClickListener {
            selectTimeDialog()
        }
        binding.back.setOnClickListener {
            onBackPressed()
        }
        binding.share.setOnClickListener {
            share()
            TagUtils.tryUp("btn_static_share")
        }
    }

    /**
     * Returns the 1-based week of the month, with weeks starting on Monday and week 1 being the
     * week that contains the 1st. offset is how many days the 1st lies after Monday: for a
     * Wednesday 1st it is (4 - 2 + 7) % 7 = 2, so the 10th gives (9 + 2) / 7 + 1 = 2.
     */
    private fun mondayWeekOfMonth(calendar: Calendar): Int {
        // Works on a copy so the caller's Calendar is not moved to the 1st.
        val first = Calendar.getInstance()
        first.timeInMillis = calendar.timeInMillis
        first[Calendar.DAY_OF_MONTH] = 1
        val offset = (first[Calendar.DAY_OF_WEEK] - Calendar.MONDAY + 7) % 7
        return (calendar[Calendar.DAY_OF_MONTH] - 1 + offset) / 7 + 1
    }

    /**
     * Truncates the Calendar in place to local midnight of its current day.
     */
    internal fun Calendar.OnDay0() {

        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }

    /**
     * Builds the share card from the current user, the cached location and the top totals as they
     * are displayed. If loadTitleView has not finished yet, the card gets whatever text those
     * views hold.
     */
    private fun share() {

        object : ShareViewDialog(this) {
            val shareBinding: StudyShareBinding =
                StudyShareBinding.inflate(LayoutInflater.from(context))

            override fun createView(): View {

                val userInfo = UserInfoUtils.userInfo()

                // Without user info, the avatar and nickname keep their layout defaults.
                if (null != userInfo) {
                    Glide.with(shareBinding.shareUserImg).load(userInfo.headimgurl)
                        .into(shareBinding.shareUserImg)

                    shareBinding.shareUserNick.text = userInfo.nickname

                }
                // The location text arrives through a callback, so it may be filled in after the
                // view is returned.
                AMapLocation.cacheLocation {
                    shareBinding.shareLocation.text = it
                }

                // The labels read total study and today's study, both in minutes, matching the two
                // values copied below.
                shareBinding.shareDurationDes.text = "累计自习\n（分钟）"
                shareBinding.shareNumberDes.text = "今日自习\n（分钟）"
                shareBinding.shareDuration.text = this@StatisticalActivity.binding.statisticalAllTime.text
                shareBinding.shareNumber.text = this@StatisticalActivity.binding.statisticalTodayTime.text

                shareBinding.shareDay.text = this@StatisticalActivity.binding.statisticalDayNumber.text


                return shareBinding.root
            }

            override fun setView() {}
        }.apply {

            setOnDismissListener { }

        }.show()


    }

    /**
     * Opens the picker that matches the active tab. Week and month mode pick a year and month, and
     * year mode picks only a year; the setType booleans switch on those columns. If no tab is
     * white, the builder stays null and nothing is shown.
     */
    private fun selectTimeDialog() {

        var builderB: TimePickerBuilder? = null
        val color = binding.weekRecord.textColors
        when {
            -1 == color.defaultColor -> {
                builderB = TimePickerBuilder(this, weekTimeSelectListener)
                builderB.setType(true, true, false, false, false, false)
                builderB.setTitleText("选择月份")
            }
            -1 == binding.monthRecord.textColors.defaultColor -> {
                builderB = TimePickerBuilder(this, monthTimeSelectListener)
                builderB.setType(true, true, false, false, false, false)
                builderB.setTitleText("选择月份")
            }
            -1 == binding.yearRecord.textColors.defaultColor -> {
                builderB = TimePickerBuilder(this, yearTimeSelectListener)
                builderB.setType(true, false, false, false, false, false)
                builderB.setTitleText("选择年份")
            }
        }

        val build = builderB
            ?.setTitleSize(23)
            ?.setSubCalSize(23)
            ?.setContentTextSize(23)
            ?.setCancelColor(0xFF057DFF.toInt())
            ?.setSubmitColor(0xFF057DFF.toInt())
            ?.build()

        build?.show()
    }

    /**
     * Gives all three tabs the unselected look.
     */
    private fun recordTitleDef() {

        binding.weekRecord.setTextColor(Color.BLACK)
        binding.weekRecord.setBackgroundColor(0xFFF0F0F0.toInt())

        binding.monthRecord.setTextColor(Color.BLACK)
        binding.monthRecord.setBackgroundColor(0xFFF0F0F0.toInt())

        binding.yearRecord.setTextColor(Color.BLACK)
        binding.yearRecord.setBackgroundColor(0xFFF0F0F0.toInt())
    }

    /**
     * Selects a tab by making its text white, the marker the rest of the class tests with -1
     * (Color.WHITE). Tapping the tab that is already selected returns early, so nothing reloads.
     */
    private fun recordTitleSelect(it: TextView) {

        val color = it.textColors
        if (color.defaultColor == Color.WHITE) {
            return
        }
        recordTitleDef()

        it.setTextColor(Color.WHITE)
        it.setBackgroundResource(R.drawable.study_gradient_bg)
        refreshData()
    }

    /**
     * In week mode, refreshData overwrites start's time with that week's Monday.
     */
    data class DateSelect(var start: Calendar, var year: Int, var month: Int, var week: Int)


    /**
     * Turns dataSelect into a start and end Calendar for the active tab, sets the title text and
     * loads rows in the background. endTime starts as a copy of start and is pushed forward by one
     * week, month or year.
     */
    internal fun refreshData() {
        /**
         * This is not a copy, so week mode writes the computed Monday back into dataSelect.start.
         */
        val startTime = dataSelect.start
        var loadMax = StudyData.maxTime

        val endTime: Calendar = Calendar.getInstance().also {
            it.timeInMillis = startTime.timeInMillis
        }

        if (-1 == binding.weekRecord.textColors.defaultColor) {//周模式
            binding.timeSelect.text = String.format(
                "%04d年%02d月 第" + dataSelect.week + "周",
                dataSelect.year,
                dataSelect.month
            )

            // calendar is the same object as endTime, so the steps below move the end directly.
            val calendar = endTime

            calendar.OnDay0()
            calendar[Calendar.YEAR] = dataSelect.year
            calendar[Calendar.MONTH] = dataSelect.month - 1
            calendar[Calendar.DAY_OF_MONTH] = 1

            // Steps back to the Monday on or before the 1st. Calendar numbers Sunday 1 and Monday
            // 2, so a Wednesday 1st (4) goes back 2 days and a Sunday 1st goes back 6, the same
            // offset mondayWeekOfMonth uses.
            val day = calendar[Calendar.DAY_OF_WEEK]
            if (day != Calendar.SUNDAY) {
                calendar.add(Calendar.HOUR_OF_DAY, -(day - Calendar.MONDAY) * 24)
            } else {
                calendar.add(Calendar.HOUR_OF_DAY, -(24 * 6))
            }

            // Week n begins (n - 1) * 7 days after that Monday, and the end is seven days later.
            calendar.add(Calendar.HOUR_OF_DAY, (dataSelect.week - 1) * 24 * 7)

            startTime.timeInMillis = calendar.timeInMillis

            calendar.add(Calendar.HOUR_OF_DAY, 24 * 7)

            loadMax = StudyData.maxTime


        } else if (-1 == binding.monthRecord.textColors.defaultColor) {
            endTime.add(Calendar.MONTH, 1)

            binding.timeSelect.text = TimeUtils.millis2String(startTime.timeInMillis, "yyyy年MM月")

            loadMax = StudyData.maxTime
        } else if (-1 == binding.yearRecord.textColors.defaultColor) {
            endTime.add(Calendar.YEAR, 1)
            binding.timeSelect.text = TimeUtils.millis2String(startTime.timeInMillis, "yyyy年")

            // Year mode scales the last Data value by 30 compared with week and month mode.
            loadMax = StudyData.maxTime * 30
        }

        /**
         * These labels group the rows: month number in year mode, month and day in week mode
         * because a week can span two months, and day of month in month mode. In month mode, two
         * sessions started on the 3rd both land under "03" and are summed.
         */
        val sdfPattern = if (-1 == binding.yearRecord.textColors.defaultColor) {
            "MM"
        } else if (-1 == binding.weekRecord.textColors.defaultColor) {
            "MM.dd"
        } else {
            "dd"
        }
        /**
         * Copied to plain longs before launching, so later changes to dataSelect.start cannot
         * shift this query's range.
         */
        val endT = endTime.timeInMillis
        val startT = startTime.timeInMillis
        GlobalScope.launch {
            var collect = mutableMapOf<String, Long>()

            var findStudyTree = StudyDB.db.get().studyDao().findTiemSpace(startT, endT)

            // Sorting by start time fixes the order in which each label first appears.
            // mutableMapOf keeps insertion order, so the list comes out in chronological order.
            if (findStudyTree.size > 1) {
                findStudyTree.sortBy {
                    it.startTime
                }
            }

            val sdf = TimeUtils.getSafeDateFormat(sdfPattern)

            findStudyTree.forEach {
                val format = TimeUtils.millis2String(it.startTime, sdf)
                val oldD = collect.get(format)
                if (null != oldD) {
                    collect.put(format, oldD + (it.duration()))
                } else {
                    collect.put(format, it.duration())
                }
            }

            val dataList = ArrayList<StatisticalAdapter.Data>()
            for (i in collect) {

                // The third value is loadMax times 60.
                dataList.add(
                    StatisticalAdapter.Data(
                        i.key,
                        i.value,
                        60L * loadMax
                    )
                )
            }

            // The adapter is updated only on the UI thread.
            runOnUiThread {

                adapter?.setNewInstance(dataList)

            }
        }

    }
}
