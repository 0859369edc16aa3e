/*
 * Shows a study-room home screen that counts down to the daily opening or closing time from
 * StudyData and, while the room is open, shows today's used study minutes against a daily maximum.
 * onViewCreated starts a one-second RxJava tick that calls upTimeShow, registers for
 * dayStudyChange events and wires the buttons, and onResume reloads today's usage from the Room
 * database. The fields startTime, endTime and nowUse are shared state: initTimes must run before
 * upTimeShow, and a nowUse of -1 marks usage as unknown so a later tick inside the open window
 * queries it again. onDestroyView disposes the tick and unregisters the subscription.
 */
package com.jalbedor.studytime.ui.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.core.view.updatePadding

import com.blankj.utilcode.util.ResourceUtils
import com.google.common.eventbus.Subscribe
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.module.three.callBack.SuggestionCallBack
import com.jalbedor.snmi_sugg.SuggestionActivity
import com.jalbedor.studytime.R
import com.jalbedor.studytime.adapter.TimeSelectAdapter
import com.jalbedor.studytime.data.StudyBean
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.data.room.StudyDB
import com.jalbedor.studytime.data.room.dao.todayUseTime
import com.jalbedor.studytime.databinding.StudyFragmentMainBinding
import com.jalbedor.studytime.event.StudyEvent
import com.jalbedor.studytime.ui.run.StudyRunActivity
import com.jalbedor.studytime.ui.statistical.StatisticalActivity
import com.jalbedor.smclass.utils.AdUtils
import com.jalbedor.studytime.utils.FormatUtils
import com.jalbedor.studytime.utils.MargrationDBUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.toast.XToast

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlin.random.Random
import kotlin.text.Charsets

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * 自习室模块
 */
class StudyFragment : SMFragment() {
    private val binding: StudyFragmentMainBinding by FragmentViewBinding(StudyFragmentMainBinding::class.java, this)
    /**
     * Handle of the one-second interval subscription, kept so it can be disposed before
     * re-creation and in onDestroyView.
     */
    var loop: Disposable? = null
    /**
     * Epoch milliseconds of today's opening and closing times, filled by initTimes.
     */
    var startTime = 0L
    var endTime = 0L
    /**
     * Today's usage from todayUseTime; upTimeShow divides it by 60 and labels the result in
     * minutes, -1 means not loaded yet and 0 shows only the start button.
     */
    var nowUse = -1

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Picks one random line from the submsg.list asset as the greeting text.
        val list = ResourceUtils.readAssets2List("submsg.list", Charsets.UTF_8.name())
        binding.studyMsg.text = list.random()
        initTimes()
        // Disposes any earlier ticker so a re-created view does not end up with two subscriptions
        // updating it.
        loop?.dispose()
        loop = Observable.interval(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Consumer<Long> {
                override fun accept(t: Long?) {
                    upTimeShow()
                }
            })
        StudyEvent.dayStudyChange.register(this)
        addListener()
        "msg_toast".markOne {
            binding.root.findViewById<ViewStub>(R.id.msg_toast).inflate()
        }
        (activity as SMActivity?)?.windowInsetsCompat?.observe(viewLifecycleOwner, {
            binding.mainTitle.updatePadding(top = it.stableInsetTop)
        })
        context?.also {
            // The adapter receives the saved init_start_time preference, or 45 when it was never
            // stored.
            binding.timeSelect.adapter = TimeSelectAdapter(it,
                StudyData.sp.getInt("init_start_time", 45))
        }
        binding.statistical.setOnClickListener {
            startActivity(Intent(context, StatisticalActivity::class.java))
            TagUtils.tryUp("btn_room_static")
        }
        binding.autoTest.setOnClickListener {
            autoInsert()
        }

