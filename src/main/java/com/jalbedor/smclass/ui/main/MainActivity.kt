/*
 * Hosts the app's main tabbed screen and runs its start-up tasks. onCreate handles the launching
 * intent through openView, builds the pager and tab strip in configView, runs first-run and
 * once-per-day tasks keyed in MMKV, then selects the requested page. The tabs are rebuilt each
 * time DataLive.themeChange emits, so a page requested before they exist is held in pendingPage
 * and applied after the next rebuild. onNewIntent reuses openView and setPage. onActivityResult
 * chains picture pick, crop and table recognition through ExportClassPop.REQ_CODE, request 105 and
 * reqTableToClassBean.
 */
package com.jalbedor.smclass.ui.main

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.core.view.get
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.subutil.util.ClipboardUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.TimeUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.common.eventbus.Subscribe
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.baselibrary.activity.SmBaseActivityBean
import com.jalbedor.baselibrary.event.UserEvent
import com.jalbedor.lib.ad.AdManager
import com.jalbedor.lib.ad.NewInteractionExpressUtils
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.lib.utils.HelpUtils
import com.jalbedor.login.ui.UVerifyPhoneActivity
import com.jalbedor.login.ui.UserLoginActivity
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.amap.AMapLocation
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.dialog.SmLoadingDialog
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.company.utils.LoginUtils
import com.jalbedor.module.three.dialog.NetWorkPop
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.sm_fl.activity.HomaMainActivity
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.http.NetWork
import com.jalbedor.smclass.data.http.bean.OcrRep
import com.jalbedor.smclass.data.http.bean.OcrResq
import com.jalbedor.smclass.databinding.ClassActivityMainBinding
import com.jalbedor.smclass.dialog.CupPictureMsgDialog
import com.jalbedor.smclass.dialog.ExportClassPop
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.ui.autoinsert.AutoInsertActivity
import com.jalbedor.smclass.ui.bg.LoadHttpBg
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.utils.ClassImportUtil
import com.jalbedor.smclass.utils.DeepLinkUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.jalbedor.smclass.utils.ViewUtils
import com.jalbedor.studytime.ui.run.StudyRunActivity
import com.jalbedor.subscribe.dialog.SubDialog
import com.jalbedor.subscribe.ui.widget.upDateSubscribeAll
import com.xuexiang.xui.utils.StatusBarUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import me.jessyan.autosize.AutoSize
import me.jessyan.autosize.AutoSizeConfig
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import skin.support.content.res.SkinCompatResources

/**
 * Registers on UserEvent.STATE in onCreate and unregisters in onDestroy, so onEvent is wired for
 * that span of the activity's life.
 */
