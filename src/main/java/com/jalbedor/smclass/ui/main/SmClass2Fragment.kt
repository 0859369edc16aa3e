/*
 * Shows a semester's class timetable as a horizontally scrolled list of three week pages
 * (previous, selected, next). Around it are a header of dated day columns, a week selector, a
 * title-bar menu and pickers for the alert lead time, the current week and the start date.
 * refreshData is the entry point: it runs initShowTime to date the header and mark today, then
 * _refreshList, which queries ClassDB, splits classes into day columns with loadClassData, hands
 * them to Class2ItemAdapter and recentres on the middle page. The scroll listener snaps drags back
 * to the middle page and steps weekAdapter.nowWeek, the selected week every step reads. Shared
 * state is mSemester, the isRefrsh/lock/lockPending flags, the static Class2ItemAdapter.itemWidth
 * (set in onViewCreated before the first refresh) and the "main_is_show_weekend" preference, which
 * sets page size and visible columns.
 */
package com.jalbedor.smclass.ui.main

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.core.widget.PopupWindowCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.colorcardview.CardView
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.base.view.LinkageScrollView
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class2ItemAdapter
import com.jalbedor.smclass.adapter.WeekSelectAdapter
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.module.three.dialog.MessagePopWindow
import com.jalbedor.smclass.dialog.SemesterDialog
import com.jalbedor.smclass.dialog.ShareClassDialog
import com.jalbedor.smclass.ui.add.AddClassActivity
import com.jalbedor.smclass.ui.classs.ClassListActivity
import com.jalbedor.smclass.ui.maxtime.MaxTimeActivity
import com.jalbedor.smclass.ui.semester.SemesterActivity
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.button.switchbutton.SwitchButton
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener
import com.xuexiang.xui.widget.popupwindow.popup.XUISimplePopup
import com.xuexiang.xui.widget.toast.XToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

/**
 * @description: 主界面
 *
 */
class SmClass2Fragment : SMFragment(), View.OnClickListener, Class2ItemAdapter.ClassClickListener {

    /**
     * Clearing isRefrsh first makes refreshData run even if an earlier call has set the flag and
     * not yet cleared it.
     */
    fun reloadData() {
        isRefrsh = false
        refreshData()
    }

    /**
     * Adapter positions start at 0 and weeks at 1, so tapping position 4 selects week 5 and
     * rebuilds the pages around it.
     */
    val weekAdapter = WeekSelectAdapter(25).apply {
        setOnItemClickListener { _, _, position ->
            nowWeek = position + 1
            refreshData()
        }
    }

    /**
     * isRefrsh drops refreshData calls while one is between its two blocks. lock marks a list
     * build in progress. lockPending remembers that a build was requested during one, so
     * _refreshList can run a single follow-up when it ends.
     */
    internal var isRefrsh = false
    val lock = AtomicBoolean(false)
    private val lockPending = AtomicBoolean(false)
    /**
     * backToMain passes its first block's result to the second, and the work is in the second.
     * isRefrsh is cleared as soon as _refreshList returns; any build that it started is covered by
     * lock and lockPending instead.
     */
    internal fun refreshData() {
        if (isRefrsh) {
            return
        }
        isRefrsh = true
        ThreadUtils.backToMain({
        }, {
            initShowTime()
            _refreshList()
            isRefrsh = false
        })
    }

