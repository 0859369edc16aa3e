/*
 * Runs a timed study session screen whose progress is a list of (start, end) millisecond pairs; an
 * entry whose end is null means timing is running. The list lives in a companion LiveData, so it
 * outlives a single activity instance and can be reopened later. A one-second Rx interval calls
 * loopAnim, which redraws the remaining time against maxTime, counts down the automatic resume
 * while paused, and ends the session through showStopDialog once the budget is used up. The theme
 * preference picks one of two view bindings, and the run* helpers read that same preference to
 * reach the active layout. Background music plays through a companion ExoPlayer backed by an LRU
 * disk cache, and saveStudyData writes one Room row, clears the list and releases the player.
 */
package com.jalbedor.studytime.ui.run

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.VibrateUtils
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerFactory
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.source.ExtractorMediaSource
import com.google.android.exoplayer2.source.LoopingMediaSource
import com.google.android.exoplayer2.source.TrackGroupArray
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.dialog.MessagePopWindow
import com.jalbedor.module.three.dialog.ShareViewDialog
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.module.amap.AMapLocation
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.studytime.R
import com.jalbedor.studytime.anim.LoopTransition
import com.jalbedor.studytime.data.StudyBean
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.data.ThemeStyle
import com.jalbedor.studytime.data.ThemeStyleType
import com.jalbedor.studytime.data.room.StudyDB
import com.jalbedor.studytime.data.room.dao.todayDatas
import com.jalbedor.studytime.data.room.dao.todayUseTime
import com.jalbedor.studytime.databinding.StudyActRun2Binding
import com.jalbedor.studytime.databinding.StudyActRunBinding
import com.jalbedor.studytime.databinding.StudyShareBinding
import com.jalbedor.studytime.dialog.MusicSelectDialog
import com.jalbedor.studytime.dialog.ThemeSelectDialog
import com.jalbedor.studytime.utils.FormatUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.toast.XToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.jessyan.autosize.internal.CustomAdapt

/**
 * Implements CustomAdapt for AutoSize scaling and MusicSelectDialog.CallBack so the music picker
 * can report a new choice through back().
 */
class StudyRunActivity : SMActivity(), CustomAdapt, MusicSelectDialog.CallBack {

    /**
     * Both bindings are created lazily by the delegate, but configView passes only the one
     * matching the theme to setContentView.
     */
    private val binding: StudyActRunBinding by ActivityViewBinding(StudyActRunBinding::class.java, this)
    private val binding2: StudyActRun2Binding by ActivityViewBinding(StudyActRun2Binding::class.java, this)

    /**
     * Holds the same list object as studyListData, so changes made here are visible to the
     * companion and to autoStart.
     */
    private lateinit var times: MutableList<Pair<Long, Long?>>

    /**
     * The one-second ticker that drives loopAnim; it is disposed in showStopDialog and in
     * onDestroy.
     */
    private var loop: Disposable? = null

    /**
     * Last epoch minute in which randomMsg ran, so the message changes at most once per minute.
     */
    private var cacheMinutes: Long = 0
    /**
     * Session budget in ms; loopAnim returns early while it is 0.
     */
    private var maxTime = 0L