class MainActivity : SMActivity() {
    val name = "main"
    /**
     * The current mediator, kept so the next theme change can detach it before a new one is
     * attached.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * A page index that setPage could not select because no tab had that index yet. The
     * themeChange observer reads and clears it after reattaching the mediator, so only the latest
     * such request is remembered.
     */
    private var pendingPage: Int? = null
    /**
     * configView and setPage reach the pager (classActFragment) and the tab strip (classTablayout)
     * through this binding.
     */
    private val binding: ClassActivityMainBinding by ActivityViewBinding(ClassActivityMainBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AutoSize.checkAndInit(application)
        StatusBarUtils.translucent(this)
        openView(intent)
        configView()
        //初次安装
        if (MMKVUtils.getBoolean("currentSemester_first_insert", true)) {
            // The flag is cleared before the database work runs, so the default semester is not
            // attempted again on a later launch, even if this attempt inserts nothing.
            MMKVUtils.put("currentSemester_first_insert", false)

            val bean = SemesterBeanUtils.createDef()
            // The first block inserts the default semester only when the table is empty, and
            // returns the insert result or null. That value arrives as it in the second block, so
            // an existing semester leaves currentSemester unchanged.
            ThreadUtils.backToMain({
                if (ClassDB.db.semesterDao().size() == 0L) {
                    ClassDB.db.semesterDao().insert(bean)
                } else {
                    null
                }
            }) {
                if (it != null) {
                    MMKVUtils.put("currentSemester", it.toInt())
                    updataAppDataAll()
                }
                "first_insert_class".markOne {
                    startActivity(Intent(this, AutoInsertActivity::class.java))
                }
            }
        }
        //首次打开APP
        if (MMKVUtils.getBoolean("first_open", true)) {
            TagUtils.tryUp("first_open")
            MMKVUtils.put("first_open", false)
        }
        //加载背景图
        loadRecommendedBg()
        //显示活动弹窗
        showSubDialog()
        //粘贴导入
        runOnUiThread {
            // Clipboard text containing this app's package name is imported as a deep link. The
            // clipboard is then replaced with empty text, which cannot contain the package name,
            // so the same text is not imported on a later launch.
            val copyStr = ClipboardUtils.getText()?.toString()
            if (copyStr != null) {
                if (copyStr.contains(AppUtils.getAppPackageName())) {
                    ClassImportUtil(null).importDeepLink(copyStr)
                    ClipboardUtils.copyText("")
                }
            }
        }
        //更新小部件
        val dateStr = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyy-MM-dd"))
        // The stored value is a yyyy-MM-dd string, so the widget refresh and the load-time tag
        // happen at most once per calendar day, on that day's first onCreate.
        if (MMKVUtils.getString("widget_up_last_time", "") != dateStr) {
            MMKVUtils.put("widget_up_last_time", dateStr)
            updataAppDataAll()
            val calendar = Calendar.getInstance()
            // The minute is rounded down to a half-hour bucket. For example, 14:47 tags
            // load_first_time:14:30 and 9:05 tags load_first_time:9:0. 14:30 itself falls in the 0
            // bucket because the test is <= 30.
            val min = if (calendar[Calendar.MINUTE] <= 30) 0 else 30

            TagUtils.tryUp("load_first_time:${calendar[Calendar.HOUR_OF_DAY]}:$min")
        }
        //启动次数
        val startApp = MMKVUtils.getInt("start_app", 0)
        // Counts every onCreate, including ones caused by the activity being recreated.
        MMKVUtils.put("start_app", startApp + 1)
        //添加指定不动态适配的Activity
        addAutoSizeIgnoreAct()
        //预缓存地址
        AMapLocation.cacheLocation { }
        //订阅日程
        upDateSubscribeAll()
        //企业初始化
        com.blankj.utilcode.util.ThreadUtils.executeByIo(object :
            com.blankj.utilcode.util.ThreadUtils.SimpleTask<Any>() {
            // LoginUtils.init runs on the blankj IO pool, off the main thread. The returned value
            // is not used, and onSuccess does nothing with it.
            override fun doInBackground(): Any {
                LoginUtils.init()
                return ""
            }

            override fun onSuccess(result: Any?) {
            }
        })

        // This runs after openView, so the "page" extra that the "sub_widget" entry puts into the
        // intent (2) is the one selected once the tabs exist. If no tab has this index, nothing is selected.
        setPage(intent.getIntExtra("page", 0))

        //注册用户登录状态事件
        UserEvent.STATE.register(this)
    }

