/*
 * Shows the current semester's timetable as one ViewPager2 page per week, with a row of dates on
 * top and a column of time slots on the left. Data enters through refreshData, which loads the
 * semester and its slots into mSemester and mSemesterTimes and then redraws the slot column, the
 * title and the date row. _refreshList then fills the week selector and positions the pager.
 * Swiping the pager, tapping a week in the selector, shaking the device or tapping now_week all
 * end up setting weekAdapter.nowWeek. upTitleView and initShowTime derive the title and the shown
 * week's dates from that value, while first-run hints, a privacy dialog and a top-right menu popup
 * are driven from the same screen.
 */
package com.jalbedor.smclass.ui.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.MediaStoreSignature
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.colorcardview.CardView
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.module.three.utils.AppMarketUtil
import com.jalbedor.module.three.utils.SensorManagerHelper
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class3ItemAdapter
import com.jalbedor.smclass.adapter.WeekSelectAdapter
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.dialog.MainMenuPop
import com.jalbedor.smclass.ui.impl.ImportClassActivity
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.live.MoreLive
import com.jalbedor.smclass.ui.maxtime.MaxTimeActivity
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils
import com.xuexiang.xui.utils.StatusBarUtils

import java.util.Calendar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Holds the shown semester and its slots in fields that refreshData fills and the drawing methods
 * read, so those fields must be set before loadItemTime, upTitleView or _refreshList run.
 */
class SmClass3Fragment : SMFragment() {

    /**
     * Current semester, or null when none exists; null makes upTitleView show the no-semester
     * state, and makes jumpNowDate and _refreshList return early.
     */
    var mSemester: SemesterBean? = null
    /**
     * Time slots of mSemester in display order; a slot's list index is its row in the time column
     * and the tens part of nowNode.
     */
    var mSemesterTimes: List<SemesterTimeBean>? = null
    /**
     * Non-null only while the top-right menu is open, which lets startPopWindowAdd act as a
     * toggle.
     */
    var popWindow: PopupWindow? = null
    /**
     * Shake detector, started in onResume and stopped in onPause; a shake jumps to the current
     * week.
     */
    var sensorManagerHelper: SensorManagerHelper? = null