    /**
     * Builds three pages in order: previous week, selected week, next week. Each page is an
     * optional notes item followed by one column per shown day. With weekends a page is 8 items
     * (positions 0–7, 8–15, 16–23); without them it is 6. Returns early with no semester, and also
     * while a build is in flight, in which case the refresh runs again once that build finishes.
     */
    internal fun _refreshList() {
        if (mSemester == null) {
            return
        }
        if (lock.get()) {
            lockPending.set(true)
            return
        }
        lock.set(true)
        ThreadUtils.backToMain({
            // The id falls back to 0 only if mSemester became null after the check above.
            val fromSemester = ClassDB.db.classDao()
                .getFromSemester(mSemester?.id ?: 0)
            if (fromSemester.isEmpty()) {
                // Runs only for a semester with no classes; the pages are still built, with empty
                // day columns.
                TagUtils.tryUp("btn_addcourse_back")
            }

            // Captured once, this number sets the week filters below, while the loadClassData
            // calls read weekAdapter.nowWeek again.
            val nowWeek = weekAdapter.nowWeek
            val data = arrayListOf<MultiItemEntity>()
            // The notes item reuses the times the list adapter currently holds. If the adapter is
            // not a Class2ItemAdapter or getTimes gives null, the page starts directly with its
            // day columns.
            val prev = requireView().findViewById<RecyclerView>(R.id.class_main_list)
                ?.adapter
                ?.let {
                    (it as? Class2ItemAdapter)?.getTimes()?.let { it1 ->
                        Class2ItemAdapter.NotesItemData(it1)
                    }
                }
            prev?.let { data.add(it) }
            // Each day column is copied, and its map is rebuilt into a new LinkedHashMap that
            // keeps slot order and holds only classes whose weeks string has the previous week.
            // For week 1 this filters on "_0_".
            loadClassData(fromSemester, weekAdapter.nowWeek - 1).forEach {
                data.add(it.copy(classBean = it.classBean.let {
                    val tmp = LinkedHashMap<Int, ClassBean>()
                    it.forEach {
                        val weeks = it.value.weeks
                        // Underscores on both sides make the match exact: with weeks "_1_2_11_",
                        // week 1 matches "_1_" and week 12 does not, since "_12_" is absent.
                        if (!weeks.contains("_${nowWeek - 1}_")) {
                            return@forEach
                        }
                        tmp[it.key] = it.value
                    }
                    tmp.toMutableMap()
                }))
            }
            val now = requireView().findViewById<RecyclerView>(R.id.class_main_list)
                ?.adapter
                ?.let {
                    (it as? Class2ItemAdapter)?.getTimes()?.let { it1 ->
                        Class2ItemAdapter.NotesItemData(it1)
                    }
                }
            now?.let { data.add(it) }
            // The middle page repeats the same filtering for the selected week, after its own
            // notes item.
            loadClassData(fromSemester, weekAdapter.nowWeek).forEach {
                data.add(it.copy(classBean = it.classBean.let {
                    val tmp = LinkedHashMap<Int, ClassBean>()
                    it.forEach {
                        val weeks = it.value.weeks
                        if (!weeks.contains("_${nowWeek}_")) {
                            return@forEach
                        }
                        tmp[it.key] = it.value
                    }
                    tmp.toMutableMap()
                }))
            }
            val next = requireView().findViewById<RecyclerView>(R.id.class_main_list)
                ?.adapter
                ?.let {
                    (it as? Class2ItemAdapter)?.getTimes()?.let { it1 ->
                        Class2ItemAdapter.NotesItemData(it1)
                    }
                }
            next?.let { data.add(it) }
            // The third page filters on nowWeek + 1; nothing here limits it to maxWeek.
            loadClassData(fromSemester, weekAdapter.nowWeek + 1).forEach {
                data.add(it.copy(classBean = it.classBean.let {
                    val tmp = LinkedHashMap<Int, ClassBean>()
                    it.forEach {
                        val weeks = it.value.weeks
                        if (!weeks.contains("_${nowWeek + 1}_")) {
                            return@forEach
                        }
                        tmp[it.key] = it.value
                    }
                    tmp.toMutableMap()
                }))
            }
            return@backToMain data
        }, {
            // Replaces all pages at once and jumps without animation to the middle page's first
            // item. That is 8 with weekends (1 notes item plus 7 columns per page) and 6 without;
            // offset 0 puts its left edge at the list start.
            val smoothScrollToPosition =
                requireView().findViewById<RecyclerView>(R.id.class_main_list)
            (smoothScrollToPosition?.adapter as Class2ItemAdapter).setNewData(it)
            (smoothScrollToPosition.layoutManager as LinearLayoutManager)
                .scrollToPositionWithOffset(
                    if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) 8 else 6, 0
                )
            // lock is released before any follow-up, otherwise the refresh below would only set
            // lockPending again and nothing would build.
            lock.set(false)
            // getAndSet clears the pending flag as it reads it, so several requests during one
            // build collapse into a single rebuild.
            if (lockPending.getAndSet(false)) {
                refreshData()
            }
        })
    }

    /**
     * While this is null, _refreshList builds nothing, the date math uses the current year with
     * month 9 and day 1, jumpNowDate does nothing and the scroll listener never steps forward.
     */
    var mSemester: SemesterBean? = null
    /**
     * The view whose rotation the menu's dismiss listener resets to 0; startPopWindowAdd sets it
     * to the tapped title-bar icon.
     */
    var asDropView: View? = null

    /**
     * Dates the header for the selected week and decides whether the jump-to-now button shows and
     * which column, if any, is marked as today. The semester start comes from mSemester.size as
     * the year and startDay as "MM-DD".
     */
    internal fun initShowTime() {
        val cale: Calendar = Calendar.getInstance(Locale.CHINA)
        // Read before cale is moved, so it is today's weekday (Calendar.SUNDAY = 1 to SATURDAY =
        // 7), used for the highlight.
        val nowWeek = cale[Calendar.DAY_OF_WEEK]

        // Calendar months are zero-based, hence the - 1. Hour and minute become 0, while seconds
        // and milliseconds keep the current clock values.
        cale.set(
            mSemester?.size ?: cale[Calendar.YEAR],
            (mSemester
                ?.startDay
                ?.run {
                    var tme = 9
                    try {
                        // From "03-05" this yields 3; a string too short or not numeric there
                        // keeps the default 9.
                        tme = substring(0, 2).toInt()
                    } catch (e: Exception) {
                    }
                    return@run tme
                } ?: 9) - 1,
            mSemester
                ?.startDay
                ?.run {
                    try {
                        // From "03-05" this yields 5; any failure falls back to day 1.
                        return@run substring(3, 5).toInt()
                    } catch (e: Exception) {
                    }
                    return@run 1
                } ?: 1, 0, 0
        )
        val start = cale.timeInMillis
        // end is maxWeek weeks past start, e.g. 20 weeks is 140 days. Without a semester it is 0,
        // so the in-semester test below fails.
        val end = mSemester?.let {
            cale.timeInMillis + it.maxWeek.toLong() * 7 * 24 * 60 * 60 * 1000
        } ?: 0L
        // Moves to the same weekday in the selected week: week 3 adds 14 days to the start date.
        cale.timeInMillis =
            cale.timeInMillis + (weekAdapter.nowWeek - 1).toLong() * 7 * 24 * 60 * 60 * 1000
        // Snaps to a Monday. Sunday (1) moves one day forward; other days move back DAY_OF_WEEK -
        // 2 days, so Thursday (5) goes back 3. The largest Int product, 5 days, is 432,000,000 ms
        // and fits.
        if (cale[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY) {
            cale.timeInMillis = cale.timeInMillis + 24 * 60 * 60 * 1000
        } else {
            cale.timeInMillis =
                cale.timeInMillis - (cale[Calendar.DAY_OF_WEEK] - 2) * 24 * 60 * 60 * 1000
        }
        // The title shows only the Monday's month, even when the week runs into the next month.
        requireView().findViewById<TextView>(R.id.class_main_week).text =
            "${cale[Calendar.MONTH] + 1}月"
        // Each header column's second child gets "month.day"; the seven columns are stamped one
        // day apart, starting from this Monday.
        val m1 = cale.timeInMillis
        (requireView().findViewById<LinearLayout>(R.id.class_main_one).getChildAt(1) as TextView).text =
            "${cale[Calendar.MONTH] + 1}.${cale[Calendar.DAY_OF_MONTH]}"

        cale.timeInMillis = cale.timeInMillis + (24L * 60L * 60L * 1000L)
        (requireView().findViewById<LinearLayout>(R.id.class_main_two).getChildAt(1) as TextView).text =
            "${cale[Calendar.MONTH] + 1}.${cale[Calendar.DAY_OF_MONTH]}"

        cale.timeInMillis = cale.timeInMillis + (24L * 60L * 60L * 1000L)
        (requireView().findViewById<LinearLayout>(R.id.class_main_three).getChildAt(1) as TextView).text =
            "${cale[Calendar.MONTH] + 1}.${cale[Calendar.DAY_OF_MONTH]}"

        cale.timeInMillis = cale.timeInMillis + (24L * 60L * 60L * 1000L)
        (requireView().findViewById<LinearLayout>(R.id.class_main_four).getChildAt(1) as TextView).text =
            "${cale[Calendar.MONTH] + 1}.${cale[Calendar.DAY_OF_MONTH]}"

        cale.timeInMillis = cale.timeInMillis + (24L * 60L * 60L * 1000L)
        (requireView().findViewById<LinearLayout>(R.id.class_main_five).getChildAt(1) as TextView).text =
            "${cale[Calendar.MONTH] + 1}.${cale[Calendar.DAY_OF_MONTH]}"

        cale.timeInMillis = cale.timeInMillis + (24L * 60L * 60L * 1000L)
        (requireView().findViewById<LinearLayout>(R.id.class_main_six).getChildAt(1) as TextView).text =
            "${cale[Calendar.MONTH] + 1}.${cale[Calendar.DAY_OF_MONTH]}"

        cale.timeInMillis = cale.timeInMillis + (24L * 60L * 60L * 1000L)
        (requireView().findViewById<LinearLayout>(R.id.class_main_seven).getChildAt(1) as TextView).text =
            "${cale[Calendar.MONTH] + 1}.${cale[Calendar.DAY_OF_MONTH]}"

        // m1 and m7 bound the shown week for the today check. m1 is the Monday's time and m7 is
        // one day after the seventh day at the same clock time.
        val m7 = cale.timeInMillis + (24L * 60L * 60L * 1000L)
        // Header columns take the shared Class2ItemAdapter.itemWidth set in onViewCreated, so they
        // line up with the list's day columns.
        requireView().findViewById<LinearLayout>(R.id.class_main_one).apply {
            layoutParams.width = Class2ItemAdapter.itemWidth
        }
        requireView().findViewById<LinearLayout>(R.id.class_main_two).apply {
            layoutParams.width = Class2ItemAdapter.itemWidth
        }
        requireView().findViewById<LinearLayout>(R.id.class_main_three).apply {
            layoutParams.width = Class2ItemAdapter.itemWidth
        }
        requireView().findViewById<LinearLayout>(R.id.class_main_four).apply {
            layoutParams.width = Class2ItemAdapter.itemWidth
        }
        requireView().findViewById<LinearLayout>(R.id.class_main_five).apply {
            layoutParams.width = Class2ItemAdapter.itemWidth
        }
        requireView().findViewById<LinearLayout>(R.id.class_main_six).apply {
            layoutParams.width = Class2ItemAdapter.itemWidth
        }
        requireView().findViewById<LinearLayout>(R.id.class_main_seven).apply {
            layoutParams.width = Class2ItemAdapter.itemWidth
        }
        // With weekends off, the sixth and seventh columns are GONE, matching the five columns
        // loadClassData builds.
        if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) {
            requireView().findViewById<LinearLayout>(R.id.class_main_six).visibility = View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.class_main_seven).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<LinearLayout>(R.id.class_main_six).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.class_main_seven).visibility = View.GONE
        }
        val n = System.currentTimeMillis()
        // Outside the semester range the jump button is hidden, and setTime only resets the tints,
        // so no column is marked.
        if (!(end > n && start < n)) {
            requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.GONE
            setTime(nowWeek)
            return
        }
        // Inside the semester but showing another week, the jump button appears. On the first such
        // occasion a hint follows one second later; the flag is cleared before the timer starts,
        // so the hint shows once.
        if (!(m7 > n && m1 < n)) {
            requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.VISIBLE
            if (SPStaticUtils.getBoolean("pop_isFirstClass_now", true)) {
                SPStaticUtils.put("pop_isFirstClass_now", false)
                nowHintTimer = Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        MessagePopWindow(requireActivity(), "点击可快速回到当前周")
                            .showBL(requireView().findViewById<RelativeLayout>(R.id.now_week))
                    })
            }
            setTime(nowWeek)
        } else {
            // The shown week contains now, so today's column gets the highlight tint.
            requireView().findViewById<RelativeLayout>(R.id.now_week).visibility = View.GONE
            setTime(nowWeek, true)
        }
    }

    /**
     * Every call first resets all seven columns to the base tint, so an old highlight never
     * lingers when the week changes, and only isNow adds a new one. Columns start on Monday, so
     * Sunday maps to the seventh column, which is GONE when weekends are hidden.
     */
    private fun setTime(nowWeek: Int, isNow: Boolean = false) {
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_one),
            ColorStateList.valueOf(0xFFF0EFF4.toInt())
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_two),
            ColorStateList.valueOf(0xFFF0EFF4.toInt())
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_three),
            ColorStateList.valueOf(0xFFF0EFF4.toInt())
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_four),
            ColorStateList.valueOf(0xFFF0EFF4.toInt())
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_five),
            ColorStateList.valueOf(0xFFF0EFF4.toInt())
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_six),
            ColorStateList.valueOf(0xFFF0EFF4.toInt())
        )
        ViewCompat.setBackgroundTintList(
            requireView().findViewById<LinearLayout>(R.id.class_main_seven),
            ColorStateList.valueOf(0xFFF0EFF4.toInt())
        )
        if (!isNow) return
        when (nowWeek) {
            Calendar.SUNDAY -> {
                ViewCompat.setBackgroundTintList(
                    requireView().findViewById<LinearLayout>(R.id.class_main_seven),
                    ColorStateList.valueOf(0xFFB3E5FC.toInt())
                )
            }
            Calendar.MONDAY -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_one),
                ColorStateList.valueOf(0xFFB3E5FC.toInt())
            )
            Calendar.TUESDAY -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_two),
                ColorStateList.valueOf(0xFFB3E5FC.toInt())
            )
            Calendar.WEDNESDAY -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_three),
                ColorStateList.valueOf(0xFFB3E5FC.toInt())
            )
            Calendar.THURSDAY -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_four),
                ColorStateList.valueOf(0xFFB3E5FC.toInt())
            )
            Calendar.FRIDAY -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_five),
                ColorStateList.valueOf(0xFFB3E5FC.toInt())
            )
            Calendar.SATURDAY -> ViewCompat.setBackgroundTintList(
                requireView().findViewById<LinearLayout>(R.id.class_main_six),
                ColorStateList.valueOf(0xFFB3E5FC.toInt())
            )
        }
    }

    /**
     * Builds one ClassItemData per shown day, 0..6 or 0..4. node packs slot * 10 + day, so node 23
     * is slot 2 on day 3. Slots 0..13 are scanned in order, so each map is keyed by slot in
     * ascending order. When two classes share a slot and week, the later one in fromSemester
     * replaces the earlier.
     */
    private fun loadClassData(fromSemester: List<ClassBean>, week: Int): MutableList<Class2ItemAdapter.ClassItemData> {
        val dataList = mutableListOf<Class2ItemAdapter.ClassItemData>()

        for (day in if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) (0..6) else (0..4)) {
            val classesInWeek = LinkedHashMap<Int, ClassBean>()
            for (i in 0..13) {
                for (classBean in fromSemester) {
                    if (classBean.node % 10 == day && classBean.weeks.contains("_${week}_") && classBean.node / 10 == i) {
                        classesInWeek[i] = classBean
                    }
                }
            }
            dataList.add(Class2ItemAdapter.ClassItemData(classesInWeek, day))
        }
        return dataList
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setStatusBarLightMode(activity)
    }

    override fun onResume() {
        super.onResume()

        // Each resume rebuilds the pages and reloads the background, so changes made in the
        // activities started from this screen show on return.
        refreshData()
        loadBg()
    }

    /**
     * Both Glide caches are skipped, so a new image saved under the same path is shown instead of
     * a cached copy.
     */
    private fun loadBg() {
        val bgpath = SPStaticUtils.getString("BG_PATH")
        Glide.with(this)
            .load(bgpath)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .skipMemoryCache(true)
            .into(requireView().findViewById<ImageView>(R.id.class_item_scroll_bg))

    }

    override fun onStop() {
        super.onStop()
        // Closes a menu still open when the screen stops; dismissing also clears popWindow through
        // its listener.
        if (popWindow != null) {
            dissPopWindow()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating with a null parent means no container supplies layout params for the root
        // view.
        return inflater.inflate(R.layout.class_fragment_class_2, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Screen width minus 35dp is split into 7 or 5 equal columns by integer division: 1080 px
        // with 35dp at density 3 (105 px) gives 975 / 7 = 139 px. It is set before the first
        // refresh, since initShowTime reads it.
        Class2ItemAdapter.itemWidth =
            (ScreenUtils.getAppScreenWidth() - SizeUtils.dp2px(35F)) / if (SPStaticUtils.getBoolean(
                    "main_is_show_weekend",
                    true
                )
            ) 7 else 5
        requireView().findViewById<RecyclerView>(R.id.class_week_select).adapter = weekAdapter
        requireView().findViewById<ImageView>(R.id.class_title_tag).setOnClickListener {
            showMoreWeek()
        }
        requireView().findViewById<LinearLayout>(R.id.class_title_context_space)
            .setOnClickListener {
                showMoreWeek()
            }
        requireView().findViewById<FrameLayout>(R.id.class_titlebar).apply {
            setPadding(0, StatusBarUtils.getStatusBarHeight(activity), 0, 0)
        }
        // The icon turns 90 degrees while the menu is open; the popup's dismiss listener turns it
        // back.
        requireView().findViewById<ImageView>(R.id.class_title_right).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.class_title_right)?.rotation = 90f
            startPopWindowAdd(it)
        }
        val class2ItemAdapter =
            Class2ItemAdapter()
        // The fragment receives cell taps and long presses through click and longClick.
        class2ItemAdapter.clickListener = this
        requireView().findViewById<RecyclerView>(R.id.class_main_list).adapter = class2ItemAdapter

        activity?.let { class2ItemAdapter.setScrollView(LinkageScrollView(it)) }

        requireView().findViewById<CardView>(R.id.empty_btn).setOnClickListener {
            addSemester()
        }

        requireView().findViewById<RelativeLayout>(R.id.now_week).setOnClickListener {
            jumpNowDate()
        }
        requireView().findViewById<RecyclerView>(R.id.class_main_list).addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            // Snaps the pager after a drag stops. First visible 0–6: the previous page is showing,
            // so step back a week (not below 1) and rebuild, which recentres on the middle page.
            // 7: jump to the middle page start. 8–9: smooth scroll there. 10–21: move to the third
            // page first, step forward (not past maxWeek) and rebuild. These numbers are for
            // weekends shown (currentY 8); the bands follow currentY.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        val currentY =
                            if (SPStaticUtils.getBoolean("main_is_show_weekend", true)) 8 else 6
                        val smoothScrollToPosition =
                            requireView().findViewById<RecyclerView>(R.id.class_main_list)
                        val manager = smoothScrollToPosition.layoutManager as LinearLayoutManager
                        val now = manager.findFirstVisibleItemPosition()
                        // With weekends off, currentY is 6. Positions 0–4 go back a week, 5 jumps
                        // to 6, 6–7 smooth scroll to 6, and 8–15 go forward. Higher positions are
                        // left as they are.
                        if (now >= 0 && now <= currentY - 2) {
                            // Going back stops at week 1; refreshData still runs, which recentres
                            // on the middle page.
                            if (weekAdapter.nowWeek > 1) {
                                weekAdapter.nowWeek = weekAdapter.nowWeek - 1
                            }
                            refreshData()
                        } else if (now == currentY - 1) {
                            manager.scrollToPositionWithOffset(currentY, 0)
                        } else if (now >= currentY && now <= currentY + 1) {
                            requireView().findViewById<RecyclerView>(R.id.class_main_list)
                                .smoothScrollToPosition(currentY)
                        } else if (now in (currentY + 2)..(currentY * 3 - 3)) {
                            manager.scrollToPositionWithOffset(currentY * 2, 0)
                            mSemester?.let {
                                // Going forward stops at maxWeek. With no semester the week stays,
                                // but the pages are still rebuilt.
                                if (it.maxWeek > weekAdapter.nowWeek) {
                                    weekAdapter.nowWeek = weekAdapter.nowWeek + 1
                                }
                            }
                            refreshData()
                        }
                    }
                }
            }
        })

        // First build once the adapters and widths are in place. onResume also calls refreshData;
        // a call made while another is in progress is dropped by isRefrsh or deferred by lock.
        refreshData()

        // First-launch hints on the menu icon and the import icon. They show once because the flag
        // is cleared before the timer starts; firstHintTimer is disposed in onDestroyView.
        if (SPStaticUtils.getBoolean("pop_isFirstClass", true)) {
            SPStaticUtils.put("pop_isFirstClass", false)
            firstHintTimer = Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    MessagePopWindow(requireActivity(), "更多惊喜在这里～")
                        .showBL(requireView().findViewById<ImageView>(R.id.class_title_right))
                    MessagePopWindow(requireActivity(), "点击此处快速导入课表～")
                        .showBR(requireView().findViewById<ImageView>(R.id.class_import))
                })
        }

        requireView().findViewById<ImageView>(R.id.class_import)
            .setOnClickListener { }
    }

    /**
     * Selects today's week only when it is below maxWeek; otherwise the selection is left as is.
     */
    internal fun jumpNowDate() {
        val enb = obNowWeek()
        mSemester?.let {
            if (it.maxWeek > enb) {
                weekAdapter.nowWeek = enb
                refreshData()
            }
        }
    }

    override fun onDestroyView() {
        // Disposing the hint timers stops a pending callback from calling requireView after the
        // view is gone, where it would throw.
        firstHintTimer?.dispose()
        nowHintTimer?.dispose()
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Today's week is stored under "currentSelectWeek" only when it lies between 1 and maxWeek
        // - 1.
        val enb = obNowWeek()
        mSemester?.let {
            if (it.maxWeek > enb) {
                if (enb > 0)
                    SPStaticUtils.put("currentSelectWeek", enb)
            }
        }
    }

    /**
     * Toggles the week selector and its arrow (-90 closed, 90 open). On opening, week 10 in a
     * 20-week semester scrolls to position 7, weeks 0–2 go to 0, and weeks above maxWeek - 3 go to
     * maxWeek - 1. Without a semester the middle band is only 3..3 and the fallback is 0, so every
     * week goes to 0.
     */
    private fun showMoreWeek() {
        if (requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility == View.VISIBLE
        ) {
            requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.class_title_tag).rotation = -90f
        } else {
            requireView().findViewById<RecyclerView>(R.id.class_week_select).visibility =
                View.VISIBLE
            requireView().findViewById<RecyclerView>(R.id.class_week_select).layoutManager?.let {
                it.scrollToPosition(
                    if (weekAdapter.nowWeek in 3..(mSemester?.run { this.maxWeek - 3 } ?: 3))
                        weekAdapter.nowWeek - 3
                    else if (weekAdapter.nowWeek in 0..2) 0
                    else mSemester?.run { this.maxWeek - 1 } ?: 0
                )
            }
            requireView().findViewById<ImageView>(R.id.class_title_tag).rotation = 90f
        }
    }

    /**
     * Non-null only while the menu is showing. The dismiss listener resets it, and
     * startPopWindowAdd treats non-null as a request to close rather than open.
     */
    var popWindow: PopupWindow? = null
    /**
     * Fills the menu with the semester name, today's week number, the start date, the count
     * SemesterTimeFile loads for the semester and the alert lead time. It then shows the menu
     * below the title bar.
     */
    private fun startPopWindowAdd(view: View) {
        if (popWindow != null) {
            dissPopWindow()
            return
        }
        TagUtils.tryUp("btn_more")
        asDropView = view
        val popView = LayoutInflater.from(activity).inflate(R.layout.class_popwindow_main_add, null)
        popView.findViewById<RelativeLayout>(R.id.main_add_semester).setOnClickListener(this)
        popView.findViewById<RelativeLayout>(R.id.main_add_week).setOnClickListener(this)
        popView.findViewById<RelativeLayout>(R.id.main_add_max_time).setOnClickListener(this)
        popView.findViewById<TextView>(R.id.main_add_share).setOnClickListener(this)
        popView.findViewById<RelativeLayout>(R.id.main_add_all_class).setOnClickListener(this)
        popView.findViewById<RelativeLayout>(R.id.main_add_start_time).setOnClickListener(this)
        popView.findViewById<RelativeLayout>(R.id.main_add_alert_time).setOnClickListener(this)
        popView.findViewById<RelativeLayout>(R.id.main_add_create_desktop).setOnClickListener(this)
        popView.findViewById<SwitchButton>(R.id.main_add_lock_state).isChecked =
            SPStaticUtils.getBoolean("ClockState", false)
        popView.findViewById<TextView>(R.id.main_add_lock_state_txt).text =
            if (SPStaticUtils.getBoolean("ClockState", false)) "(打开)" else "(关闭)"

        (popView.findViewById<RelativeLayout>(R.id.main_add_semester)
            .getChildAt(1) as TextView).text = (mSemester?.name ?: "未创建学期")

        val b = obNowWeek()

        (popView.findViewById<RelativeLayout>(R.id.main_add_week).getChildAt(1) as TextView).text =
            (if (b <= (mSemester?.maxWeek ?: 25) && b >= 1) b.toString() else "非当前学期")
        (popView.findViewById<RelativeLayout>(R.id.main_add_start_time).getChildAt(1) as TextView).text =
            mSemester?.startDay

        mSemester?.also { sem ->
            SemesterTimeFile.bean.get().load(sem).size.also {
                (popView.findViewById<RelativeLayout>(R.id.main_add_max_time)
                    .getChildAt(1) as TextView).text = "${it}节"
            }
        } ?: run {
            (popView.findViewById<RelativeLayout>(R.id.main_add_max_time)
                .getChildAt(1) as TextView).text = "--"
        }
        try {
            // "HH:MM" becomes total minutes, so the default "00:15" shows 15 and "01:30" shows 90.
            // A malformed value leaves the layout's own text.
            val aT = SPStaticUtils.getString("alert_time", "00:15")
            val d = aT.split(":")
            val daT = d[0].toInt() * 60 + d[1].toInt()
            (popView.findViewById<RelativeLayout>(R.id.main_add_alert_time)
                .getChildAt(1) as TextView).text = String.format("提前%d分钟提醒", daT)
        } catch (e: Exception) {

        }
        // The switch writes ClockState as soon as it is toggled.
        popView.findViewById<SwitchButton>(R.id.main_add_lock_state)
            .setOnCheckedChangeListener { _, isChecked ->
                SPStaticUtils.put("ClockState", isChecked)
            }
        this.popWindow = PopupWindow(
            popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            // Touches outside close the popup. On any dismissal the icon rotation is reset and
            // popWindow is cleared, which lets the next tap open a fresh menu.
            isOutsideTouchable = true
            setOnDismissListener {
                asDropView?.rotation = 0f
                popWindow = null
            }
        }

        popWindow?.let {
            PopupWindowCompat.showAsDropDown(
                it,
                requireView().findViewById<FrameLayout>(R.id.class_titlebar),
                0,
                0,
                Gravity.BOTTOM
            )
        }
    }

    /**
     * Today's week number within the semester. The anchor is the Monday of the start date's week,
     * as in initShowTime; a Sunday start moves forward to the following Monday. Six days after the
     * anchor gives week 1, seven days gives week 2. Division
     * truncates toward zero, so up to six days before the anchor still yields 1, and earlier times
     * yield 0 or less. The Int product is at most 5 days, 432,000,000 ms.
     */
    private fun obNowWeek(): Int {
        val cale: Calendar = Calendar.getInstance(Locale.CHINA)
        cale.set(
            mSemester?.size ?: cale[Calendar.YEAR],
            (mSemester
                ?.startDay
                ?.run {
                    var tme = 9
                    try {
                        tme = substring(0, 2).toInt()
                    } catch (e: Exception) {
                    }
                    return@run tme
                } ?: 9) - 1,
            mSemester
                ?.startDay
                ?.run {
                    try {
                        return@run substring(3, 5).toInt()
                    } catch (e: Exception) {
                    }
                    return@run 1
                } ?: 1, 0, 0
        )
        val nowWeek = cale.get(Calendar.DAY_OF_WEEK)
        cale.timeInMillis -= (nowWeek - 2) * 24 * 60 * 60 * 1000
        // Worked case: 15 days after the anchor, 15 / 7 = 2, plus 1 gives week 3.
        return (((System.currentTimeMillis() - cale.timeInMillis) / (7L * 24 * 60 * 60 * 1000L)) + 1).toInt()
    }

    /**
     * Each handled menu action ends with dissPopWindow; an id not listed here does nothing and
     * leaves the menu open.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.main_add_share -> {
                activity?.let {
                    ShareClassDialog(it).show()
                }
                TagUtils.tryUp("btn_course_share")
                dissPopWindow()
            }
            R.id.main_add_create_desktop -> {
                // The t parameter is whole days since the epoch, so it changes once per UTC day.
                ARouter.getInstance()
                    .build("/three/web")
                    .withString(
                        "uri",
                        "http://campaign.example/huodong/kechengbiao/index.html?t=" + (System.currentTimeMillis() / 1000 / 60 / 60 / 24)
                    )
                    .navigation()
                dissPopWindow()
            }
            R.id.main_add_max_time -> {
                val intent = Intent(activity, MaxTimeActivity::class.java)
                // The semester goes to the next screen as the "bean" extra, null when none exists.
                intent.putExtra("bean", mSemester)
                startActivity(intent)
                TagUtils.tryUp("btn_more_modifytime")
                dissPopWindow()
            }
            R.id.main_add_week -> {
                showWeekChange()
                TagUtils.tryUp("btn_more_modifyweek")
                dissPopWindow()
            }
            R.id.main_add_semester -> {
                startActivity(Intent(activity, SemesterActivity::class.java))
                TagUtils.tryUp("btn_more_modifyterm")
                dissPopWindow()
            }
            R.id.main_add_start_time -> {
                showStartTime()
                dissPopWindow()
            }
            R.id.main_add_alert_time -> {
                showAlertTime()
                dissPopWindow()
            }
            R.id.main_add_all_class -> {
                val intent = Intent(activity, ClassListActivity::class.java)
                intent.putExtra("bean", mSemester)
                startActivity(intent)
                TagUtils.tryUp("btn_more_modify_allclass")
                dissPopWindow()
            }
        }
    }

    /**
     * Offers 0–2 hours and minutes 0–55 in steps of 5 (12 choices). The first two characters of
     * each label form "HH:MM": "01时" and "30分" give "01:30", which the menu later shows as 90
     * minutes. The pages are rebuilt afterwards.
     */
    private fun showAlertTime() {
        val hous: MutableList<String> = ArrayList()
        for (i in 0..2) { //选项1
            val options: String = String.format("%02d时", i)
            hous.add(options)
        }
        //选项2
        val minutes: MutableList<String> = ArrayList()
        for (i in 0..59 step 5) {
            val tiem: String = String.format("%02d分", i)
            minutes.add(tiem)
        }
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).apply {
            this.context = activity
            this.optionsSelectListener =
                OnOptionsSelectListener { v, options1, option2, options3 ->
                    //返回的分别是三个级别的选中位置

                    val into: String =
                        String.format("%02d:%02d", hous[options1].substring(0, 2).toInt(),
                            minutes[option2].substring(0, 2).toInt())
                    SPStaticUtils.put("alert_time", into)

                    refreshData()
                    false
                }
            this.textSizeTitle = 23
            this.textSizeSubmitCancel = 23
            this.textSizeContent = 23
        }
        OptionsPickerView<String>(options).apply { setTitleText("请选择提前提醒的时长") }.also {
            it.setNPicker(hous, minutes)
        }.show()
    }

    private fun showWeekChange() {
        val enb = obNowWeek()
        // Allowed only while today falls in weeks 1..maxWeek - 1 (up to 24 without a semester).
        // The chosen week only changes weekAdapter.nowWeek and is not stored here.
        if (!(enb > 0 && enb < (mSemester?.maxWeek ?: 25))) {
            context?.let {
                XToast.info(it, "非当前学期无法设置当前周").show()
            }
            return
        }
        val lists: MutableList<Int> = ArrayList()
        (1..(mSemester?.maxWeek ?: 1)).forEach {
            lists.add(it)
        }
        TagUtils.tryUp("btn_modifyweek_confirm")
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).apply {
            this.context = activity
            this.optionsSelectListener =
                OnOptionsSelectListener { v, options1, option2, options3 ->
                    weekAdapter.nowWeek = lists[options1]
                    refreshData()
                    false
                }
            this.textSizeTitle = 23
            this.textSizeSubmitCancel = 23
            this.textSizeContent = 23
        }
        OptionsPickerView<Int>(options).apply { setTitleText("选择当前周") }
            .also {
                it.setPicker(lists)
                // The picker opens on the selected week; index 0 is week 1.
                it.setSelectOptions(weekAdapter.nowWeek - 1)
            }.show()
    }


    /**
     * Offers months 1–12 and days 1–31 for every month. The pick becomes startDay as "MM-DD", e.g.
     * "03-05", the form that initShowTime and obNowWeek cut apart at 0..2 and 3..5.
     */
    private fun showStartTime() {
        val monthse = arrayListOf<String>()
        val dayes = arrayListOf<String>()
        for (index in 1..12) {
            monthse.add("%02d月".format(index))
        }
        for (index in 1..31) {
            dayes.add("%02d日".format(index))
        }
        val options = PickerOptions(PickerOptions.TYPE_PICKER_OPTIONS).apply {
            this.context = activity
            this.optionsSelectListener =
                OnOptionsSelectListener { v, options1, option2, options3 ->
                    mSemester?.startDay =
                        "${monthse[options1].substring(0, 2)}-${dayes[option2].substring(0, 2)}"
                    // Stored before the reload, so the date outlasts a restart.
                    mSemester?.let { ThreadUtils.backToMain(ShowStartTimeSave(it)) { refreshData() } }
                    false
                }
            this.textSizeTitle = 23
            this.textSizeSubmitCancel = 23
            this.textSizeContent = 23
        }
        OptionsPickerView<String>(options).apply { setTitleText("选择开学日期") }
            .also {
                it.setNPicker(monthse, dayes)
            }.show()
    }


    /**
     * The tag call runs whether or not a menu was open; dismissing fires the listener that clears
     * popWindow.
     */
    private fun dissPopWindow() {
        this.popWindow?.dismiss()
        TagUtils.tryUp("btn_more_cancel")
    }

    /**
     * AddSemesterListener stores the picked semester as the current one, then refreshes.
     */
    private fun addSemester() {
        TagUtils.tryUp("btn_new_addterm")
        SemesterDialog(AddSemesterListener(this)).show()
    }

    /**
     * Offers a single delete option on the pressed cell; DelItemPopupListener receives the
     * fragment, the cell's classes and the view.
     */
    private fun delItem(beans: List<ClassBean>, view: View) {
        activity?.let {
            TagUtils.tryUp("btn_course_longpressdel")
            XUISimplePopup<String>(it,
                arrayOf("删除该课程")
            ).create(DelItemPopupListener(this, beans, view)).showUp(view)
        }

    }

    override fun click(view: View, bean: Class2ItemAdapter.ClassViewHolder.ItemClassBean) {
        // An empty cell opens the add screen with node = first slot * 10 + day column, the packing
        // loadClassData reads back: slot 3 on day 2 gives 32.
        if (bean.classBeans.isEmpty()) {
            val intent = Intent(activity, AddClassActivity::class.java)
            intent.putExtra(
                "node",
                bean.indexs.first() * 10 + bean.week
            )
            startActivity(intent)
            TagUtils.tryUp("btn_course_add")
        } else {
            // A filled cell sends its first class as "bean" and all of the cell's classes as
            // "beans".
            val intent = Intent(activity, AddClassActivity::class.java)
            bean.classBeans.first().apply {
                TagUtils.tryUp("btn_course_modify:$this")
                intent.putExtra("bean", this as Parcelable)
            }
            intent.putParcelableArrayListExtra(
                "beans",
                ArrayList<ClassBean>().also { it.addAll(bean.classBeans) })
            startActivity(intent)
        }
    }

    override fun longClick(
        view: View,
        bean: Class2ItemAdapter.ClassViewHolder.ItemClassBean
    ) {
        // Long presses on empty cells are ignored.
        if (bean.classBeans.isNotEmpty()) {
            delItem(bean.classBeans, view)
        }
    }

    var dowX = -1F

    /**
     * Held so that onDestroyView can dispose the one-second hint timers.
     */
    private var firstHintTimer: Disposable? = null
    private var nowHintTimer: Disposable? = null

}