    /**
     * Every String posted to the bus reaches this method, but only the three login-related values
     * refresh the VIP views. configView also calls it directly after each tab rebuild.
     */
    @Subscribe
    fun onEvent(data: String) {
        if (data == "login" || data == "vipLifeUpdate" || data == "loginOut") {
            ViewUtils.vipLifeGoneVisible()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Deferred until the window is attached, when decorView can serve as the view passed to
        // show.
        NetWorkPop(this).show(window.decorView)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so a return from another screen can also lead to an ad.
        showScreenAd()
    }

    /**
     * Applies only to users who are neither VIP nor ad-free. The 500 ms delay is followed by a
     * fresh actShow check, so an activity no longer shown by then shows nothing. Whether an ad
     * appears that day is left to showExpressAdByDay.
     */
    private fun showScreenAd() {
        if (!SharedPUtils.getIsVip(this) && !AdManager.isAdFree()) {
            Handler().postDelayed({
                if (actShow) {
                    NewInteractionExpressUtils.showExpressAdByDay(
                        this,
                        ADConstant.AD_MIN_DURATION
                    )
                }
            }, 500)
        }
    }

    private fun autoStudy() {
        // Called on every onNewIntent, after that intent's page has been applied.
        StudyRunActivity.autoStart(this)
    }

    private fun addAutoSizeIgnoreAct() {
        val external = AutoSizeConfig.getInstance().externalAdaptManager
        // Both exclusions are added in one chain, so checking the first class is enough to avoid
        // adding them again when onCreate runs once more.
        if (!external.isCancelAdapt(UVerifyPhoneActivity::class.java)) {
            external.addCancelAdaptOfActivity(UVerifyPhoneActivity::class.java)
                .addCancelAdaptOfActivity(UserLoginActivity::class.java)
        }
    }

    private fun openView(intent: Intent?) {
        // A missing or unknown from value falls through without action. Only sub_widget changes
        // navigation: it opens the subscribe route and writes page 2 back into this same intent.
        if (intent == null) return
        if (intent.hasExtra("from")) {
            when (intent.getStringExtra("from")) {
                "notification" -> {
                    TagUtils.tryUp("btn_push_entrance")
                }
                "class_widget" -> {
                    TagUtils.tryUp("btn_enter_widget", "课程表")
                }
                "sub_widget" -> {
                    ARouter.getInstance().build("/subscribe/main").navigation()
                    intent.putExtra("page", 2)
                    TagUtils.tryUp("btn_enter_widget", "倒计时")
                }
            }
        }
        // A data URI is handled separately from from, so one intent can both be tagged and import
        // a link.
        intent.data?.let {
            openAutoImport(it)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        openView(intent)
        // Only an intent carrying page changes tabs. Without the extra, setPage receives null and
        // the current tab stays.
        setPage(intent?.takeIf { it.hasExtra("page") }?.getIntExtra("page", 0))
        autoStudy()
    }

    private fun openAutoImport(uri: Uri) {
        //自动导入
        ClassImportUtil(null).importDeepLink(uri.toString())
        // The same URI string goes to the importer first and then to DeepLinkUtils.
        DeepLinkUtils.open(uri)
    }

    private fun showSubDialog() {
        // The formatted date is stored before SubDialog.show, and a match with the stored value
        // returns early, so the dialog appears on the first call of each day.
        SimpleDateFormat("yyy-MM-dd").format(Date()).let {
            if (it == MMKVUtils.getString("sub_show_date", "")) {
                return
            }
            MMKVUtils.put("sub_show_date", it)
        }
        SubDialog.show()
    }

    private fun loadRecommendedBg() {
        LoadHttpBg.load()
    }

    private fun configView() {
        val adapter = MainAdapter(this)
        binding.classActFragment.adapter = adapter
        // Swiping is disabled, so pages change only through tab selection.
        binding.classActFragment.isUserInputEnabled = false
        // Two adapter entries, picked by icon resource, get their own action through addTabRun.
        // The class_main_fl entry opens HomaMainActivity, and the three_vip_ic_2 entry runs the
        // VIP click handler; both send a tag.
        adapter.views.forEachIndexed { index, o ->
            if ((o as MainAdapter.Res).res == R.drawable.class_main_fl) {
                binding.classTablayout.addTabRun(index) {
                    startActivity(Intent(baseContext, HomaMainActivity::class.java))
                    TagUtils.tryUp("btn_task")
                }
            } else if (o.res == R.drawable.three_vip_ic_2) {
                binding.classTablayout.addTabRun(index) {
                    HelpUtils.onVipClick(this)
                    TagUtils.tryUp("btn_vip", "bottom")
                }
            }
        }

        // Listeners already on the tab strip are removed before this one is added. It moves the
        // pager without smooth scrolling and tags the tab text, falling back to undefun when the
        // tab or its text is null.
        binding.classTablayout.clearOnTabSelectedListeners()
        binding.classTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.position?.let {
                    binding.classActFragment.setCurrentItem(it, false)
                }
                TagUtils.tryUp("btn_bottom", tab?.text?.toString() ?: "undefun")
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

        })

        // Each emission detaches the old mediator and attaches a new one, which fills the tab
        // strip from the adapter again. Names, skin icons and margins are therefore reapplied
        // under the new theme.
        DataLive.themeChange.observe(this, object : Observer<String> {
            override fun onChanged(value: String?) {
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(binding.classTablayout, binding.classActFragment, object :
                    TabLayoutMediator.TabConfigurationStrategy {
                    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                        val act =
                            binding.classActFragment.adapter as MainAdapter
                        tab.setText(act.getItemName(position))
                        // runCatching turns a failed skin drawable lookup into a tab with no icon
                        // instead of an exception.
                        tab.icon = runCatching {
                            SkinCompatResources.getDrawable(
                                this@MainActivity,
                                act.getItemIcon(position)
                            )
                        }.getOrNull()
                        // Posted, so it runs after the tab view has laid out its children. It
                        // zeroes the bottom margin of the first child on every configure.
                        tab.view.post {
                            tab.view[0].apply {
                                val params = layoutParams as ViewGroup.MarginLayoutParams
                                params.bottomMargin = 0
                                layoutParams = params
                            }
                        }
                    }

                }).also { it.attach() }

                // A page requested before the tabs existed is selected now. It is cleared first,
                // so an index that is still missing is stored again by setPage instead of being
                // retried here.
                pendingPage?.let {
                    pendingPage = null
                    setPage(it)
                }

                // The tab strip background is reloaded from the skin on every theme change; a
                // failed lookup leaves it null.
                binding.classTablayout.background = runCatching {
                    SkinCompatResources.getDrawable(
                        this@MainActivity,
                        R.drawable.skin_mian_bg
                    )
                }.getOrNull()

                // Refreshes the VIP views once the rebuilt tabs are in place.
                onEvent("vipLifeUpdate")
            }

        })
    }

    /**
     * Null means no page was requested, and nothing happens.
     */
    private fun setPage(page: Int?) {
        page?.let {
            val tab = binding.classTablayout.getTabAt(it)
            if (tab != null) tab.select() else pendingPage = it
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate.
        UserEvent.STATE.unregister(this)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // LoginFragment.userLogin starts the sign-in screen from this activity; its answer goes
            // to the mine tab's LoginFragment, as LoginPromptActivity forwards it.
            requestCode == UserLoginActivity.REQUEST_LOGIN -> supportFragmentManager.fragments
                .firstNotNullOfOrNull { it.childFragmentManager.findFragmentById(R.id.home_login) }
                ?.onActivityResult(requestCode, resultCode, data)
            // Request 105 is the crop screen started for request ExportClassPop.REQ_CODE below. A
            // confirmed crop starts table recognition.
            requestCode == 105 && resultCode == Activity.RESULT_OK -> {
                // Reads the cropped image from ExportClassPop.CACHE_FILE, the same file handed to
                // the crop screen.
                reqTableToClassBean()
            }
            requestCode == 106 && resultCode == Activity.RESULT_OK -> {
                data?.let {
                    // QR scan results arrive under codedContent; a missing extra is ignored.
                    val qrcode = it.getStringExtra("codedContent")
                    if (qrcode != null) {
                        ClassImportUtil(null).importQrcode(qrcode)
                    }
                }
            }
            requestCode == ExportClassPop.REQ_CODE && resultCode == Activity.RESULT_OK -> {
                // The picked image is copied into CACHE_FILE. The crop screen gets that path, and
                // reqTableToClassBean later decodes the same file, so all three steps share it.
                FileUtils.copy(data?.getStringExtra("path"), ExportClassPop.CACHE_FILE.absolutePath)
                LogUtils.w(BitmapFactory.decodeFile(ExportClassPop.CACHE_FILE.absolutePath))
                ARouter.getInstance().build("/three/crop")
                    .withString("path", ExportClassPop.CACHE_FILE.absolutePath)
                    .navigation(this, 105)
                "first_cup_picture".markOne {
                    // The tip dialog is shown 2 seconds later on the main thread, inside markOne
                    // for first_cup_picture.
                    Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            CupPictureMsgDialog().show()
                        }
                }
                TagUtils.tryUp("btn_OCR_photo_success")
            }
        }
    }

    private fun reqTableToClassBean() {
        // The start time for the elapsed-time log and tag. The tag uses whole seconds, so a 4700
        // ms call reports time=4.
        val cupTime = System.currentTimeMillis()
        val dialog = SmLoadingDialog(this)
        dialog.show()
        val bitmap = BitmapFactory.decodeFile(ExportClassPop.CACHE_FILE.absolutePath)
        // Any earlier take.webp beside the cache file is deleted. The crop is re-encoded there as
        // WEBP at quality 80 and uploaded, and the bitmap is recycled once encoding is done.
        val file = File(ExportClassPop.CACHE_FILE.parent, "take.webp")
        FileUtils.delete(file)
        file.outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.WEBP, 80, it)
        }
        bitmap.recycle()
        ApiUtils.upFile(file, object : ApiUtils.OnApiResult {
            override fun onSuccess(data: Any?) {
            }

            override fun onFailure(msg: String?) {
            }
        })
        LogUtils.d("表格识别图片暂存目录", ExportClassPop.CACHE_FILE)
        // The OCR request is built from CACHE_FILE itself, not from the WEBP copy.
        val req = OcrRep.create(ExportClassPop.CACHE_FILE)
        NetWork.net.get().api().ocrTableParse(req).enqueue(object : Callback<OcrResq> {
            // On a transport failure, the loading dialog is closed and nothing is imported.
            override fun onFailure(call: Call<OcrResq>, t: Throwable) {
                LogUtils.w(call, t)
                dialog.dismiss()
            }

            override fun onResponse(call: Call<OcrResq>, response: Response<OcrResq>) {
                // A non-null parsed body goes to ExportClassPop.loadTest. The second block
                // dismisses the dialog whether or not a body came back.
                ThreadUtils.backToMain({
                    LogUtils.d(
                        "表格识别API耗时",
                        System.currentTimeMillis() - cupTime
                    )
                    TagUtils.tryUp("scan_picture_time:time=${(System.currentTimeMillis() - cupTime) / 1000}")
                    response.body()?.let { bean ->
                        ExportClassPop.loadTest(bean)
                    }
                }) {
                    dialog.dismiss()
                }
            }
        })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Resets the shared keyDown field on every key press before normal key handling.
        SmBaseActivityBean.keyDown = null
        return super.onKeyDown(keyCode, event)
    }

}