    /**
     * Keeps the week selector, title and header dates in step with the swiped page; page position
     * p is week p + 1.
     */
    private val pagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            weekAdapter.nowWeek = position + 1 // 设置当前周
            upTitleView()
            (requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.adapter as Class3ItemAdapter?)
                ?.refreshPager(position)
        }
    }

    /**
     * Cell for the current moment, encoded as slot index × 10 + Calendar.DAY_OF_WEEK. It is -1
     * when the shown week does not contain now or no slot spans the current time, and each
     * initShowTime resets and recomputes it.
     */
    var nowNode = -1
    val weekAdapter = WeekSelectAdapter(25).apply {
        // Tapping selector row p makes week p + 1 current, collapses the selector (it is open
        // while tapped) and moves the pager without animation. It then loads that week's classes
        // into page p; if the page actually changes, pagerChangeCallback also fires and sets the
        // same week.
        setOnItemClickListener { _, _, position -> // 选择周
            nowWeek = position + 1
            showMoreWeek()
            notifyDataSetChanged()
            requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.apply {
                setCurrentItem(position, false)
            }
            // The loaded list goes to setClassData, which posts its adapter update to the main
            // thread itself.
            NewTaskLoader.flowClassData(position + 1) { list ->
                setClassData(list, position)
            }
        }
    }

    /**
     * Time of the last menu dismissal; clicks on the menu icon within 100 ms of it are ignored.
     */
    var popDisTime = System.currentTimeMillis()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.class_fragment_class_3, null)

    @SuppressLint("UseCompatLoadingForDrawables", "CheckResult")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // 状态栏亮色模式
        StatusBarUtils.setStatusBarLightMode(activity)
        // 设置当前状态栏高度
        requireView().findViewById<FrameLayout>(R.id.class_titlebar)
            .setPadding(0, StatusBarUtils.getStatusBarHeight(activity) / 2, 0, 0)

        // Class changes only rebuild the week list and pager position, while semester changes
        // reload the whole semester through classChange.
        DataLive.classLive.observe(viewLifecycleOwner, {
            _refreshList()
        })

        DataLive.semesterLive.observe(viewLifecycleOwner) {
            classChange()
        }

        // 数据加载
        classChange()

        // classChange above only queues refreshData through View.post, so the listeners, week
        // adapter and pager callback set here are already in place when the first data arrives.
        initListener()

        // 关闭嵌套滚动
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.isNestedScrollingEnabled = false

        // 唤醒第三方
        AppMarketUtil.goThirdApp()

        sensorManagerHelper = SensorManagerHelper(context)
        sensorManagerHelper?.setOnShakeListener(object : SensorManagerHelper.OnShakeListener {
            override fun onShake() {
                jumpNowDate()
            }
        })
        // The privacy dialog is shown until the "CommonPrivacyPolicyDialog" preference is true.
        // The first-run hints from marks run only after the dialog is dismissed, or straight away
        // when the flag is already set.
        activity?.let { act ->
            if (!SPUtils.getInstance().getBoolean("CommonPrivacyPolicyDialog", false)) {
                CommonPrivacyPolicyDialog(act, PrivacyPolicyClickListener()).apply {
                    setOnDismissListener {
                        marks()
                    }
                    show()
                }
            } else {
                marks()
            }

            "new_version".markOne {
                // 检查新版本
                ShowNewVersionAction(act)()
            }
        }
        MoreLive.apply {
            // 背景图
            bgLive.observe(viewLifecycleOwner) {
                // The MediaStoreSignature built from BG_PATH_TIME becomes part of Glide's cache
                // key, so a new stored time makes Glide reload the background instead of reusing
                // the cached image for the same source.
                Glide.with(requireView().findViewById<ImageView>(R.id.class_item_scroll_bg))
                    .load(it)
                    .signature(
                        MediaStoreSignature(
                            "",
                            SPStaticUtils.getLong("BG_PATH_TIME", 0L), 0
                        )
                    )
                    .into(requireView().findViewById<ImageView>(R.id.class_item_scroll_bg))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        sensorManagerHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        sensorManagerHelper?.stop()
    }

    /**
     * Moves the pager, with animation, to the page of the current week given by
     * ClassBeanUtils.obNowWeek(), where week N is page N - 1. It does nothing without a semester
     * or when that index exceeds maxWeek.
     */
    private fun jumpNowDate() {
        // 当前周对应的页
        val index = ClassBeanUtils.obNowWeek() - 1

        // 当前课表
        mSemester ?: return

        if (mSemester!!.maxWeek >= index) {
            requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.setCurrentItem(
                index,
                true
            )
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener() {

        // 跳转到当前日期
        requireView().findViewById<RelativeLayout>(R.id.now_week)
            .setOnClickListener { jumpNowDate() }
        requireView().findViewById<ImageView>(R.id.class_title_right).setOnClickListener {
            // Clicks within 100 ms after the menu's dismiss listener last ran are ignored, so a
            // tap that closes the menu and also reaches the icon does not reopen it.
            if (System.currentTimeMillis() - popDisTime > 100) {
                startPopWindowAdd(it)
            }
        }
        // 显示周布局
        requireView().findViewById<ImageView>(R.id.class_title_tag).setOnClickListener {
            showMoreWeek()
        }
        // 显示周布局
        requireView().findViewById<LinearLayout>(R.id.class_title_context_space)
            .setOnClickListener {
                showMoreWeek()
            }
        // Selector rows come from weekAdapter, which _refreshList fills once the week range is
        // loaded.
        requireView().findViewById<RecyclerView>(R.id.class_week_select).adapter = weekAdapter

        requireView().findViewById<ImageView>(R.id.class_import)
            .setOnClickListener { it.context.startActivity(Intent(it.context, ImportClassActivity::class.java)) }

        // 添加课程表
        requireView().findViewById<CardView>(R.id.empty_btn).setOnClickListener { addSemester() }

        // offscreenPageLimit 2 keeps two built pages on each side of the current week.
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)
            ?.registerOnPageChangeCallback(pagerChangeCallback)

        // 设置缓存页面数量
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.offscreenPageLimit = 2

        // 锁定时间栏
        requireView().findViewById<AppCompatCheckBox>(R.id.class_title_lock).run {
            // The lock box starts from the "class_title_lock" preference, and each change below
            // writes the new state back.
            isChecked = SPStaticUtils.getBoolean("class_title_lock", false)
        }
        requireView().findViewById<AppCompatCheckBox>(R.id.class_title_lock)
            .setOnCheckedChangeListener { _, isChecked ->
                SPStaticUtils.put("class_title_lock", isChecked)
            }
    }

    @SuppressLint("CheckResult")
    private fun addSemester() {
        // The typed name goes to AddSemesterAction; nothing happens while the fragment has no
        // context.
        context?.also {
            MaterialDialog(it).show {
                title(text = "创建学期")
                input(
                    hint = "请输入学期名称",
                    callback = AddSemesterAction(it)
                )
            }
        }
    }

    // 首次运行提示
    private fun marks() {
        // FirstAppMarkAction is handed to FirstGlideAddClassMark as a plain function value, and
        // only the latter is invoked here.
        val firstAppMark: () -> Unit = FirstAppMarkAction
        val firstGlideAddClass: () -> Unit = FirstGlideAddClassMark(this, firstAppMark)
        firstGlideAddClass()
    }

    /**
     * Derives the shown week's dates from the semester start and weekAdapter.nowWeek, and writes
     * them into the seven header cells. It then sizes and shows or hides those cells, and decides
     * whether today is highlighted and which slot is current.
     */
    private fun initShowTime() {
        requireView().findViewById<TextView>(R.id.class_main_week) ?: return

        val cl = Calendar.getInstance()

        // 当前周几
        val week: Int = cl[Calendar.DAY_OF_WEEK]

        // The year comes from mSemester.size, or the current year when there is no semester.
        val size: Int = mSemester?.size ?: cl.year

        val startDay: String? = mSemester?.startDay

        // startDay is read as the month in characters 0–1 and the day in characters 3–4, e.g.
        // "02-20" gives mm = 2 and dd = 20. A null, short or non-numeric value falls back to 9 for
        // the month and 1 for the day, each on its own.
        val mm = try {
            startDay?.substring(0, 2)?.toInt() ?: 9
        } catch (e: Exception) {
            9
        }
        val dd = try {
            startDay?.substring(3, 5)?.toInt() ?: 1
        } catch (e: Exception) {
            1
        }

        // Calendar months are 0-based, hence mm - 1; hour, minute and second are set to zero.
        cl.set(size, mm - 1, dd, 0, 0, 0)

        // 开始时间
        val startTime: Long = cl.timeInMillis

        // 结束时间
        val endTime: Long = mSemester?.run {
            // The semester ends maxWeek whole weeks after its start, e.g. 20 weeks add
            // 12,096,000,000 ms. With no semester it is 0, so the in-semester test below fails.
            startTime + (this.maxWeek * 7L * 24 * 60 * 60 * 1000)
        } ?: 0

        // 本周时间
        val startTime2 = cl.timeInMillis
        // Advances to the same weekday nowWeek - 1 weeks later, e.g. week 3 adds 2 × 604,800,000 =
        // 1,209,600,000 ms; the 7L keeps the product in Long.
        cl.timeInMillis =
            startTime2 + (24 * 60 * 60 * 7L * (weekAdapter.nowWeek - 1) * 1000)


        // 设置时间为该周开始时间
        if (cl.get(Calendar.DAY_OF_WEEK) == 1) {
            // A Sunday (DAY_OF_WEEK 1) moves forward one day to the following Monday.
            cl.timeInMillis = cl.timeInMillis + 86400000L
        } else {
            // Any other day moves back DAY_OF_WEEK - 2 days to its Monday, e.g. a Thursday (5)
            // goes back 3 days. The largest step, 5 × 86,400,000 = 432,000,000, fits in Int.
            cl.timeInMillis =
                cl.timeInMillis - ((cl.get(Calendar.DAY_OF_WEEK) - 2) * 86400000)
        }
        // 设置月份
        requireView().findViewById<TextView>(R.id.class_main_week)
            ?.setText((cl[Calendar.MONTH] + 1).toString() + "月")

        // startTime3 is the start of Monday of the shown week and the lower bound of the "this
        // week" test. Each block below steps one day and labels the next cell as month.day.
        val startTime3 = cl.timeInMillis
        (requireView().findViewById<LinearLayout>(R.id.class_main_one)
            .getChildAt(1) as TextView).text =
            (cl[Calendar.MONTH] + 1).toString() + "." + cl[Calendar.DAY_OF_MONTH]
        cl.timeInMillis = cl.timeInMillis + 24 * 60 * 60 * 1000L
        (requireView().findViewById<LinearLayout>(R.id.class_main_two)
            .getChildAt(1) as TextView).text =
            (cl[Calendar.MONTH] + 1).toString() + "." + cl[Calendar.DAY_OF_MONTH]
        cl.timeInMillis = cl.timeInMillis + 24 * 60 * 60 * 1000L
        (requireView().findViewById<LinearLayout>(R.id.class_main_three)
            .getChildAt(1) as TextView).text =
            (cl[Calendar.MONTH] + 1).toString() + "." + cl[Calendar.DAY_OF_MONTH]
        cl.timeInMillis = cl.timeInMillis + 24 * 60 * 60 * 1000L
        (requireView().findViewById<LinearLayout>(R.id.class_main_four)
            .getChildAt(1) as TextView).text =
            (cl[Calendar.MONTH] + 1).toString() + "." + cl[Calendar.DAY_OF_MONTH]
        cl.timeInMillis = cl.timeInMillis + 24 * 60 * 60 * 1000L
        (requireView().findViewById<LinearLayout>(R.id.class_main_five)
            .getChildAt(1) as TextView).text =
            (cl[Calendar.MONTH] + 1).toString() + "." + cl[Calendar.DAY_OF_MONTH]
        cl.timeInMillis = cl.timeInMillis + 24 * 60 * 60 * 1000L
        (requireView().findViewById<LinearLayout>(R.id.class_main_six)
            .getChildAt(1) as TextView).text =
            (cl[Calendar.MONTH] + 1).toString() + "." + cl[Calendar.DAY_OF_MONTH]
        cl.timeInMillis = cl.timeInMillis + 24 * 60 * 60 * 1000L
        (requireView().findViewById<LinearLayout>(R.id.class_main_seven)
            .getChildAt(1) as TextView).text =
            (cl[Calendar.MONTH] + 1).toString() + "." + cl[Calendar.DAY_OF_MONTH]
        // 本周结束时间
        cl[Calendar.HOUR_OF_DAY] = 23
        cl[Calendar.MINUTE] = 59
        cl[Calendar.SECOND] = 59
        cl[Calendar.MILLISECOND] = 999
        // After six steps cl is on Sunday, so startTime4 is Sunday 23:59:59.999, the upper bound
        // of the shown week.
        val startTime4 = cl.timeInMillis

        // 设置宽度
        requireView().findViewById<LinearLayout>(R.id.class_main_one).layoutParams.width =
            Class3ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_two).layoutParams.width =
            Class3ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_three).layoutParams.width =
            Class3ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_four).layoutParams.width =
            Class3ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_five).layoutParams.width =
            Class3ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_six).layoutParams.width =
            Class3ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_seven).layoutParams.width =
            Class3ItemAdapter.itemWidth

        // The "main_is_show_weekend" preference (default true) shows or hides the Saturday and
        // Sunday cells; loadClassData reads the same key to build 7 or 5 days.
        if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) {
            requireView().findViewById<LinearLayout>(R.id.class_main_six).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.class_main_seven).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.class_main_six).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.class_main_seven).visibility = View.GONE
        }

        // 当前时间
        val nowTime = System.currentTimeMillis()

        // 初始化
        nowNode = -1

        // 在学期内
        if (endTime > nowTime && startTime < nowTime) {
            // 显示的是本周
            if (startTime4 > nowTime && startTime3 < nowTime) {
                // 设置布局
                requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.GONE

                // The shown week contains now, so the now_week button is hidden and today's column
                // is highlighted.
                setWeekTitleBgColor(week, true)

                // The current time as "HH:mm" text, which is compared with each slot's startTime
                // and endTime text through DateUtils.comparisonInt.
                val now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))

                // 遍历时间
                mSemesterTimes?.forEachIndexed { index, semesterTimeBean ->
                    val isBigEnd = DateUtils.comparisonInt(semesterTimeBean.startTime, now) < 0
                    val isSmallStart = DateUtils.comparisonInt(semesterTimeBean.endTime, now) > 0
                    // A slot counts as current when both comparisons hold, and if several do, the
                    // last index wins. For example, slot index 2 on a Tuesday (DAY_OF_WEEK 3)
                    // gives nowNode 23.
                    if (isSmallStart && isBigEnd) {
                        nowNode = index * 10 + week
                    }
                }
            } else {
                // 设置布局
                requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.VISIBLE

                // Another week of the semester is shown, so now_week appears for jumping back, and
                // no column is highlighted.
                setWeekTitleBgColor(week)
            }
        } else {
            // 设置布局
            requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.GONE

            // Outside the semester, or with no semester, there is no current week to jump to.
            setWeekTitleBgColor(week)
        }
    }

    /**
     * Resets all seven header cells to the neutral tint, then, only when isNow, tints the cell for
     * nowWeek, a Calendar.DAY_OF_WEEK value. 1 (Sunday) maps to the seventh cell and 2–7 map to
     * cells one to six; 0 or any other value highlights none.
     */
    private fun setWeekTitleBgColor(nowWeek: Int, isNow: Boolean = false) {
        val color = 0xFFF0EFF4.toInt()
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_one),
            ColorStateList.valueOf(color)
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_two),
            ColorStateList.valueOf(color)
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_three),
            ColorStateList.valueOf(color)
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_four),
            ColorStateList.valueOf(color)
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_five),
            ColorStateList.valueOf(color)
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_six),
            ColorStateList.valueOf(color)
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_seven),
            ColorStateList.valueOf(color)
        )
        if (!isNow) {
            return
        }
        val colorTwo = 0xFFB3E5FC.toInt()
        // 高亮今天 (Calendar.DAY_OF_WEEK: 1 为周日)
        when (nowWeek) {
            0 -> {
            }
            1 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_seven),
                ColorStateList.valueOf(colorTwo)
            )
            2 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_one),
                ColorStateList.valueOf(colorTwo)
            )
            3 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_two),
                ColorStateList.valueOf(colorTwo)
            )
            4 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_three),
                ColorStateList.valueOf(colorTwo)
            )
            5 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_four),
                ColorStateList.valueOf(colorTwo)
            )
            6 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_five),
                ColorStateList.valueOf(colorTwo)
            )
            7 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_six),
                ColorStateList.valueOf(colorTwo)
            )
        }
    }

    // 显示周
    private fun showMoreWeek() {
        // Toggles the week selector; the title arrow turns to -90° when closed and 90° when open.
        if (requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility == View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.class_title_tag).rotation = -90F
        } else {
            requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility = View.VISIBLE
            // Scrolls the current week into view. With nowWeek between 3 and maxWeek - 3 (maxWeek
            // taken as 6 without a semester) it goes to nowWeek - 3, e.g. week 10 of 20 gives
            // position 7. Above that range, or below 0, it goes to maxWeek - 1, e.g. week 19 of 20
            // gives 19; weeks 0–2 go to 0.
            requireView().findViewById<RecyclerView>(R.id.class_week_select)
                .layoutManager?.scrollToPosition(
                    if (3 <= weekAdapter.nowWeek && (mSemester?.maxWeek
                            ?: 6) - 3 >= weekAdapter.nowWeek
                    ) {
                        weekAdapter.nowWeek - 3
                    } else if (!(0 <= weekAdapter.nowWeek && 2 >= weekAdapter.nowWeek)) {
                        mSemester?.maxWeek?.minus(1) ?: 0
                    } else {
                        0
                    }
                )

            requireView().findViewById<ImageView>(R.id.class_title_tag).rotation = 90F
        }
    }

    // 右上显示菜单
    private fun startPopWindowAdd(view: View?) {
        // A call while the menu is open only closes it; the dismiss listener set below then runs
        // as well.
        popWindow?.let {
            it.dismiss()
            popWindow = null
            return
        }

        activity?.let {
            requireView().findViewById<ImageView>(R.id.class_title_right)?.rotation = 90F

            // The menu's "clearMark" command replays the first-run hints through marks(), and
            // other commands are ignored here.
            popWindow = MainMenuPop(it).apply {
                callBack = object : MainMenuPop.CallBack {
                    override fun call(cmd: String) {
                        // 清除弹窗
                        when (cmd) {
                            "clearMark" -> {
                                marks()
                            }
                        }
                    }
                }
            }
            // Every dismissal stamps popDisTime, turns the icon back and clears popWindow, so the
            // next click builds a new menu.
            popWindow?.setOnDismissListener {
                popDisTime = System.currentTimeMillis()
                requireView().findViewById<ImageView>(R.id.class_title_right)?.rotation = 0F
                popWindow = null
            }

            // Anchored under the parent of the tapped icon; with no view or parent the method
            // returns before showing.
            popWindow?.showAsDropDown((view?.parent as View?) ?: return)
        }
    }

    private fun classChange() {
        // refreshData is deferred with View.post, so it runs on the main thread after work already
        // queued there rather than inside the caller. Nothing happens if the scroll space view is
        // missing.
        requireView().findViewById<RelativeLayout>(R.id.class_item_scroll_space)?.post {
            refreshData()
        }
    }

    private fun refreshData() {
        // The first block reads the current semester from ClassDB and, when one exists, loads its
        // slots into mSemesterTimes. Its result is the semester, which the second block receives
        // as it, and a missing semester leaves mSemesterTimes unchanged.
        ThreadUtils.backToMain({
            // 加载当前课表及其时间
            ClassDB.db.semesterDao().get()?.also {
                mSemesterTimes = SemesterTimeFile.bean.get().load(it)
            }
        }, {
            // 加载当前课表
            mSemester = it

            // mSemester and mSemesterTimes are both set by now, which loadItemTime, upTitleView
            // and the callback below rely on.
            loadItemTime()

            // 刷新视图显示
            upTitleView()

            // Sizes the rows and gives the pager its Class3ItemAdapter for this semester.
            RefreshDataCallback(this)(it)
        })
    }

    /**
     * Writes the title from weekAdapter.nowWeek and the semester name, or the no-semester state.
     * It always ends by recomputing the header dates through initShowTime, so every change to
     * nowWeek that calls it also refreshes the dates.
     */
    internal fun upTitleView() {
        mSemester?.let {

            requireView().findViewById<TextView>(R.id.class_title_context)?.text =
                "第${weekAdapter.nowWeek}周"

            requireView().findViewById<TextView>(R.id.class_title_context_more).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.class_title_context_more).text =
                it.name.toString()
            requireView().findViewById<View>(R.id.class_status)?.visibility = View.GONE
        } ?: run {
            requireView().findViewById<TextView>(R.id.class_title_context)?.text =
                "未创建学期"

            requireView().findViewById<TextView>(R.id.class_title_context_more).visibility =
                View.GONE
            requireView().findViewById<View>(R.id.class_status)?.visibility = View.VISIBLE
        }
        initShowTime()
    }

    // 加载时间栏
    internal fun loadItemTime() {
        // 加载头部

        context?.also {
            // Clears and rebuilds the slot column with one row per mSemesterTimes entry; with no
            // slots the column stays empty.
            requireView().findViewById<LinearLayout>(R.id.class_list_time)?.removeAllViews()
            mSemesterTimes?.forEach { timeBean ->
                requireView().findViewById<LinearLayout>(R.id.class_list_time)
                    ?.addView(loadTimeItem(it, timeBean))
            }
        }
    }

    private fun loadTimeItem(context: Context, timeBean: SemesterTimeBean): View {
        return View.inflate(context, R.layout.class_header_time, null).apply {
            // 加载序号
            if (!TextUtils.isEmpty(timeBean.show)) {
                // A 3-character label is drawn at 11sp and any other at 18sp; an empty label keeps
                // the layout's own text.
                if (timeBean.show.length == 3) {
                    findViewById<TextView>(R.id.item_index_0).text = timeBean.show
                    findViewById<TextView>(R.id.item_index_0).textSize = 11f
                } else {
                    findViewById<TextView>(R.id.item_index_0).text = timeBean.show.toString()
                    findViewById<TextView>(R.id.item_index_0).textSize = 18f
                }
            }

            findViewById<TextView>(R.id.item_start_time_0).text = timeBean.startTime
            findViewById<TextView>(R.id.item_end_time_0).text = timeBean.endTime

            // Each row is 40dp wide and Class3ItemAdapter.itemHeight tall.
            layoutParams = ViewGroup.LayoutParams(
                AutoSizeUtils.dp2px(
                    context,
                    40F
                ), Class3ItemAdapter.itemHeight
            )
            // Tapping any slot row opens MaxTimeActivity with the current semester under the
            // "bean" extra.
            setOnClickListener {
                startActivity(Intent(activity, MaxTimeActivity::class.java).apply {
                    putExtra("bean", mSemester)
                })
            }
        }
    }

    // 转换加载
    internal fun _refreshList() {
        // Requires a semester, then hides the empty view and enables swiping before the weeks
        // load.
        mSemester ?: return
        requireView().findViewById<View>(R.id.class_empty)?.visibility = View.GONE
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.isUserInputEnabled = true
        // The week range is loaded off the main thread; the adapter, views and hints are updated
        // back on it through runOnUiThread.
        CoroutineScope(Dispatchers.IO).launch {
            // 加载周数
            val weeks = NewTaskLoader.flowWeek()
            // Back on the main thread, the work stops if the fragment's view was destroyed in the
            // meantime.
            activity?.runOnUiThread {
            if (view == null) return@runOnUiThread
            weeks?.let {
                // 选择当前周
                weekAdapter.apply {
                    // One row per week, from the first week to the last.
                    setList((it.minusItem..it.maxItem).toList())
                    // The selector lists weeks minusItem..maxItem inclusive, e.g. 1..20 gives 20
                    // rows.
                    nowWeek = ClassBeanUtils.obNowWeek()
                }
                // 刷新布局
                requireActivity().runOnUiThread {
                    // Already on the main thread, so runOnUiThread runs this block at once.
                    weekAdapter.notifyDataSetChanged()
                    requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.apply {
                        adapter?.notifyDataSetChanged()
                        var index = 0
                        val nowWeek = ClassBeanUtils.obNowWeek()
                        // The page index is the current week's offset from minusItem, or 0 when
                        // the current week lies before it. For example, minusItem 1 and week 5
                        // give page 4, whose data is requested as week 5. If the page changes,
                        // pagerChangeCallback also sets nowWeek to index + 1 and redraws the
                        // title.
                        if (it.minusItem <= nowWeek) {
                            index = nowWeek - it.minusItem
                        }
                        setCurrentItem(index, false)
                        NewTaskLoader.flowClassData(index + 1) { list ->
                            setClassData(list, index)
                        }
                    }
                }
            }
            // Runs after the weeks load, whether or not a week range was found.
            markFunClass()
            }
        }
    }

    // 首次提示，已提示过时转到清空提示
    private fun markFunClass() {
        "first_glide_fun_class".markOne(MarkOneClassAction(requireActivity())) ?: markDelete()
    }

    // 清空提示
    private fun markDelete() {
        "first_glide_clear_all".markOne(MarkOneCleanAction(requireActivity()))
    }

    // 设置课表数据
    private fun setClassData(bean: MutableList<ClassBeanSpace>, page: Int) {
        (requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.adapter as Class3ItemAdapter?)?.let { adapter ->
            activity?.runOnUiThread {
                // The last flag tells the adapter whether page is the one showing at the moment
                // this block runs. Nothing happens while the pager has no adapter.
                adapter.setData(
                    bean,
                    page,
                    requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.currentItem == page
                )
            }
        }
    }

    /**
     * Per-day model; mapBean keys are slot indexes and nowNode defaults to -1, like the fragment's
     * field.
     */
    data class ClassBeanSpace(
        val mapBean: MutableMap<Int, ClassBean> = mutableMapOf(),
        val type: ClassBeanSpaceType = ClassBeanSpaceType.CLASS,
        var nowNode: Int = -1
    )

    enum class ClassBeanSpaceType {
        CLASS,
        STYLE_1
    }

    // 按天整理指定周的课程，key 为节次
    private fun loadClassData(
        fromSemester: MutableList<ClassBean>,
        week: Int
    ): MutableList<MutableMap<Int, ClassBean>> {
        // Builds one map per shown day for the given week. A ClassBean's node holds the day in its
        // units digit and the slot in its tens digit, and its weeks string must contain the week
        // wrapped in underscores.
        val list = mutableListOf<MutableMap<Int, ClassBean>>()

        // Seven days (0–6) with weekends shown and five (0–4) otherwise, from the same preference
        // as the header.
        val dayRange = if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) {
            (0..6)
        } else {
            0..4
        }

        dayRange.forEach {
            val maps = mutableMapOf<Int, ClassBean>()
            // Slots 0..maxTime inclusive are scanned, i.e. mSemesterTimes.size + 1 values, or 9
            // with no slots. A node whose tens part is outside that range is never placed.
            val maxTime = mSemesterTimes?.size ?: 8
            (0..maxTime).forEach { n ->
                // 填充item
                fromSemester.forEach { bean ->
                    bean.apply {
                        // For example, node 23 with weeks "_1_2_3_" lands on day 3, slot 2 for
                        // week 2, and the underscores keep week 1 from matching "_11_". A later
                        // bean with the same node replaces an earlier one.
                        if (this.node % 10 == it && this.weeks.contains("_${week}_")) {
                            if (this.node / 10 == n) {
                                maps[n] = this
                            }
                        }
                    }
                }
            }
            // Days with no classes still add an empty map, so each list index equals its day
            // index.
            list.add(maps)
        }

        return list
    }
}