    companion object {
        /**
         * Kept in the companion so music can continue across activity instances; createStart
         * releases it so that onCreate builds a fresh one.
         */
        var player: ExoPlayer? = null
        /**
         * Set by the stop button and cleared by onY or when timing runs; onPause saves the session
         * only while it is true.
         */
        private var actIsStop = false
        /**
         * Wall-clock ms at which loopAnim first saw the current pause; 0 means no pause has been
         * recorded yet.
         */
        private var pauseTime = 0L
        private val studyListData = MutableLiveData<MutableList<Pair<Long, Long?>>>()

        /**
         * Created once per process, under the external app cache path, evicting
         * least-recently-used entries beyond 100 MiB.
         */
        private val fileCache = SimpleCache(
            File(
                PathUtils.getExternalAppCachePath(),
                "study/mp3"
            ), LeastRecentlyUsedCacheEvictor(100 * 1024 * 1024L)
        )

        /**
         * Begins a new session with an empty segment list, so onCreate will call startTiming.
         */
        fun createStart(act: Activity) {
            studyListData.value = ArrayList()
            player?.release()
            player = null
            act.startActivity(Intent(act, StudyRunActivity::class.java))
            TagUtils.tryUp(
                "btn_room_enter",
                TimeUtils.getNowString(TimeUtils.getSafeDateFormat("HH"))
            )
        }

        /**
         * Reopens the screen only when a session already has segments, that is, one that is still
         * running or paused.
         */
        fun autoStart(act: Activity) {
            if (!studyListData.value.isNullOrEmpty()) {
                act.startActivity(Intent(act, StudyRunActivity::class.java))
            }
        }


    }

    /**
     * In portrait AutoSize scales by width; in landscape it scales by height, against the 450 dp
     * design size below.
     */
    override fun isBaseOnWidth(): Boolean {
        return ScreenUtils.isPortrait()
    }

    override fun getSizeInDp(): Float {
        return 450f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The orientation is applied from the preference before any view is bound.
        if (StudyData.sp.getBoolean("run_is_land", false)) {
            ScreenUtils.setLandscape(this)
            TagUtils.tryUp("btn_room_screen", "横")
        } else {
            ScreenUtils.setPortrait(this)
            TagUtils.tryUp("btn_room_screen", "竖")
        }
        //初始化计时器
        times = studyListData.value ?: run {
            studyListData.value = ArrayList()
            studyListData.value!!
        }

        //绑定播放器
        if (player == null)
            // A player is created only when none is left from an earlier instance, so music that
            // is already playing keeps going.
            player = ExoPlayerFactory.newSimpleInstance(Utils.getApp(), DefaultTrackSelector())
        player?.addListener(playerListener)
        // Configured minutes converted to ms; the default of 45 gives 2,700,000.
        maxTime = StudyData.sp.getInt("init_start_time", 45 ) * 60 * 1000L
        // Caps the budget by the daily allowance minus today's recorded seconds. For example, an
        // allowance of 120 min with 100 min used leaves 1,200,000 ms, which is below 45 min, so
        // that becomes maxTime. Until this query finishes, loopAnim uses the uncapped value. A
        // negative result ends the session on the next tick.
        GlobalScope.launch(Dispatchers.IO) {
            val time = StudyDB.db.get().studyDao().todayUseTime() * 1000
            maxTime = if (StudyData.maxTime * 60 * 1000L - time > maxTime) {
                maxTime
            } else {
                StudyData.maxTime * 60 * 1000L - time
            }
        }

        //添加计时器
        loop = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                loopAnim()
            }

        // Views are bound before startTiming, because startTiming reaches the themed views through
        // getMediaSource and upBtnState.
        configView()


        // An empty list marks a new session; a non-empty one is a reopened session and is left as
        // it is.
        if (times.isEmpty()) {
            startTiming()
        }

        // Draws once right away so the remaining time shows before the first tick.
        loopAnim()

