/*
 * Drives a timetable screen built from a ViewPager2 of weeks, a header row with the dates of the
 * viewed week, a week picker list and a title bar with add, import and lock controls. classChange
 * defers refreshData, which loads the semester and its sorted time slots and passes the semester
 * to RefreshDataHandler. _refreshList turns mSemester and mSemesterTimes into page data for
 * Class4ItemAdapter and starts ClassNotificationService. Page changes update weekAdapter.nowWeek,
 * which upTitleView and initShowTime read to rebuild the title and header dates. A repeating timer
 * marks the class running now through addNowTagShow, and a shake listener runs only between
 * onResume and onPause.
 */
package com.jalbedor.smclass.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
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
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.afollestad.date.dayOfMonth
import com.afollestad.date.month
import com.afollestad.date.year
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.MediaStoreSignature
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.colorcardview.CardView
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.utils.AppMarketUtil
import com.jalbedor.module.three.utils.SensorManagerHelper
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class4ItemAdapter
import com.jalbedor.smclass.adapter.ClassBeanItemAdapter
import com.jalbedor.smclass.adapter.WeekSelectAdapter
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.dialog.MainMenuPop
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.live.MoreLive
import com.jalbedor.smclass.service.ClassNotificationService
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils
import com.jalbedor.smclass.utils.DialogUtils
import com.jalbedor.smclass.utils.RandomUtils
import com.xuexiang.xui.utils.StatusBarUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * 精简主界面
 */
class SmClass4Fragment : SMFragment() {

    /**
     * The entity that addNowTagShow last flagged with isNow, kept so the flag can be moved off it
     * when another entity becomes current; null when nothing is flagged.
     */
    private var cacheNowShow: ClassBeanItemAdapter.ClassShowEntity? = null

    /**
     * Subscription of the repeating now-marker timer, created in onViewCreated and disposed in
     * onDestroyView so ticks stop touching a destroyed view.
     */
    var loopDisposable: Disposable? = null

    /**
     * Semester being shown; null is treated as having no semester, which switches the title to
     * placeholder text and blocks _refreshList.
     */
    var mSemester: SemesterBean? = null