        /**
         * 迁移源数据
         */
        GlobalScope.launch {
            MargrationDBUtils().margin()
        }
    }

    /**
     * Inserts 200 StudyBean rows whose start is now plus or minus 0 to 899 whole days and whose
     * length is 0 to 29 minutes; for example nextInt 3 with true gives now + 3 * 86,400,000 ms.
     * The day count times 86,400 stays within Int, and the 1000L makes the final product Long.
     */
    private fun autoInsert() {
        val now = System.currentTimeMillis()
        GlobalScope.launch {
            for (i in 1..200) {
                var timex = if (Random.nextBoolean()) {
                    now + Random.nextInt(900) * 24 * 60 * 60 * 1000L
                } else {
                    now - Random.nextInt(900) * 24 * 60 * 60 * 1000L
                }
                val studyDB = StudyDB.db.get()
                studyDB.studyDao().insert(StudyBean("",
                    "",
                    "",
                    timex,
                    timex + Random.nextInt(30) * 60 * 1000L))
            }
            // The toast must be shown on the main thread, and context may be null if the fragment
            // detached during the inserts.
            withContext(Dispatchers.Main) {
                context?.also {
                    XToast.info(it, "新增成功").show()
                }
            }
        }
    }

    /**
     * Parses StudyData's "H:m" strings into today's timestamps; a missing or non-numeric part
     * becomes 0, so "8:30" gives today 08:30:00.000 and "8" gives 08:00. One Calendar is reused,
     * so both values share today's date.
     */
    fun initTimes() {
        val calendar = Calendar.getInstance()
        StudyData.startTime.split(":").map { it.toIntOrNull() }.also {
            calendar.set(Calendar.HOUR_OF_DAY, it.getOrNull(0) ?: 0)
            calendar.set(Calendar.MINUTE, it.getOrNull(1) ?: 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            startTime = calendar.timeInMillis
        }
        StudyData.endTime.split(":").map { it.toIntOrNull() }.also {
            calendar.set(Calendar.HOUR_OF_DAY, it.getOrNull(0) ?: 0)
            calendar.set(Calendar.MINUTE, it.getOrNull(1) ?: 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            endTime = calendar.timeInMillis
        }
    }

    /**
     * Both entry points refuse to start a session once the progress bar has reached its maximum
     * and show the time-over dialog instead.
     */
    private fun addListener() {
        binding.gotoStudy.setOnClickListener {
            if (binding.studyTimePre.progress >= binding.studyTimePre.max) {
                showTiemOverMsg()
            } else {
                activity?.apply { StudyRunActivity.createStart(this) }
            }
        }
        binding.timeBgSpace.setOnClickListener {
            // The progress bar is visible only while the room is open and some time is already
            // used, so taps during countdowns do nothing.
            if (binding.studyTimePre.visibility == View.VISIBLE) {
                if (binding.studyTimePre.progress >= binding.studyTimePre.max) {
                    showTiemOverMsg()
                    return@setOnClickListener
                }
                activity?.apply { StudyRunActivity.createStart(this) }
            }
        }
    }

    /**
     * The Y button opens SuggestionActivity with the KF number and callback class name, then
     * records the btn_room_time_add tag.
     */
    private fun showTiemOverMsg() {
        activity?.also {
            YNDialog(it,
                "今天已累计自习${StudyData.maxTime}分钟了哦，自习室可使用时间已用完，辛苦啦，明天再来吧~",
                object : YNDialog.OnDefClick() {
                    override fun onY() {
                        Intent(it, SuggestionActivity::class.java).apply {
                            putExtra("kfNumber", ADConstant.KF_NUMBER)
                            putExtra("clzName", SuggestionCallBack::class.java.name)
                            it.startActivity(this)
                        }
                        TagUtils.tryUp("btn_room_time_add")
                    }
                }).setNBtn("知道了").setYBtn("反馈加时间").show()
        }
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarLightMode(activity)
        AdUtils.showBannerAd(activity,
            this.javaClass.simpleName,
            binding.flAd,
            binding.ivClose)
        // runBlocking holds the main thread until the query finishes; upTimeShow is posted back to
        // the UI thread because the block body runs on an IO thread.
        runBlocking(Dispatchers.IO) {
            val studyDB = StudyDB.db.get()
            nowUse = studyDB.studyDao().todayUseTime()
            initTimes()
            activity?.runOnUiThread {
                upTimeShow()
            }
        }
    }

    /**
     * Hides all four status views, then shows the ones matching where the current time falls
     * against the day's window, refreshing the countdown text each tick.
     */
    fun upTimeShow() {
        if (binding.timeBgSpace == null) {
            return
        }
        binding.timeBgSpace.visibility = View.GONE
        binding.gotoStudy.visibility = View.GONE
        binding.studyTimeSpace.visibility = View.GONE
        binding.studyTimePre.visibility = View.GONE

        val nowTime = System.currentTimeMillis()
        if (nowTime < startTime) {
            binding.timeBgSpace.visibility = View.VISIBLE
            val diff = (startTime - nowTime) / 1000
            binding.studyCountdown.text = FormatUtils.formatTimeSecond(diff)
            binding.studyTitle.text = "自习室开启倒计时"
        } else if (nowTime in startTime..endTime) {
            // No usage today yet shows only the start button, without the time panel.
            if (nowUse == 0) {
                binding.gotoStudy.visibility = View.VISIBLE
            } else {
                binding.timeBgSpace.visibility = View.VISIBLE
                binding.studyTimeSpace.visibility = View.VISIBLE
                binding.studyTimePre.visibility = View.VISIBLE
                // Usage unknown after an event reset, so it is reloaded synchronously, again
                // blocking the main thread.
                if (nowUse < 0) {
                    runBlocking(Dispatchers.IO) {
                        val studyDB = StudyDB.db.get()
                        nowUse = studyDB.studyDao().todayUseTime()
                    }
                }
                // For example a nowUse of 1500 gives progress 25 and the label 25分钟.
                binding.studyTimePre.progress = nowUse / 60
                binding.studyTimeNow.text = "${nowUse / 60}分钟"
            }
            val diff = (endTime - nowTime) / 1000
            binding.studyCountdown.text = FormatUtils.formatTimeSecond(diff)
            binding.studyTitle.text = "自习室关闭倒计时"
            binding.studyTimePre.max = StudyData.maxTime
            binding.studyTimeMax.text = "${StudyData.maxTime}分钟"
        } else if (nowTime > endTime) {
            binding.timeBgSpace.visibility = View.VISIBLE
            val diff = (startTime + (24 * 60 * 60 * 1000) - nowTime) / 1000
            binding.studyCountdown.text = FormatUtils.formatTimeSecond(diff)
            binding.studyTitle.text = "自习室开启倒计时"
        }
    }

    /**
     * Any String posted on dayStudyChange resets nowUse to -1 so the next tick inside the open
     * window re-queries usage, and re-applies the maximum from StudyData.
     */
    @Subscribe
    fun onEvent(cmd: String) {
        nowUse = -1
        binding.studyTimePre.max = StudyData.maxTime
        binding.studyTimeMax.text = "${StudyData.maxTime}分钟"
    }

    /**
     * Stops the ticker and the event subscription so neither calls into the binding after the view
     * is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        loop?.dispose()
        StudyEvent.dayStudyChange.unregister(this)
    }
}