        // When the system bars reappear, the motion layout is reset to its start; completing the
        // transition at progress 1 enters full screen again.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            if (it == View.SYSTEM_UI_FLAG_VISIBLE) {
                runMainAnim().setProgress(0F)
            }
        }
        fullScreen()

        // A reopened session that is still running restarts music from the stored preference.
        if (getNowRun()) {
            getMediaSource()?.let {
                player?.prepare(it)
                player?.playWhenReady = true
            }
            preMusicBtn()
        }

    }

    /**
     * Sets content for the current theme and rewires every listener onto the new views. The theme
     * dialog calls it again, so each call starts from the preferences rather than from earlier
     * view state.
     */
    fun configView() {
        if (StudyData.sp.getString("theme_style", ThemeStyle.S3.name) == ThemeStyle.S3.name) {
            binding(binding2)
        } else {
            binding(binding)
        }

        //添加初始状态
        if (StudyData.sp.getBoolean("run_is_land", false)) {
            // In landscape the orientation button icon is rotated by -90 degrees.
            runMoreBinding().moreScreenHV.rotation = -90f
        }
        randomMsg()
        highlight(StudyData.sp.getBoolean("long_light", true))
        addListener()
        upBtnState()
        // Hidden here; loopAnim shows it only while paused.
        runFunBinding().studyFunPauseShow.visibility = View.INVISIBLE
        runMain2Binding()?.runMsg?.text = msgs.random()

        // Re-enters full screen whenever a transition settles at its end state.
        runMainAnim().setTransitionListener(object : MotionLayout.TransitionListener {
            override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {
                motionLayout?.let {
                    if (it.progress == 1F) {
                        fullScreen()
                    }
                }
            }

            override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
            }

            override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {
            }

            override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {
            }
        })
    }

    /**
     * S3 maps to binding2, while S2 and any other value map to binding. The helpers below follow
     * the same mapping. runMainBinding and runTextBinding return null for S3, and runMain2Binding
     * returns null otherwise, so callers use ?. to update only the views that exist in the active
     * layout.
     */
    private fun runMainAnim() = when (StudyData.sp.getString("theme_style", ThemeStyle.S3.name)) {
        ThemeStyle.S3.name -> {
            binding2.mainAnim
        }
        ThemeStyle.S2.name -> {
            binding.mainAnim
        }
        else -> {
            binding.mainAnim
        }
    }

    private fun runMoreBinding() = when (StudyData.sp.getString("theme_style", ThemeStyle.S3.name)) {
        ThemeStyle.S3.name -> {
            binding2.studyRunMore
        }
        ThemeStyle.S2.name -> {
            binding.studyRunMore
        }
        else -> {
            binding.studyRunMore
        }
    }

    private fun runFunBinding() = when (StudyData.sp.getString("theme_style", ThemeStyle.S3.name)) {
        ThemeStyle.S3.name -> {
            binding2.studyRunFun
        }
        ThemeStyle.S2.name -> {
            binding.studyRunFun
        }
        else -> {
            binding.studyRunFun
        }
    }

    private fun runMainBinding() = when (StudyData.sp.getString("theme_style", ThemeStyle.S3.name)) {
        ThemeStyle.S3.name -> {
            null
        }
        ThemeStyle.S2.name -> {
            binding.studyRunMain
        }
        else -> {
            binding.studyRunMain
        }
    }

    private fun runMain2Binding() = when (StudyData.sp.getString("theme_style", ThemeStyle.S3.name)) {
        ThemeStyle.S3.name -> {
            binding2.studyRunMain
        }
        ThemeStyle.S2.name -> {
            null
        }
        else -> {
            null
        }
    }

    private fun runTextBinding() = when (StudyData.sp.getString("theme_style", ThemeStyle.S3.name)) {
        ThemeStyle.S3.name -> {
            null
        }
        ThemeStyle.S2.name -> {
            binding.studyRunText
        }
        else -> {
            binding.studyRunText
        }
    }

    /**
     * The hint popup is anchored to a view, so it is shown only once the window is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        "show_study_mark".markOne {
            showMark()
        }
    }

    private fun showMark() {
        MessagePopWindow(this, "此处可设置屏幕常亮和横竖屏模式")
            .showBR(runMoreBinding().moreHighlight)
    }

    /**
     * Reads the asset list again on every call; with the S3 layout there is no text binding, so
     * the chosen line is not shown.
     */
    private fun randomMsg() {
        val list = ResourceUtils.readAssets2List("submsg.list", Charsets.UTF_8.name())
        runTextBinding()?.studyMsg?.text = list.random()
    }

    /**
     * Only state changes are handled. When READY and playing, the music icon's motion runs from
     * progress 0 with LoopTransition attached; when READY and not playing, LoopTransition is
     * detached from that layout.
     */
    private val playerListener = object : Player.EventListener {
        override fun onLoadingChanged(isLoading: Boolean) {
        }

        override fun onSeekProcessed() {
        }

        override fun onPlayerError(error: ExoPlaybackException) {
        }

        override fun onTracksChanged(
            trackGroups: TrackGroupArray,
            trackSelections: TrackSelectionArray
        ) {
        }

        override fun onPositionDiscontinuity(reason: Int) {
        }

        override fun onRepeatModeChanged(repeatMode: Int) {
        }

        override fun onTimelineChanged(timeline: Timeline, reason: Int) {

        }

        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        }

        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            if (Player.STATE_READY == playbackState) {
                runFunBinding().studyAnimMusic.animMusic.let {
                    if (playWhenReady) {
                        it.setTransitionListener(LoopTransition())
                        it.setProgress(0F)
                        it.transitionToEnd()
                    } else {
                        it.setTransitionListener(null)
                    }
                }
            }
        }

    }

    /**
     * The stored path "none" means music is off: the icon is cleared and null is returned, so
     * callers skip prepare. Any other path gets ApiUtils.host and is read through fileCache
     * wrapped in a LoopingMediaSource, so a track loaded once can be served from disk and repeats
     * without end.
     */
    private fun getMediaSource(): LoopingMediaSource? {
        val url = StudyData.sp.getString(
            "music_path",
            "http://media.example/6b405eaa-2a39-40f2-93ad-9386d6b36656.mp3"
        )
        if (url == "none") {
            runFunBinding().studyAnimMusic.imageIcon.setImageDrawable(null)
            return null
        }
        preMusicBtn()
        return LoopingMediaSource(
            ExtractorMediaSource.Factory(
                CacheDataSourceFactory(
                    fileCache,
                    DefaultHttpDataSourceFactory("sm_study")
                )
            ).createMediaSource(Uri.parse(ApiUtils.host(url)))
        )
    }

    /**
     * Loads the stored icon path, after ApiUtils.host, into the music button.
     */
    private fun preMusicBtn() {
        Glide.with(runFunBinding().studyAnimMusic.imageIcon)
            .load(
                ApiUtils.host(StudyData.sp.getString(
                    "music_path_icon",
                    "http://media.example/8be6fd1d-4511-4940-bd70-25ec3c974414.png"
                ))
            )
            .into(runFunBinding().studyAnimMusic.imageIcon)
    }

    override fun onResume() {
        super.onResume()
        // After saveStudyData clears the list, getNowTime is 0 and returning to this screen closes
        // it.
        if (getNowTime() == 0L) {
            finish()
        }

    }

    /**
     * Shows either the running or the paused indicator on whichever main layout exists, and swaps
     * the pause button image to match.
     */
    private fun upBtnState() {
        val isRun = getNowRun()
        val pauseState = if (isRun) View.INVISIBLE else View.VISIBLE
        val startState = if (isRun) View.VISIBLE else View.INVISIBLE
        runMainBinding()?.studyStatePause?.visibility = pauseState
        runMainBinding()?.studyStateStart?.visibility = startState
        runMain2Binding()?.studyStatePause?.visibility = pauseState
        runMain2Binding()?.studyStateStart?.visibility = startState
        runFunBinding().studyFunPause.setImageResource(
            if (isRun) {
                R.drawable.study_fun_pause
            } else {
                R.drawable.study_fun_start
            }
        )

        if (isRun) {
            // Running again cancels an earlier stop request, so a later onPause does not save.
            actIsStop = false
        }

    }

    //暂停最长秒数，超时自动继续计时
    private val MaxPauseTime = 180
    /**
     * Runs every tick. For example, with maxTime 2,700,000 and 900,000 ms elapsed, sh is
     * 1,800,000, the circle shows 66.7, and the text formats 1800 seconds.
     */
    private fun loopAnim() {

        val nowTime = getNowTime()
        if (maxTime == 0L) return
        val sh = maxTime - nowTime
        if (sh <= 0) {
            showStopDialog()
            return
        }
        val h = sh.toFloat() / maxTime
        runMainBinding()?.studyMainPreCircle?.progress = h * 100

        runMainBinding()?.runTime?.text = FormatUtils.formatTimeSecond((maxTime - nowTime) / 1000)
        runMain2Binding()?.runTime?.text = FormatUtils.formatTimeSecond((maxTime - nowTime) / 1000)


        // Epoch minutes; when the minute rolls over, a new message is picked.
        val nm = System.currentTimeMillis() / 1000 / 60
        if (nm != cacheMinutes) {
            cacheMinutes = nm
            randomMsg()
        }

        // While paused, the first tick stamps pauseTime and later ticks count down from it. After
        // 65 s, time is 115 and shows "01:55". At 3 s left the phone vibrates for 1.5 s. At 0 or
        // below, startTiming resumes, without the pause limit that the button enforces.
        if (!getNowRun()) {
            if (pauseTime == 0L) {
                pauseTime = System.currentTimeMillis()
            }
            val time = MaxPauseTime - (System.currentTimeMillis() - pauseTime) / 1000
            runFunBinding().studyFunPauseShow.text =
                String.format("%02d:%02d", time % 3600 / 60, time % 60)
            if (time == 3L) {
                VibrateUtils.vibrate(1500)
            } else if (time <= 0L) {
                startTiming()
            }
            runFunBinding().studyFunPauseShow.visibility = View.VISIBLE
            // Swiping the motion layout is blocked while paused and allowed again once running.
            runMainAnim().setInteractionEnabled(false)
        } else {
            pauseTime = 0L
            runFunBinding().studyFunPauseShow.visibility = View.INVISIBLE
            runMainAnim().setInteractionEnabled(true)
        }

    }

    /**
     * Pool for the S3 layout's runMsg text, chosen once in each configView.
     */
    private val msgs = mutableListOf(
        "加油，你做得到的！",
        "放下手机，认真学习",
        "坚持！坚持！坚持！",
        "专注学习，不负韶华",
        "别放弃！",
        "别盯着我看，看书！",
        "现在最重要的是学习！",
        "自习室承载你的梦想",
        "不要分心！",
        "努力会有回报",
    )

    /**
     * Opens a new segment at the current time and restarts music. pauseTime is reset so that the
     * next pause gets a full countdown.
     */
    private fun startTiming() {
        pauseTime = 0
        times.add(System.currentTimeMillis() to null)
        getMediaSource()?.let {
            player?.prepare(it)
            player?.playWhenReady = true
        }
        upBtnState()

    }

    /**
     * Ensures the end-of-budget work runs once, even if the ticker fires again before it is
     * disposed; stopTiming still runs on every call.
     */
    private var isShowStop = false
    /**
     * Closes any open segment, stops the ticker and the player, and saves; no dialog is shown
     * here.
     */
    private fun showStopDialog() {
        stopTiming()
        if (isShowStop) return
        isShowStop = true
        loop?.dispose()
        player?.stop()
        TagUtils.tryUp("study_over")
        saveStudyData()
    }

    /**
     * Sums all segment lengths, measuring an open segment up to now. For example,
     * [(0,60000),(120000,null)] at 150000 gives 60000 + 30000 = 90000.
     */
    fun getNowTime(): Long {
        var result = 0L
        times.forEach { p ->
            val end = p.second ?: System.currentTimeMillis()
            result += end - p.first
        }
        return result
    }

    /**
     * True when any segment is still open.
     */
    private fun getNowRun(): Boolean {
        if (times.isEmpty()) return false
        times.forEach { p ->
            if (p.second == null) return true
        }
        return false
    }

    private fun addListener() {
        runMoreBinding().moreScreenHV.setOnClickListener {
            // changeSpB returns the new value, and true means landscape; full screen is posted so
            // it runs after the orientation request.
            if (changeSpB("run_is_land")) {
                ScreenUtils.setLandscape(this)
            } else {
                ScreenUtils.setPortrait(this)
            }
            window.decorView.post { fullScreen() }
        }

        runMoreBinding().moreHighlight.setOnClickListener {
            // The toggled long_light value; true keeps the screen on.
            val isDark = changeSpB("long_light")
            highlight(isDark)
        }

        runMoreBinding().moreShare.setOnClickListener {
            shareStudy {

            }
        }

        runMoreBinding().moreTheme.setOnClickListener {
            ThemeSelectDialog(this).apply {
                call = object : ThemeSelectDialog.CallBack {
                    override fun back() {
                        // The theme dialog's callback rebuilds the whole screen for the new
                        // layout.
                        configView()
                    }
                }
                show()
            }
            TagUtils.tryUp("btn_room_theme")
        }

        runFunBinding().studyFunMusic.setOnClickListener {
            // The music picker opens only while timing runs.
            if (!getNowRun()) {
                XToast.warning(this, "暂停中").show()
                return@setOnClickListener
            }
            val dialog = MusicSelectDialog(this)
            dialog.call = this@StudyRunActivity
            dialog.show()
        }

        runFunBinding().studyFunPause.setOnClickListener {
            // Each resume appends a segment, so after the first start plus three resumes the list
            // holds 4 entries and the next click is refused. That allows three pauses.
            if (times.size > 3) {
                XToast.warning(it.context, "进入自习室最多暂停3次").show()
                TagUtils.tryUp("study_pause_3")
                return@setOnClickListener
            }
            runMainAnim().setInteractionEnabled(false)
            if (getNowRun()) {
                stopTiming()
            } else {
                startTiming()
            }
            upBtnState()
            TagUtils.tryUp("btn_room_pause")
        }

        runFunBinding().studyFunStop.setOnClickListener {
            // Records the stop intent first, then shows the same confirmation as the back key.
            actIsStop = true
            onBackPressed()
        }
    }

    /**
     * Called after a music choice: the preference is re-read, and "none" makes getMediaSource
     * return null, which just pauses playback.
     */
    override fun back() {
        getMediaSource()?.let {
            player?.prepare(it)
            player?.playWhenReady = true
        } ?: let {
            player?.playWhenReady = false
        }
    }

    /**
     * When true, the button is tinted orange and the window keeps the screen on; when false, the
     * tint is white on S3 and gray otherwise, and the flag is cleared.
     */
    private fun highlight(isDark: Boolean) {
        val style = ThemeStyle.instance(
            StudyData.sp.getString(
                "theme_style",
                ThemeStyle.S3.name
            ) ?: ThemeStyle.S3.name
        )
        if (isDark) {
            runMoreBinding().moreHighlight.setColorFilter(0xFFFD9A3D.toInt())
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            TagUtils.tryUp("btn_room_screen", "on")
        } else {
            if(style == ThemeStyle.S3){
                runMoreBinding().moreHighlight.setColorFilter(Color.WHITE)
            }else{
                runMoreBinding().moreHighlight.setColorFilter(Color.GRAY)
            }
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            TagUtils.tryUp("btn_room_screen", "off")
        }
    }

    /**
     * forEach keeps the last open segment it finds; that segment is removed and a closed copy is
     * appended at the end, so order changes while getNowTime's sum does not. Music is paused
     * rather than stopped, so the prepared source stays in place.
     */
    private fun stopTiming() {
        var ic: Pair<Long, Long?>? = null
        times.forEach { i ->
            if (i.second == null) {
                ic = i
            }
        }
        ic?.let {
            times.remove(it)
            times.add(it.copy(second = System.currentTimeMillis()))
        }
        player?.playWhenReady = false
    }

    /**
     * Builds a share card: createView fills in the user profile and cached location, and setView
     * fills in the session and history numbers.
     */
    private fun shareStudy(onDismissed: () -> Unit) {
        object : ShareViewDialog(this) {

            private val shareBinding = StudyShareBinding.inflate(LayoutInflater.from(this@StudyRunActivity))

            override fun createView(): View {
                UserInfoUtils.userInfo()?.let {
                    Glide.with(shareBinding.shareUserImg).load(it.headimgurl)
                        .into(shareBinding.shareUserImg)
                    shareBinding.shareUserNick.text = it.nickname
                }
                AMapLocation.cacheLocation {
                    shareBinding.shareLocation.text = it
                }
                return shareBinding.root
            }

            override fun setView() {
                // Whole minutes of active time; 90000 ms gives 1.
                val nowTime = getNowTime() / 1000 / 60
                val number =
                    StudyDB.db.get().studyDao().todayDatas().size

                // Streak count: starting from yesterday's midnight, each earlier 24-hour window
                // holding at least one record adds a day, and the first empty window stops the
                // loop. With records yesterday and the day before but none three days ago, day
                // becomes 3, counting today.
                val dc = Calendar.getInstance()
                dc.set(Calendar.HOUR_OF_DAY, 0)
                dc.set(Calendar.MINUTE, 0)
                dc.set(Calendar.SECOND, 0)
                dc.set(Calendar.MILLISECOND, 0)
                dc.add(Calendar.HOUR_OF_DAY, -24)
                var day = 1

                while (true) {
                    val ltime = dc.time.time
                    val datas = StudyDB.db.get()
                        .studyDao()
                        .findTiemSpace(ltime, ltime + 1000 * 60 * 60 * 24L)
                    if (datas.isEmpty()) {
                        break
                    }
                    day++
                    dc.add(Calendar.HOUR_OF_DAY, -24)
                }

                GlobalScope.launch(Dispatchers.Main) {
                    shareBinding.shareDuration.text = nowTime.toString()
                    // Adds one for the current session, which is not stored yet.
                    shareBinding.shareNumber.text = (number + 1).toString()
                    shareBinding.shareDay.text = day.toString()
                }
            }

        }.apply {
            // The first dismissal on each calendar date stores that date and shows a message;
            // later dismissals on the same date are silent.
            setOnDismissListener {
                onDismissed()
                val now = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
                if (now != StudyData.sp.getString("study_one_day_share", "")) {
                    StudyData.sp.encode("study_one_day_share", now)
                    XToast.info(this@StudyRunActivity, "今日首次分享成功，增加30分钟自习时长")
                        .show()
                }
            }
            show()
        }
        TagUtils.tryUp("btn_room_share")
    }

    override fun onPause() {
        super.onPause()
        // Saves only after the stop button was pressed and not cancelled with onY.
        if (actIsStop) {
            saveStudyData()
        }
    }

    /**
     * Guarded by the monitor in saveStudyData, so each activity instance inserts at most one row.
     */
    private var isSaveStudy = false

    /**
     * The DB work runs on IO under the activity's monitor, so overlapping calls such as onN and
     * onPause insert at most once. Sessions under 60 s are not stored. The row ends at start plus
     * active time, which leaves pauses out: starting at 0 with 30 active minutes and a 5 minute
     * pause, it ends at 30 min. Every call then clears the shared list and releases the player on
     * main.
     */
    private fun saveStudyData() {
        GlobalScope.launch(Dispatchers.IO) {
            synchronized(this@StudyRunActivity) {
            if (!isSaveStudy) {
                isSaveStudy = true
                var nowTime = getNowTime()
                val startTime = times.firstOrNull()?.first ?: 0L

                if (nowTime >= 60000) {
                    StudyDB.db.get().studyDao().insert(
                        StudyBean(
                            "",
                            "",
                            "",
                            startTime,
                            startTime + nowTime
                        )
                    )
                    TagUtils.tryUp("load_room_time", FormatUtils.formatTimeSecond(nowTime / 1000))
                }
            }
            }
            withContext(Dispatchers.Main) {
                times.clear()
                player?.release()
                player = null
            }
        }

    }

    /**
     * The ticker is stopped and the listener detached, but the companion player is not released,
     * so music can outlive this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        loop?.dispose()
        player?.removeListener(playerListener)
    }

    /**
     * Asks every time. onN saves and finishes, while onY keeps the session going.
     */
    override fun onBackPressed() {
        TagUtils.tryUp("btn_room_close_alert")
        YNDialog(this, "您的自习时长未达到设定目标，是否放弃？如果放弃，当初何必努力？",
            object : YNDialog.OnDefClick() {
                override fun onY() {
                    // Keeping on cancels the stop, so leaving the screen later does not end the session.
                    actIsStop = false
                }

                override fun onN() {
                    TagUtils.tryUp("study_quick_exit")
                    saveStudyData()
                    finish()
                }
            }
        ).setYBtn("我要坚持").setNBtn("仍要放弃").show()
    }


    /**
     * Used for S2 and any other value. Color-type styles paint the background, wave and progress
     * card with style.value, while other types keep the layout defaults. Text and the tag icon
     * take style.textColor.
     */
    fun binding(viewBinding: StudyActRunBinding) {
        val style = ThemeStyle.instance(
            StudyData.sp.getString(
                "theme_style",
                ThemeStyle.S3.name
            ) ?: ThemeStyle.S3.name
        )
        when (style.style) {
            ThemeStyleType.COLOR -> {
                viewBinding.mainAnim.setBackgroundColor(style.value)
                viewBinding.studyRunMain.wave.bgColor = style.value
                viewBinding.studyRunMain.wave.waveColor(style.waveColor)
                viewBinding.studyRunMain.studyMainPreBg.setCardBackgroundColor(style.value)
            }
            else -> {

            }
        }

        viewBinding.studyRunMore.moreTheme.imageTintList = ColorStateList.valueOf(Color.BLACK)

        viewBinding.studyRunText.studyMsg.setTextColor(style.textColor)
        viewBinding.studyRunText.studyTag.imageTintList = ColorStateList.valueOf(style.textColor)

        setContentView(viewBinding.root)
    }

    /**
     * The S3 layout: enters full screen and tints the controls white before setting content.
     */
    fun binding(viewBinding: StudyActRun2Binding) {
        fullScreen()

        viewBinding.studyRunFun.studyAnimMusic.imageIcon.backgroundTintList =
            ColorStateList.valueOf(Color.WHITE)
        viewBinding.studyRunFun.studyFunPause.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.studyRunFun.studyFunStop.imageTintList = ColorStateList.valueOf(Color.WHITE)

        viewBinding.studyRunMore.moreShare.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.studyRunMore.moreScreenHV.imageTintList = ColorStateList.valueOf(Color.WHITE)
        viewBinding.studyRunMore.moreTheme.imageTintList = ColorStateList.valueOf(Color.WHITE)

        setContentView(viewBinding.root)

    }

    /**
     * Flips a boolean preference that defaults to false, stores it, and returns the new value; an
     * absent key becomes true.
     */
    fun changeSpB(key: String): Boolean {
        val v = StudyData.sp.getBoolean(key, false)
        StudyData.sp.encode(key, !v)
        return !v
    }

    /**
     * Applies dark status bar mode, a translucent status bar and full screen; it is called after
     * rebinding, orientation changes and completed transitions.
     */
    fun fullScreen() {
        StatusBarUtils.setStatusBarDarkMode(this)
        //设置透明状态栏
        StatusBarUtils.translucent(this)
        StatusBarUtils.fullScreen(this)
    }
}