    //当前学期时间段
    var mSemesterTimes: List<SemesterTimeBean>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with a null root, so the layout's root layout_ attributes are not resolved
        // against a parent here.
        return inflater.inflate(R.layout.class_fragment_class_4, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBarUtils.setStatusBarLightMode(activity)
        // Top padding is half the status bar height, which keeps the title bar clear of a
        // light-mode status bar.
        requireView().findViewById<FrameLayout>(R.id.class_titlebar)
            .setPadding(0, StatusBarUtils.getStatusBarHeight(activity) / 2, 0, 0)
        DataLive.classLive.observe(viewLifecycleOwner, object : Observer<ClassBean?> {
            override fun onChanged(bean: ClassBean?) {
                // Class edits only reload page data; passing false skips notifyDataSetChanged in
                // _refreshList.
                _refreshList(false)
            }
        })
        //学期变动时重新加载
        DataLive.semesterLive.observe(viewLifecycleOwner, object : Observer<SemesterBean?> {
            override fun onChanged(bean: SemesterBean?) {
                classChange()
            }
        })
        // Runs once up front so the screen fills without waiting for a semester change.
        classChange()
        initListener()
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.isNestedScrollingEnabled =
            false
        // Runs after initListener, so this value of 2 replaces the limit of 1 set there.
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.offscreenPageLimit = 2
        AppMarketUtil.goThirdApp()
        //启动 摇一摇功能
        sensorManagerHelper = SensorManagerHelper(context)
        sensorManagerHelper?.setOnShakeListener(object :
            SensorManagerHelper.OnShakeListener {

            private var downTime: Long = 0
            override fun onShake() {
                // Debounce: shakes less than 1000 ms after the last accepted one are ignored, so
                // one shake opens only one dialog.
                if (System.currentTimeMillis() - downTime > 1000) {
                    downTime = System.currentTimeMillis()
                    val bean = RandomUtils.randomArray(
                        resources.getStringArray(R.array.class_bonus_list)
                    )
                    DialogUtils.showClassBonus(requireContext(), bean)
                }
            }
        })
        MoreLive.bgLive.observe(viewLifecycleOwner, object : Observer<String?> {
            override fun onChanged(s: String?) {
                // The signature holds the time stored under BG_PATH_TIME, so when that time
                // changes Glide treats the same path as a new image and skips its cached copy.
                Glide.with(requireView().findViewById<ImageView>(R.id.class_item_scroll_bg))
                    .load(s)
                    .signature(
                        MediaStoreSignature(
                            "",
                            SPStaticUtils.getLong("BG_PATH_TIME", 0L), 0
                        )
                    )
                    .into(requireView().findViewById<ImageView>(R.id.class_item_scroll_bg))
            }
        })
        // First tick after 3 seconds, then every 10 seconds; interval emits on a background
        // scheduler, so observeOn moves each tick to the main thread before addNowTagShow touches
        // views.
        loopDisposable = Observable.interval(3, 10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(l: Long) {
                    addNowTagShow()
                }
            })
    }

    /**
     * Finds the class entity in the current week whose weekday is today and whose time slot
     * contains the current minute, flags it isNow and redraws just that item; when none matches,
     * clears the previous flag cache.
     */
    private fun addNowTagShow() {
        val adapter = requireView().findViewById<ViewPager2>(R.id.class_list_pager)
            .adapter as Class4ItemAdapter?
        if (adapter != null) {
            // The week from ClassBeanUtils is used directly as the adapter's week key, not as a
            // page index.
            val nowWeek = ClassBeanUtils.obNowWeek()
            // Maps Calendar.DAY_OF_WEEK (Sunday = 1 through Saturday = 7) to Monday = 1 through
            // Sunday = 7; index 0 is never read. For example, Sunday gives 7 and Wednesday (4)
            // gives 3.
            val week =
                mutableListOf(0, 7, 1, 2, 3, 4, 5, 6)[Calendar.getInstance()[Calendar.DAY_OF_WEEK]]
            // Current time as HH:mm text, compared against the slot start and end strings through
            // DateUtils.
            val strDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
            adapter.getWeekDate(nowWeek)
                ?.forEachIndexed { index, entity ->
                    if (entity is ClassBeanItemAdapter.ClassShowEntity) {
                        // A node packs slot and weekday as slot * 10 + weekday; node 32 is slot 3
                        // on Tuesday. A missing node counts as 0, which matches no weekday.
                        val node = entity.node ?: 0
                        if (node % 10 == week) {
                            val ind = node / 10
                            mSemesterTimes?.forEach {
                                // Both bounds are strict, so at exactly a slot's start or end time
                                // the class is not marked as now.
                                if (it.ind == ind && DateUtils.comparisonInt(
                                        strDate,
                                        it.startTime
                                    ) > 0 && DateUtils.comparisonInt(strDate, it.endTime) < 0
                                ) {
                                    // When the match is already cached nothing is redrawn, so each
                                    // 10-second tick inside the same class costs no view update.
                                    if (entity != cacheNowShow) {
                                        entity.isNow = true
                                        cacheNowShow?.isNow = false
                                        cacheNowShow = entity
                                        adapter.upItemView(nowWeek, index)
                                    }
                                    // Non-local return out of addNowTagShow, since forEach is
                                    // inline; the clearing step below runs only when nothing
                                    // matched.
                                    return
                                }
                            }
                        }
                    }
                }
            // Redraws with index -1 once when the current class ends, then the null cache stops
            // further redraws.
            if (cacheNowShow != null) {
                cacheNowShow = null
                adapter.upItemView(nowWeek, -1)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The disposable survives view recreation as a field, so it is checked before disposing.
        if (loopDisposable != null && !loopDisposable!!.isDisposed) {
            loopDisposable?.dispose()
        }
    }

    //摇晃控制
    var sensorManagerHelper: SensorManagerHelper? = null

    override fun onResume() {
        super.onResume()
        // Shake detection is paired with onPause so the sensor listener runs only while the screen
        // is resumed.
        sensorManagerHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        sensorManagerHelper?.stop()
    }

    /**
     * 跳转到当前今天时间
     */
    private fun jumpNowDate() {
        // Page positions are zero-based while the week number is one-based, so week 5 becomes page
        // 4.
        val nextWeek = ClassBeanUtils.obNowWeek() - 1
        if (mSemester != null) {
            // A week past the semester's last week leaves the pager where it is; with no semester
            // nothing happens.
            if (mSemester!!.maxWeek >= nextWeek) {
                // The page is set first so refreshPage gets the new currentItem rather than the
                // old one.
                requireView().findViewById<ViewPager2>(R.id.class_list_pager)
                    ?.setCurrentItem(nextWeek)
                (requireView().findViewById<ViewPager2>(R.id.class_list_pager).adapter as Class4ItemAdapter?)?.refreshPage(
                    requireView().findViewById<ViewPager2>(
                        R.id.class_list_pager
                    )?.currentItem
                )
            }
        }
    }

    private fun initListener() {
        //当前周几 点击跳转到今天
        requireView().findViewById<RelativeLayout>(R.id.now_week).setOnClickListener {
            jumpNowDate()
        }
        //添加事件
        requireView().findViewById<ImageView>(R.id.class_title_right)
            .setOnClickListener { view: View? ->
                if (System.currentTimeMillis() - popDisTime > 100) {
                    // Clicks within 100 ms of the popup's dismissal are ignored, so a tap that
                    // closes the popup does not also reopen it.
                    startPopWindowAdd(view)
                }
            }
        //标题向下箭头
        requireView().findViewById<ImageView>(R.id.class_title_tag)
            .setOnClickListener { showMoreWeek() }
        //课表标题 第二行 向下的按钮
        requireView().findViewById<View>(R.id.class_title_context_space)
            .setOnClickListener { showMoreWeek() }
        //初始化周列表
        requireView().findViewById<RecyclerView>(R.id.class_week_select).adapter = weekAdapter
        //导入课表
        requireView().findViewById<ImageView>(R.id.class_import)
            .setOnClickListener(ImportClickListener)
        //创建新的课表
        requireView().findViewById<CardView>(R.id.empty_btn).setOnClickListener { addSemester() }
        //事件监听
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)
            ?.registerOnPageChangeCallback(pagerChangeCallback)
        //一次预加载三周内容
        requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.offscreenPageLimit = 1
        // The lock box starts from the stored class_title_lock flag, defaulting to unchecked,
        // before its listener is attached, so restoring the state does not fire the listener.
        requireView().findViewById<AppCompatCheckBox>(R.id.class_title_lock).isChecked =
            SPStaticUtils.getBoolean("class_title_lock", false)
        requireView().findViewById<AppCompatCheckBox>(R.id.class_title_lock)
            .setOnCheckedChangeListener(ConfigCheckedChangeListener)
    }

    /**
     * Keeps the week picker, title, header dates and adapter selection in step with the page the
     * user lands on.
     */
    private val pagerChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            // Converts the zero-based page to a one-based week number; page 0 is week 1.
            weekAdapter.nowWeek = position + 1
            upTitleView()
            (requireView().findViewById<ViewPager2>(R.id.class_list_pager).adapter as Class4ItemAdapter?)?.selectIndex(
                requireView().findViewById<ViewPager2>(
                    R.id.class_list_pager
                ).currentItem
            )
        }
    }
    // 25 weeks, the length every semester made from this screen has (AddSemesterAction).
    val weekAdapter = WeekSelectAdapter(25).apply {
        // The listener gets both the adapter and this fragment so a picked week can drive the
        // fragment's pager.
        setOnItemClickListener(WeekSelectClickListener(this, this@SmClass4Fragment))
    }

    /**
     * 创建学期
     */
    private fun addSemester() {
        // Returns quietly when the fragment is detached and has no context.
        val context = context ?: return
        MaterialDialog(context)
            .title(text = "创建学期")
            .input(
                hint = "请输入学期名称",
                callback = AddSemesterAction(context)
            )
            .show()
    }

    /**
     * 初始化，周日期的显示,时间段等显示
     */
    private fun initShowTime() {
        // Returns when the header is not in the inflated layout, since everything below writes
        // into it.
        if (requireView().findViewById<TextView>(R.id.class_main_week) == null) {
            return
        }
        // Starts from now; the date is overwritten with the semester start, but today's weekday is
        // read first.
        val c = Calendar.getInstance()
        //今天周几
        val week = c[Calendar.DAY_OF_WEEK]
        // Without a semester the current year is used; otherwise mSemester.size serves as the
        // year.
        var startSize = c.year
        if (mSemester != null) {
            startSize = mSemester!!.size
        }
        var startDay: String? = null
        if (mSemester != null) {
            startDay = mSemester!!.startDay
        }
        //月
        var monStart = 9
        // startDay is read as a month at characters 0..1 and a day at 3..4, so "02-20" gives
        // February 20; a missing or unparsable part falls back to month 9 and day 1. Calendar
        // months are zero-based, so the start date below is set with monStart - 1 at 00:00:00.
        if (startDay != null) {
            try {
                monStart = startDay.substring(0, 2).toInt()
            } catch (e: Exception) {
            }
        }
        //日
        var mday = 1
        if (startDay != null) {
            try {
                mday = startDay.substring(3, 5).toInt()
            } catch (e: Exception) {
            }
        }
        //设置第一天
        c[startSize, monStart - 1, mday, 0, 0] = 0
        //开始时间
        val startTime = c.timeInMillis
        //结束时间
        var endTime: Long = 0
        // Without a semester the end stays 0, so the in-semester test below always fails.
        if (mSemester != null) {
            endTime = startTime + mSemester!!.maxWeek.toLong() * 7 * 24 * 60 * 60 * 1000
        }
        //设置看的课表时间
        c.timeInMillis = startTime + (weekAdapter.nowWeek - 1).toLong() * 7 * 24 * 60 * 60 * 1000
        // The viewed week begins (nowWeek - 1) * 7 days after the start, then moves to a Monday:
        // any weekday steps back by (day - MONDAY) days, so a Wednesday goes back 2 days; a Sunday
        // steps forward one day to the following Monday.
        if (c[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            c.timeInMillis += 60 * 60 * 24 * 1000
        } else {
            c.timeInMillis += -(c[Calendar.DAY_OF_WEEK] - Calendar.MONDAY) * 60 * 60 * 24 * 1000
        }
        // Calendar months are zero-based, so one is added for display.
        requireView().findViewById<TextView>(R.id.class_main_week)?.text = (c.month + 1).toString() + "月"
        //所看周的周一
        val weekStartTime = c.timeInMillis
        (requireView().findViewById<LinearLayout>(R.id.class_main_one).getChildAt(1) as TextView).text = "" + (
                c.month + 1) + "." + c.dayOfMonth
        // Each column advances one day from Monday, giving seven labels such as "3.4" through
        // "3.10".
        c.timeInMillis = c.timeInMillis + 60 * 60 * 24 * 1000
        (requireView().findViewById<LinearLayout>(R.id.class_main_two).getChildAt(1) as TextView).text = "" + (
                c.month + 1) + "." + c.dayOfMonth
        c.timeInMillis = c.timeInMillis + 60 * 60 * 24 * 1000
        (requireView().findViewById<LinearLayout>(R.id.class_main_three).getChildAt(1) as TextView).text = "" + (
                c.month + 1) + "." + c.dayOfMonth
        c.timeInMillis = c.timeInMillis + 60 * 60 * 24 * 1000
        (requireView().findViewById<LinearLayout>(R.id.class_main_four).getChildAt(1) as TextView).text = "" + (
                c.month + 1) + "." + c.dayOfMonth
        c.timeInMillis = c.timeInMillis + 60 * 60 * 24 * 1000
        (requireView().findViewById<LinearLayout>(R.id.class_main_five).getChildAt(1) as TextView).text = "" + (
                c.month + 1) + "." + c.dayOfMonth
        c.timeInMillis = c.timeInMillis + 60 * 60 * 24 * 1000
        (requireView().findViewById<LinearLayout>(R.id.class_main_six).getChildAt(1) as TextView).text = "" + (
                c.month + 1) + "." + c.dayOfMonth
        c.timeInMillis = c.timeInMillis + 60 * 60 * 24 * 1000
        (requireView().findViewById<LinearLayout>(R.id.class_main_seven).getChildAt(1) as TextView).text = "" + (
                c.month + 1) + "." + c.dayOfMonth
        // Pushes the Sunday to its last millisecond so the whole of Sunday counts as inside the
        // viewed week.
        c[Calendar.HOUR_OF_DAY] = 23
        c[Calendar.MINUTE] = 59
        c[Calendar.SECOND] = 59
        c[Calendar.MILLISECOND] = 999
        //所看周的最后时刻
        val weekEndTime = c.timeInMillis
        // Header columns take the adapter's item width so they line up with the class columns in
        // the pager.
        requireView().findViewById<RelativeLayout>(R.id.class_main_week_space).layoutParams.width =
            Class4ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_one).layoutParams.width =
            Class4ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_two).layoutParams.width =
            Class4ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_three).layoutParams.width =
            Class4ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_four).layoutParams.width =
            Class4ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_five).layoutParams.width =
            Class4ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_six).layoutParams.width =
            Class4ItemAdapter.itemWidth
        requireView().findViewById<LinearLayout>(R.id.class_main_seven).layoutParams.width =
            Class4ItemAdapter.itemWidth
        // The main_is_show_weekend setting defaults to true; when off, the Saturday and Sunday
        // headers are hidden.
        if (SPStaticUtils.getBoolean(
                "main_is_show_weekend",
                true
            )
        ) {
            requireView().findViewById<LinearLayout>(R.id.class_main_six).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.class_main_seven).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.class_main_six).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.class_main_seven).visibility = View.GONE
        }
        // nowNode is reset on every call and set again only while a slot in the viewed week is
        // running now.
        val currentTime = System.currentTimeMillis()
        nowNode = -1
        // The jump-to-today control shows only inside the semester while another week is viewed;
        // outside the semester it stays hidden.
        if (endTime > currentTime && startTime < currentTime) {
            //在学期内
            if (weekEndTime > currentTime && weekStartTime < currentTime) {
                //所看的是当前周
                requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.GONE
                // week is still the raw Calendar day here (Sunday = 1), which setWeekTitleBgColor
                // expects.
                setWeekTitleBgColor(week, true)
                val strDate = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
                // Slots are scanned in list order, so when slots overlap the last matching one
                // wins.
                mSemesterTimes?.forEachIndexed { index, bigDecimal ->
                    val isStart = (DateUtils.comparisonInt(bigDecimal.startTime, strDate) < 0)
                    val isEnd = (DateUtils.comparisonInt(bigDecimal.endTime, strDate) > 0)
                    if (isStart && isEnd) {
                        // Packs list position and raw Calendar day: the third slot (index 2) on
                        // Monday (2) gives 22.
                        nowNode = index * 10 + week
                    }
                }
            } else {
                requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.VISIBLE
                setWeekTitleBgColor(week)
            }
        } else {
            requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.GONE
            setWeekTitleBgColor(week)
        }
    }

    /**
     * Set by initShowTime to position * 10 + Calendar day of the running slot, or -1 when none
     * runs.
     */
    var nowNode = -1

    /**
     * 设置第一列或者其他列的标题背景色
     */
    private fun setWeekTitleBgColor(nowWeek: Int, isNow: Boolean = false) {
        // Every column is first reset to the base tint so a highlight from an earlier week or day
        // does not linger.
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_one),
            ColorStateList.valueOf(
                -0xf100c
            )
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_two),
            ColorStateList.valueOf(
                -0xf100c
            )
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_three),
            ColorStateList.valueOf(
                -0xf100c
            )
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_four),
            ColorStateList.valueOf(
                -0xf100c
            )
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_five),
            ColorStateList.valueOf(
                -0xf100c
            )
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_six),
            ColorStateList.valueOf(
                -0xf100c
            )
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_seven),
            ColorStateList.valueOf(
                -0xf100c
            )
        )
        // With isNow false all columns keep the base tint.
        if (!isNow) {
            return  //不显示当前天
        }
        // Maps Calendar days to columns: Sunday (1) is the seventh column and Monday (2) the
        // first, so the highlight lands on today's column.
        when (nowWeek) {
            1 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_seven),
                ColorStateList.valueOf(
                    -0x4c1a04
                )
            )
            2 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_one),
                ColorStateList.valueOf(
                    -0x4c1a04
                )
            )
            3 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_two),
                ColorStateList.valueOf(
                    -0x4c1a04
                )
            )
            4 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_three),
                ColorStateList.valueOf(
                    -0x4c1a04
                )
            )
            5 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_four),
                ColorStateList.valueOf(
                    -0x4c1a04
                )
            )
            6 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_five),
                ColorStateList.valueOf(
                    -0x4c1a04
                )
            )
            7 -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_six),
                ColorStateList.valueOf(
                    -0x4c1a04
                )
            )
        }
    }

    /**
     * 展示 多周选择列表
     */
    internal fun showMoreWeek() {
        // Toggles the picker; the arrow turns to -90 when closed and 90 when open.
        if (requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility == View.VISIBLE) {
            requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility =
                View.GONE
            requireView().findViewById<ImageView>(R.id.class_title_tag).rotation = -90f
        } else {
            requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility =
                View.VISIBLE
            //滑动到目标位置
            val manager =
                requireView().findViewById<RecyclerView>(R.id.class_week_select).layoutManager
            if (manager != null) {
                // Scrolls so the current week sits three rows from the top. With maxWeek 20, week
                // 10 scrolls to 7, weeks 0..2 to the top, and week 19 (above 17) to position 19.
                var now = weekAdapter.nowWeek
                // Without a semester the upper bound becomes 3, so only week 3 takes the middle
                // branch.
                if (now >= 3 &&
                    now <= (mSemester?.maxWeek?.minus(3) ?: 3)
                ) {
                    now -= 3
                } else if (now >= 0 && now <= 2) {
                    now = 0
                } else {
                    // Also covers weeks near the end of the semester, which scroll to the last
                    // position, maxWeek - 1.
                    now = mSemester?.maxWeek?.minus(1) ?: 0
                }
                manager.scrollToPosition(now)
            }
            requireView().findViewById<ImageView>(R.id.class_title_tag).rotation = 90f
        }
    }

    /**
     * The open menu popup, or null; also the toggle state for the add button.
     */
    var popWindow: PopupWindow? = null
    /**
     * Time of the last popup dismissal, compared with the 100 ms click guard in initListener.
     */
    var popDisTime = System.currentTimeMillis()
    /**
     * Toggles the add menu: an open popup is closed, otherwise a MainMenuPop is built and shown
     * below the clicked view's parent.
     */
    private fun startPopWindowAdd(view: View?) {
        //关闭
        if (popWindow != null) {
            // dismiss triggers the dismiss listener below, which also records the time and resets
            // the arrow.
            popWindow?.dismiss()
            popWindow = null
            return
        }
        val activity = activity ?: return
        // The arrow turns to 90 while the menu is open and back to 0 in the dismiss listener.
        requireView().findViewById<ImageView>(R.id.class_title_right)?.rotation = 90f
        popWindow = MainMenuPop(activity).also {
            it.callBack = PopWindowAddCallback()
        }
        popWindow?.setOnDismissListener {
            popDisTime = System.currentTimeMillis()
            requireView().findViewById<ImageView>(R.id.class_title_right)?.rotation = 0f
            popWindow = null
        }
        // The popup is anchored to the parent of the button, not the button itself; with no parent
        // it is not shown.
        val group = view?.parent as View? ?: return
        popWindow?.showAsDropDown(group)
    }

    /**
     * 学期变动后重新加载数据
     */
    private fun classChange() {
        // Posting through the view defers refreshData until the current main-thread work is done;
        // if the view is absent, nothing runs.
        requireView().findViewById<RelativeLayout>(R.id.class_item_scroll_space)?.post { refreshData() }
    }

    /**
     * 更新周数据
     */
    private fun refreshData() {
        // The first block's result, the semester or null, is passed to RefreshDataHandler.
        ThreadUtils.backToMain(
            {
                // Returns the semester, or null when none exists, to RefreshDataHandler. With no
                // semester, mSemesterTimes keeps its previous value.
                val semester = ClassDB.db.semesterDao().get()
                if (semester != null) {
                    val temp: MutableList<SemesterTimeBean> =
                        SemesterTimeFile.bean.get().load(semester)
                    // A single slot needs no sorting.
                    if (temp.size > 1) {
                        // Orders slots by ind, then start time, then end time: two slots with ind
                        // 2 starting at 08:00 and 10:00 keep that order.
                        temp.sortWith(object : Comparator<SemesterTimeBean> {
                            override fun compare(o1: SemesterTimeBean, o2: SemesterTimeBean): Int {
                                val s1 = DateUtils.comparisonInt(o1.startTime, o2.startTime)
                                val s2 = DateUtils.comparisonInt(o1.endTime, o2.endTime)
                                val ind = o1.ind - o2.ind
                                return if (ind == 0) {
                                    if (s1 == 0) {
                                        s2
                                    } else {
                                        s1
                                    }
                                } else {
                                    ind
                                }
                            }
                        })
                    }
                    // Shared with addNowTagShow, initShowTime and _refreshList, which read it on
                    // the main thread.
                    mSemesterTimes = temp
                }
                semester
            },
            RefreshDataHandler(this)
        )
    }

    /**
     * 刷新标题
     */
    internal fun upTitleView() {
        // Shows the viewed week number and the semester name; with no semester, placeholder text
        // and the status view appear instead.
        if (mSemester != null) {
            requireView().findViewById<TextView>(R.id.class_title_context)?.text = "第" + weekAdapter.nowWeek + "周"
            requireView().findViewById<TextView>(R.id.class_title_context_more)?.visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.class_title_context_more)?.text =
                mSemester!!.name.toString()
            requireView().findViewById<View>(R.id.class_status)?.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.class_title_context)?.text = "未创建学期"
            requireView().findViewById<TextView>(R.id.class_title_context_more)?.visibility =
                View.GONE

            requireView().findViewById<View>(R.id.class_status)?.visibility = View.VISIBLE
        }
        // Rebuilt last so the header dates follow the same weekAdapter.nowWeek as the title.
        initShowTime()
    }

    /**
     * 仅刷新列表
     */
    internal fun _refreshList(loadAll: Boolean = true) {
        // Does nothing, not even starting the notification service, until both the semester and
        // its slots are loaded.
        if (mSemester != null && mSemesterTimes != null) {
            // RefreshListTask builds the page data from the current semester and slots; the block
            // after it applies the result to the pager adapter.
            ThreadUtils.backToMain(
                RefreshListTask(
                    mSemester!!,
                    mSemesterTimes!!
                ),
                {
                    // The pager adapter may be missing, in which case the result is dropped.
                    val adapter =
                        requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.adapter as Class4ItemAdapter?
                    if (it != null && adapter != null) {
                        adapter.setAllDate(it)
                    }
                    // setAllDate alone does not redraw; notifyDataSetChanged runs only when
                    // loadAll is true, which the class-change observer turns off.
                    if (loadAll) {
                        adapter?.notifyDataSetChanged()
                    }
                }
            )
            // Started with the application context so the service does not hold this fragment's
            // context; it runs after each list refresh.
            ContextCompat.startForegroundService(
                Utils.getApp(),
                Intent(Utils.getApp(), ClassNotificationService::class.java)
            )
        }
    }
}
