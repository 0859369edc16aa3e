/*
 * Shows a semester timetable as swipeable week pages, with a row of dated day headers, a week
 * picker and a title giving the week number and semester name. LiveData from DataLive and MoreLive
 * drives reloading: semester changes start a database load, class changes refresh the pager
 * adapter, and background changes reload the backdrop image. Selecting a page writes the week into
 * WeekSelectAdapter.nowWeek, which upTitleView and initShowTime then read to rebuild the title and
 * the day cells. A repeating timer marks the class in progress now, and first-run guide overlays
 * are chained through markOne.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.module.three.utils.ApiUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.TimeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.signature.MediaStoreSignature
import com.google.common.eventbus.Subscribe
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.sm.calendar.beans.HolidayBean
import com.jalbedor.baselibrary.event.UserEvent
import com.jalbedor.baselibrary.utils.SmReport
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.login.ui.MemberVipActivity
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.module.three.turnatble.TurnatbleActivity
import com.jalbedor.module.three.utils.AppMarketUtil
import com.jalbedor.module.three.utils.SensorManagerHelper
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class5Adapter
import com.jalbedor.smclass.adapter.WeekSelectAdapter
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.databinding.ClassFragmentClass5Binding
import com.jalbedor.smclass.databinding.ClassItemWeekBinding
import com.jalbedor.smclass.dialog.MainMenuPop
import com.jalbedor.smclass.dialog.MainScanPop
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.live.MoreLive
import com.jalbedor.smclass.ui.semester.AddSemesterActivity
import com.jalbedor.smclass.ui.semester.SemesterActivity
import com.jalbedor.smclass.ui.main.loadSemesterBeans as loadSemesterBeansFromDb
import com.jalbedor.smclass.utils.AdUtils
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.DateUtils
import com.jalbedor.smclass.view.ClassBeanView
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.guidview.DismissListener
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class SmClass5Fragment : SMFragment() {

    companion object {
        var itemHeight = -1f
    }

    /**
     * Current semester and its period times; loadClassBeans does nothing until both are non-null,
     * and while semesterBean is null upTitleView shows the empty-state panel instead of the week
     * title.
     */
    var semesterBean: SemesterBean? = null
    var semesrerTimes: List<SemesterTimeBean>? = null

    /**
     * The delegate inflates the layout on first access, so onCreateView only has to return its
     * root.
     */
    internal val binding: ClassFragmentClass5Binding by FragmentViewBinding(ClassFragmentClass5Binding::class.java, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Class edits only need the pager refreshed, but a semester change reloads from storage,
        // which in turn supplies the beans loadClassBeans needs.
        DataLive.classLive.observe(viewLifecycleOwner) {
            loadClassBeans()
        }
        DataLive.semesterLive.observe(viewLifecycleOwner) {
            loadSemesterBeans()
        }
        MoreLive.bgLive.observe(viewLifecycleOwner) {
            // The signature is keyed on the stored BG_PATH_TIME timestamp, so saving a new time
            // changes Glide's cache key and forces the same path to load again instead of coming
            // from cache.
            Glide.with(binding.classItemScrollBg)
                .load(ApiUtils.host(it))
                .signature(MediaStoreSignature("", MMKVUtils.getLong("BG_PATH_TIME", 0), 0))
                .into(binding.classItemScrollBg)
        }
        binding.classListPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        binding.classListPager.adapter = Class5Adapter()
        // The callback maps each selected page to a one-based week and rebuilds the title and day
        // header.
        binding.classListPager.registerOnPageChangeCallback(WeekPageChange(this@SmClass5Fragment))
        configListener()
        (activity as SMActivity?)?.apply {
            // Only the top inset is applied, so the title bar clears the status bar while keeping
            // its own side and bottom padding.
            windowInsetsCompat.observe(viewLifecycleOwner) {
                binding.classTitlebar.setPadding(
                    binding.classTitlebar.paddingLeft,
                    it.stableInsetTop,
                    binding.classTitlebar.paddingRight,
                    binding.classTitlebar.paddingBottom
                )
            }
        }
        // The view can be created again for the same fragment instance, so an earlier timer is
        // disposed first and two timers never run at once.
        loopClassBean?.dispose()
        // The first tick comes after 3 seconds, then one every 10 seconds, delivered on the main
        // thread because showNowClass touches views.
        loopClassBean = Observable.interval(3, 10, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                semesterBean?.let {
                    val iNowWeek = ClassBeanUtils.obNowWeek()
                    // Only runs while today falls inside the semester, e.g. week 5 of a 20-week
                    // semester, and only while the back-to-this-week button is hidden, meaning the
                    // page in view covers today.
                    if (iNowWeek > 0 && it.maxWeek >= iNowWeek) {
                        if (binding.nowWeek.isGone) {
                            showNowClass()
                        }
                    }
                }
            }
        if (MMKVUtils.getInt("start_app", 0) >= 2) {
            AppMarketUtil.goThirdApp(true)
        }
        loadSemesterBeans()
    }

    private fun markFunNewVersion() {
        // When markOne returns null, the next guide in the chain is scheduled 300 ms later on the
        // UI thread.
        if (markOne("new_version_${AppUtils.getAppVersionCode()}") {
                val builder = GuideCaseView.Builder(activity ?: return@markOne)
                builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
                builder.adjustHeight(SizeUtils.dp2px(-1f))
                builder.picture(R.drawable.class_guide_4)
                builder.pictureGravity(21)
                builder.build().show()
            } == null) {
            ThreadUtils.runOnUiThreadDelayed({
                markFunClass()
            }, 300)
        }
    }

    internal fun markFunClass() {
        val activity = activity ?: return
        // If this guide is not shown (markOne returns null), the chain moves on to the time-column
        // guide.
        markOne("remark_class_guide_6") {
            val builder = GuideCaseView.Builder(activity)
            builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
            builder.adjustHeight(SizeUtils.dp2px(-1f))
            builder.picture(R.drawable.class_guide_1)
            builder.pictureGravity(21)
            builder.build().show()
        } ?: let {
            markTimeClass()
        }
    }

    /**
     * 标记时间
     */
    internal fun markTimeClass() {
        val activity = activity ?: return
        markOne("first_glide_time_class") {
            val builder = GuideCaseView.Builder(activity)
            builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
            builder.adjustHeight(-SizeUtils.dp2px(1f))
            builder.picture(R.drawable.class_guide_3)
            builder.pictureGravity(21)
            builder.dismissListener(object : DismissListener {
                override fun onDismiss(id: String?) {
                }

                override fun onSkipped(id: String?) {
                }
            })
            val rect = Rect()
            val pit = IntArray(2)
            binding.classListPager.getLocationInWindow(pit)
            // The pager's position in the window places the spotlight: it is centred horizontally
            // at half of 45dp and vertically on the pager's middle, e.g. a pager at y=200 with
            // height 1000 gives a centre y of 700 and a 45dp-wide strip spanning the pager's full
            // height.
            binding.classListPager.getWindowVisibleDisplayFrame(rect)
            context?.let {
                val dp45 = AutoSizeUtils.dp2px(it, 45f)
                builder.focusRectAtPosition(
                    dp45 / 2, pit[1] + binding.classListPager.height / 2,
                    dp45, binding.classListPager.height
                )
            }
            builder.build().show()
        }
    }

    /**
     * Budget of remaining checks for the delete guide; loadClassBeans spends one per refresh, so
     * at most 10 refreshes run the check.
     */
    var markDelete = 10

    /**
     * 检测是否需要标记多课程删除标记
     */
    private fun markDelete() {
        // runBlocking holds the calling thread until the queries finish; the guide is shown on
        // the main thread.
        runBlocking(Dispatchers.IO) {
            // The flag is cleared before the guide is posted, so once both kinds of class are
            // present the guide is requested only once across launches.
            if (MMKVUtils.getBoolean("first_glide_6_", true)) {
                // Requires at least one class whose text contains "删除" and at least one whose text
                // does not; listOf(...).any is just a substring test on each bean's toString().
                if (ClassBeanUtils.loadClassBeans().any { listOf(it.toString()).any { "删除" in it } }) {
                    if (ClassBeanUtils.loadClassBeans().any { listOf(it.toString()).none { "删除" in it } }) {
                        MMKVUtils.put("first_glide_6_", false)
                        ThreadUtils.runOnUiThread { markOneClass() }
                    }
                }
            }
        }
    }

    internal fun markOneClass() {
        val activity = activity ?: return
        // Two guides in sequence: the second is tried only when markOne returns null for the
        // first.
        markOne("first_glide_fun_class_1") {
            val builder = GuideCaseView.Builder(activity)
            builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
            builder.adjustHeight(SizeUtils.dp2px(-1f))
            builder.picture(R.drawable.class_guide_13)
            builder.pictureGravity(21)
            builder.build().show()
        } ?: let {
            markOne("first_glide_clear_all") {
                val builder = GuideCaseView.Builder(activity)
                builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
                builder.adjustHeight(SizeUtils.dp2px(-1f))
                builder.picture(R.drawable.class_guide_14)
                builder.pictureGravity(21)
                builder.build().show()
            }
        }
    }

    /**
     * 显示当前课程
     */
    private fun showNowClass() {
        val nowTime = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH:mm"))
        val calendar = Calendar.getInstance()
        // Calendar numbers Sunday as 1, so subtracting 1 gives Monday=1 through Saturday=6 and
        // Sunday=0, which is then moved to 7; Wednesday (4) becomes 3.
        var nowWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1
        if (nowWeek == 0) {
            nowWeek = 7
        }

        // Locks the shared cache of cell views so the list is not changed while it is walked.
        synchronized(ClassBeanView.cacheView) {
            ClassBeanView.cacheView.forEach {
                // Clears every marker first, so a class that has just ended loses its tag even
                // when no other class is running.
                it.findViewById<View>(R.id.class_item_now_tag).visibility = View.GONE
            }
            ClassBeanView.cacheView.forEach {
                val now = it.findViewById<View>(R.id.class_item_now_tag)
                // node packs two numbers: the last digit is the weekday and the rest is the period
                // index, so node 23 means period 2 on Wednesday; abs keeps the weekday positive
                // when node is negative.
                it.classBean?.forEach { classBean ->
                    if (abs(classBean.node % 10) == nowWeek) {
                        semesrerTimes?.forEach { semesterTimeBean ->
                            if (classBean.node / 10 == semesterTimeBean.ind) {
                                if (DateUtils.comparisonInt(semesterTimeBean.startTime, nowTime) < 0//当前时间大于起始
                                    && DateUtils.comparisonInt(semesterTimeBean.endTime, nowTime) > 0
                                ) {//当前时间小于结束
                                    now.visibility = View.VISIBLE
                                    // Returns from showNowClass itself, so at most one cell is
                                    // marked per tick.
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 周期处理
     */
    private var loopClassBean: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the timer with the view, since its ticks read binding.
        loopClassBean?.dispose()
    }

    var popDisTime = 0L

    var sensorManagerHelper: SensorManagerHelper? = null

    /**
     * 配置事件
     */
    private fun configListener() {
        binding.nowWeek.setOnClickListener {
            TagUtils.tryUp("btn_back")
            jumpNowDate()
        }
        //学期
        binding.classTitleContextMore.setOnClickListener {
            activity?.apply {
                this@SmClass5Fragment.startActivity(Intent(this, SemesterActivity::class.java))
            }
        }
        //添加
        binding.classTitleRight.setOnClickListener {
            // A tap within 100 ms of the menu being dismissed is ignored, so the tap that closed
            // the menu does not open it again straight away.
            if (System.currentTimeMillis() - popDisTime > 100) {
                startPopWindowAdd(it)
            }
        }
        //标题
        binding.classTitleTag.setOnClickListener {
            showMoreWeek()
        }
        binding.classTitleContextSpace.setOnClickListener {
            showMoreWeek()
            TagUtils.tryUp("btn-pull")
        }
        binding.classImport.setOnClickListener {
            (it?.parent as? View)?.let { parent ->
                activity?.let { act ->
                    MainScanPop(act).showAsDropDown(parent)
                }
            }
            TagUtils.tryUp("btn_import")
        }
        binding.classStatus.emptyBtn.setOnClickListener {
            addSemester()
        }
        // 拦截点击，不传到下层
        binding.classStatus.root.setOnClickListener {
        }
        // The lock switch starts from the saved value and writes every change back under the same
        // key.
        binding.classTitleLock.isChecked = MMKVUtils.getBoolean("class_title_lock", false)
        binding.classTitleLock.setOnCheckedChangeListener { _, isChecked ->
            MMKVUtils.put("class_title_lock", isChecked)
        }
        // Shaking the device opens the same screen as the turntable button; listening starts in
        // onResume and stops in onPause and onDestroy.
        sensorManagerHelper = SensorManagerHelper(context)
        sensorManagerHelper?.setOnShakeListener {
            startActivity(Intent(activity, TurnatbleActivity::class.java))
            TagUtils.tryUp("open_view", "turnatble")
        }
        binding.turnatble.setOnClickListener {
            startActivity(Intent(activity, TurnatbleActivity::class.java))
            TagUtils.tryUp("open_view", "turnatble")
        }
        binding.classVip.setOnClickListener {
            onVipNoAdClick()
        }
        // Registration happens with each view creation and is released only in onDestroy, paired
        // with the fragment rather than with its view.
        UserEvent.STATE.register(this)
        onEvent("vipLifeUpdate")
    }

    /**
     * 开通会员无广
     */
    private fun onVipNoAdClick() {
        context?.apply {
            val memberIntent = Intent(this, MemberVipActivity::class.java)
            // The member screen receives its login and support settings as extras from ADConstant.
            memberIntent.putExtra("user_WxAppid", ADConstant.WE_CHAT_ID)
            memberIntent.putExtra("AuthSDKInfoStr", ADConstant.ONE_LOGIN)
            memberIntent.putExtra("kfNumber", ADConstant.KF_NUMBER)
            this@SmClass5Fragment.startActivity(memberIntent)
            TagUtils.tryUp("btn_vip", "class")
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarLightMode(activity)
        // The banner is requested on each resume with the class's simple name, into the ad
        // container and its close button.
        AdUtils.showBannerAd(activity, javaClass.simpleName, binding.flAd, binding.ivClose)
        sensorManagerHelper?.start()
    }

    override fun onPause() {
        super.onPause()
        sensorManagerHelper?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        sensorManagerHelper?.stop()
        UserEvent.STATE.unregister(this)
    }

    var popWindow: PopupWindow? = null

    /**
     * 打开弹窗
     */
    private fun startPopWindowAdd(view: View?) {
        // Acts as a toggle: a second call while the menu is open closes it instead of opening
        // another.
        if (popWindow != null) {
            popWindow?.dismiss()
            popWindow = null
            return
        }
        activity?.apply {
            // The add button is turned 90 degrees while the menu is open; the dismiss listener
            // turns it back, clears popWindow and records the time used by the 100 ms tap guard.
            binding.classTitleRight.rotation = 90f
            popWindow = MainMenuPop(this).apply {
                callBack = StartPopWindowAddCallBack()
            }
            popWindow?.setOnDismissListener(object : PopupWindow.OnDismissListener {
                override fun onDismiss() {
                    popDisTime = System.currentTimeMillis()
                    binding.classTitleRight.rotation = 0f
                    popWindow = null
                }
            })
            (view?.parent as? View)?.apply {
                // The menu drops down from the button's parent, not from the button itself.
                popWindow?.showAsDropDown(this)
            }
        }
    }

    /**
     * 打开当前周期
     */
    private fun jumpNowDate() {
        // Converts the one-based current week to a zero-based page index, e.g. week 5 becomes page
        // 4; a week before the semester start gives a negative index that is clamped to page 0.
        val nowWeek = ClassBeanUtils.obNowWeek() - 1
        if (semesterBean != null) {
            if (semesterBean!!.maxWeek >= nowWeek) {
                binding.classListPager.setCurrentItem(Math.max(nowWeek, 0), true)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initShowTime() {
        if (semesterBean != null) {
            (binding.classWeekSelect.adapter as WeekSelectAdapter?)?.apply {
                // startDay is read as month at characters 0-2 and day at 3-5, e.g. "09-01"; a
                // null, short or non-numeric value falls back to month 9 or day 1.
                val startDay = semesterBean!!.startDay
                val startM = try {
                    startDay!!.substring(0, 2).toInt()
                } catch (e: Exception) {
                    9
                }
                val startD = try {
                    startDay!!.substring(3, 5).toInt()
                } catch (e: Exception) {
                    1
                }
                // setting_start_week picks the weekday a week begins on;
                // DateUtils.getWeekBean2Date turns it into a Calendar weekday.
                val offDays = MMKVUtils.getInt("setting_start_week", 1)
                val weeks = listOf(1, 2, 3, 4, 5, 6, 7).map {
                    if (offDays > it) it + 10 else it
                }
                val startCalendar = Calendar.getInstance()
                // The year comes from semesterBean.size, giving a date such as "2023-09-01" that
                // is parsed as midnight of the semester's first day.
                val obCurrent = String.format("%4d-%02d-%02d", semesterBean!!.size, startM, startD)
                val obCurrentDate =
                    TimeUtils.string2Millis(obCurrent, TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                startCalendar.timeInMillis = obCurrentDate
                startCalendar.set(Calendar.DAY_OF_WEEK, DateUtils.getWeekBean2Date(offDays))
                // Setting the weekday can land after the start date; stepping back 168 hours (one
                // week) makes the first week begin on or before it, and that moment is kept as
                // sdfWeek.
                if (startCalendar.timeInMillis > obCurrentDate) {
                    startCalendar.add(Calendar.HOUR, -168)
                }
                val sdfWeek = startCalendar.timeInMillis
                // Advances by whole weeks to the page's week, e.g. nowWeek 3 adds 336 hours (14
                // days).
                startCalendar.add(Calendar.HOUR, (nowWeek - 1) * 24 * 7)
                // Only the count of weeks is used: seven copies of the running calendar, each 24
                // hours after the previous one.
                val landsW = weeks.sorted().map { _ ->
                    Calendar.getInstance().also { calendar ->
                        calendar.timeInMillis = startCalendar.timeInMillis
                        startCalendar.add(Calendar.HOUR, 24)
                    }
                }
                binding.classMainWeek.text =
                    TimeUtils.millis2String(landsW.first().timeInMillis, "MM月")
                binding.classWeekSpace.removeAllViews()
                // Saturday and Sunday cells are dropped when their switches are off; the other
                // days always stay.
                val isW1 = MMKVUtils.getBoolean("main_is_show_weekend_6", true)
                val isW2 = MMKVUtils.getBoolean("main_is_show_weekend_7", true)
                val showLands = landsW.filter { bean ->
                    when (bean.get(Calendar.DAY_OF_WEEK)) {
                        Calendar.SATURDAY -> isW1
                        Calendar.SUNDAY -> isW2
                        else -> true
                    }
                }
                val now = System.currentTimeMillis()
                showLands.forEach {
                    // Cells share the measured width of the row equally, e.g. 700 px over 5 cells
                    // is 140 px each; before the row has been measured the width is 0.
                    ClassItemWeekBinding.inflate(LayoutInflater.from(context)).also { binding ->
                        binding.root.layoutParams = ViewGroup.MarginLayoutParams(
                            this@SmClass5Fragment.binding.classWeekSpace.measuredWidth / showLands.size,
                            -1
                        )
                        val obCT = it.timeInMillis
                        binding.weekName.text =
                            TimeUtils.getChineseWeek(obCT).replace("周", "")
                        binding.weekDay.text =
                            TimeUtils.millis2String(obCT, TimeUtils.getSafeDateFormat("MM-dd"))
                        if (MMKVUtils.getBoolean("show_holiday", true)) {
                            // Holidays are looked up by "yyyy-MM-dd" date string; a holiday gets
                            // one tag image and its name in blue in place of the weekday, any
                            // other entry gets the second tag.
                            val holiday = holidays[TimeUtils.millis2String(obCT, "yyyy-MM-dd")]
                            if (holiday != null) {
                                binding.holidayTag.setImageResource(
                                    if (holiday.isHoliday) R.drawable.class_s_tag_x
                                    else R.drawable.class_s_tag_b
                                )
                                binding.holidayTag.visibility = View.VISIBLE
                                if (holiday.isHoliday) {
                                    binding.weekName.text = holiday.name.replace("节", "")
                                    binding.weekName.setTextColor(0xFF547EE9.toInt())
                                }
                            }
                        }
                        // Each cell carries its start time in milliseconds and the weekday
                        // converted back by DateUtils.getWeekDate2Bean.
                        binding.root.tag = Pair(obCT, DateUtils.getWeekDate2Bean(it[Calendar.DAY_OF_WEEK]))
                        // Tints the cell whose 24-hour span, from its start time, contains the
                        // current moment.
                        if (obCT <= now && obCT + 86400000L >= now) {
                            ViewCompat.setBackgroundTintList(
                                binding.classMainOne,
                                ColorStateList.valueOf(0xFFB3E5FC.toInt())
                            )
                        }
                        this@SmClass5Fragment.binding.classWeekSpace.addView(binding.root)
                    }
                }
                // 当前日期不在显示的这一周，但仍在学期内时，显示“回到本周”
                var noShow = true
                if ((landsW.firstOrNull()?.timeInMillis ?: 0L) > now ||
                    (landsW.lastOrNull()?.timeInMillis ?: 0L) + 86400000L < now
                ) {
                    // The semester spans maxWeek weeks of 604800000 ms each from sdfWeek, e.g. 20
                    // weeks after the first week's start.
                    noShow = !(sdfWeek <= now && ((semesterBean?.maxWeek ?: 0) * 604800000L + sdfWeek) >= now)
                }
                binding.nowWeek.visibility = if (noShow) View.GONE else View.VISIBLE
            }
        }
    }

    @SuppressLint("SetTextI18n")
    internal fun upTitleView() {
        // Returns when the fragment is not attached to a host, since the title update touches its
        // views.
        host ?: return
        val adapter = binding.classWeekSelect.adapter as WeekSelectAdapter?
        if (semesterBean != null) {
            binding.classTitleContext.text = "第${adapter?.nowWeek}周"
            binding.classTitleContextMore.visibility = View.VISIBLE
            binding.classTitleContextMore.text = semesterBean?.name.toString()
            binding.classStatus.root.visibility = View.GONE
            initShowTime()
        } else {
            binding.classTitleContext.text = "未创建学期"
            binding.classTitleContextMore.visibility = View.GONE
            binding.classStatus.root.visibility = View.VISIBLE
        }
    }

    /**
     * 加载学期数据
     */
    private fun loadSemesterBeans() {
        // Launches on the IO dispatcher in a scope created for this call alone, so this returns at
        // once and the load finishes in the background.
        CoroutineScope(Dispatchers.IO).launch { loadSemesterBeansFromDb() }
    }

    /**
     * Holiday entries keyed by "yyyy-MM-dd" date string; initShowTime reads them when building day
     * cells.
     */
    val holidays = HashMap<String, HolidayBean.Holiday>()

    /**
     * 显示周选择列表
     */
    private fun showMoreWeek() {
        (binding.classWeekSelect.adapter as WeekSelectAdapter?)?.apply {
            // Toggles the week picker; the arrow tag turns to 90 degrees when it opens and -90
            // when it closes.
            if (binding.classWeekSelect.visibility == View.VISIBLE) {
                binding.classWeekSelect.visibility = View.GONE
                binding.classTitleTag.rotation = -90f
            } else {
                binding.classWeekSelect.visibility = View.VISIBLE
                binding.classWeekSelect.layoutManager?.apply {
                    // Scrolls so the current week sits about three rows down, e.g. with maxWeek 20
                    // the limit is 17: week 10 scrolls to 7, weeks 0-2 scroll to 0, and week 19
                    // goes to position 19, the last week; without a semester the limit is 3 and
                    // the fallback position is 0.
                    val maxScrollerPos = semesterBean?.maxWeek?.minus(3) ?: 3
                    val scrollerPos = if (nowWeek in 3..maxScrollerPos) {
                        nowWeek - 3
                    } else if (nowWeek in 0..2) {
                        0
                    } else {//=> maxScrollerPos
                        (semesterBean?.maxWeek ?: 1) - 1
                    }
                    scrollToPosition(scrollerPos)
                }
                binding.classTitleTag.rotation = 90f
            }
        }
    }

    internal fun loadClassBeans() {
        if (semesterBean != null && semesrerTimes != null) {
            (binding.classListPager.adapter as Class5Adapter?)?.apply {
                // Refreshes the pages with the current semester and period times, then spends one
                // check from markDelete's budget.
                refresh(semesterBean!!, semesrerTimes!!)
                if (markDelete > 0) {
                    markDelete()
                    markDelete--
                }
            }
        }
    }

    private fun addSemester() {
        activity?.apply {
            // Request code 102 is handled in onActivityResult by making the new semester current.
            this@SmClass5Fragment.startActivityForResult(Intent(this, AddSemesterActivity::class.java), 102)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes publish the returned semester on semesterLive, and only 102 also saves its id
        // as currentSemester; the non-null cast throws if the "bean" extra is missing.
        if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            val bean = data?.getParcelableExtra<SemesterBean>("bean") as SemesterBean
            DataLive.semesterLive.postValue(bean)
        } else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            val bean = data?.getParcelableExtra<SemesterBean>("bean") as SemesterBean
            MMKVUtils.put("currentSemester", bean.id)
            DataLive.semesterLive.postValue(bean)
        }
    }

    /**
     * Marked for Guava EventBus delivery of String events; configListener also calls it directly
     * with "vipLifeUpdate".
     */
    @Subscribe
    fun onEvent(cmd: String) {
    }


    /**
     * Links pager swipes to the week shown in the title and day header.
     */
    private class WeekPageChange(val fragment: SmClass5Fragment) : ViewPager2.OnPageChangeCallback() {
        /**
         * 当页面选中
         */
        override fun onPageSelected(position: Int) {
            (fragment.binding.classWeekSelect.adapter as WeekSelectAdapter?)?.apply {
                // Pages are zero-based and weeks one-based, so page 0 is week 1; upTitleView then
                // reads this value for the title text and the day row.
                nowWeek = position + 1
                fragment.upTitleView()
                SmReport.showNetWorkErr()
            }
        }
    }

}
