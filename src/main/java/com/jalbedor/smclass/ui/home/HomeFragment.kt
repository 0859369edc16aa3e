/*
 * Home screen fragment that connects its buttons to feedback, service, settings, recycle, theme,
 * widget, subscription, help and VIP screens, and hosts an embedded LoginFragment. onViewCreated
 * sets up listeners and the first-run tip bubbles once per view. onResume refreshes the banner ad,
 * avatar, nickname, VIP icon and simple-UI switch each time the fragment comes back. The fragment
 * registers with StateEvent.weChatEvent in onViewCreated and unregisters in onDestroyView, which
 * also calls LoginFragment.releaseInfo, so those calls must stay paired. Login results come back
 * through callId and callInfo after onClick sets LoginFragment.mInfo to this fragment.
 */
package com.jalbedor.smclass.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.common.eventbus.Subscribe
import com.hi.dhl.binding.viewbind.FragmentViewBinding
import com.jalbedor.baselibrary.event.UserEvent
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.lib.utils.HelpUtils
import com.jalbedor.login.ui.MemberVipActivity
import com.jalbedor.login.ui.UserLoginActivity
import com.jalbedor.login.ui.activity.EditeUserActivity
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.company.event.StateEvent
import com.jalbedor.module.company.ui.login.LoginFragment
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.module.three.callBack.SuggestionCallBack
import com.jalbedor.module.three.dialog.MessagePopWindow
import com.jalbedor.module.three.dialog.SmVIPMessageDialog
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.smclass.R
import com.jalbedor.smclass.databinding.ClassFragmentHome2Binding
import com.jalbedor.smclass.dialog.ShareClassDialog
import com.jalbedor.smclass.ui.bg.BGActivity
import com.jalbedor.smclass.ui.desktop.ClassWidgetBgActivity
import com.jalbedor.smclass.ui.recycle.RecycleClassActivity
import com.jalbedor.smclass.ui.setting.SettingActivity
import com.jalbedor.smclass.ui.vchange.VersionChangeActivity
import com.jalbedor.smclass.utils.AdUtils
import com.jalbedor.smclass.utils.CreateRandomClass
import com.jalbedor.smclass.utils.ViewUtils
import com.jalbedor.sm_log.LogServer
import com.jalbedor.snmi_sugg.SuggestionActivity
import com.jalbedor.sprogram.adapter.ProgramAdapter
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.toast.XToast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class HomeFragment : SMFragment(), View.OnClickListener, LoginFragment.InfoListener {
    /**
     * The delegate builds the binding that onCreateView returns as the root view, so every view
     * access in this class goes through this property.
     */
    private val binding: ClassFragmentHome2Binding by FragmentViewBinding(ClassFragmentHome2Binding::class.java, this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeFeedback.setOnClickListener {
            val intent = Intent(activity, SuggestionActivity::class.java)
            intent.putExtra("kfNumber", ADConstant.KF_NUMBER)
            intent.putExtra("clzName", SuggestionCallBack::class.java.name)
            activity?.startActivity(intent)
            // One second after the launch, whatever activity is on top gets a light status bar;
            // the timer's callback runs on the main thread.
            Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    StatusBarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity())
                }
        }
        binding.homeServer.setOnClickListener {
            ARouter.getInstance().build("/three/service").navigation()
        }

        binding.homeSetting.setOnClickListener {
            startActivity(Intent(context, SettingActivity::class.java))
        }
        binding.homeRecycle.setOnClickListener {
            startActivity(Intent(context, RecycleClassActivity::class.java))
            TagUtils.tryUp("btn_recycle")
        }
        binding.homeQqGroup.setOnClickListener { context?.let { it1 -> ShareClassDialog(it1, false).show() } }
        binding.homeTheme.setOnClickListener {
            TagUtils.tryUp("btn_bg")
            startActivity(Intent(context, BGActivity::class.java))
        }
        binding.homeWidget.setOnClickListener {
            TagUtils.tryUp("btn_widget_bg")
            startActivity(Intent(context, ClassWidgetBgActivity::class.java))
        }

        binding.homeSubscribe.setOnClickListener {
            ARouter.getInstance().build("/subscribe/main").navigation()
            TagUtils.tryUp("btn_CD")
        }
        binding.homeHelp.setOnClickListener {
            // The t query value is whole days since the epoch: for example, 172,800,000 ms / 1000
            // / 60 / 60 / 24 gives 2. So the help URL changes once a day.
            ARouter.getInstance().build("/three/web").withString("uri", "http://campaign.example/huodong/kechengbiao/index.html?t=${System.currentTimeMillis() / 1000 / 60 / 60 / 24}").navigation()
            TagUtils.tryUp("btn_help")
        }

        binding.cardView5.setOnClickListener(this)

        // The tip bubbles are considered only when "first_glide_clear_all" is stored as true.
        // Their display is wrapped in markOne under the key "pop_isFirstHome".
        if (MMKVUtils.getBoolean("first_glide_clear_all", false)) {
            markOne("pop_isFirstHome") {
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        activity?.let {
                            // 提示气泡
                            MessagePopWindow(it, "来这里吐个槽吧～").showBR(binding.homeFeedback.getChildAt(1))
                            MessagePopWindow(it, "点击此处查看功能答疑").showTR(binding.homeHelp.getChildAt(0))
                        }
                    }
            }
        }

        StateEvent.weChatEvent.register(this)
        // The LoginFragment sits in the home_login container. Its arguments enable the WeChat, QQ
        // and Weibo options and ask for user info. The cast throws if a different fragment is
        // placed there.
        val findFragmentById = childFragmentManager.findFragmentById(R.id.home_login)
        findFragmentById?.let {
            (it as LoginFragment).apply {
                val bundle = Bundle()
                bundle.putBoolean("wechat", true)
                bundle.putBoolean("qq", true)
                bundle.putBoolean("weibo", true)
                bundle.putInt("type", LoginFragment.ObtionTypeUserInfo)
                setArgs(bundle)
            }
        }

        // 随机课程
        binding.randomClass.setOnClickListener {
            // The button is disabled and re-enabled within the same click handler, around a
            // synchronous create call, so it is blocked only while that call runs on the main
            // thread.
            binding.randomClass.isEnabled = false
            CreateRandomClass.create()
            context?.let { it1 ->
                XToast.info(it1, "创建完毕").show()
            }
            binding.randomClass.isEnabled = true
        }

        // 分享日志
        binding.shareLog.setOnClickListener { LogServer.shareFile() }
        binding.homeProgramList.adapter = ProgramAdapter()
        binding.homeVip.setOnClickListener{
            onVipNoAdClick()
        }
        // The VIP button stays visible only when "is_open_ad" has been stored as true; the default
        // of false hides it.
        if (!SPStaticUtils.getBoolean("is_open_ad", false)) binding.homeVip.visibility = View.GONE
        // onResume sets isChecked in code, which also fires this listener. The simple_ui
        // comparison below keeps a value that already matches from relaunching
        // VersionChangeActivity.
        binding.mainSimpleVersionSwitch.setOnCheckedChangeListener { button, isChecked ->
            if (!SharedPUtils.getIsVip(Utils.getApp())) {
                // For non-VIP users the switch is forced back off, and the dialog offers a
                // purchase path.
                button.isChecked = false
                SmVIPMessageDialog(ActivityUtils.getTopActivity())
                        .message("您不是会员，无法使用")
                        .btn("立即购买"){
                            // Users who are not logged in are sent to the login screen first.
                            // Logged-in users go straight to HelpUtils.onVipClick.
                            if (UserInfoUtils.userInfo() == null) {
                                val intent = Intent(activity, UserLoginActivity::class.java)
                                activity?.startActivity(intent)
                            } else {
                                HelpUtils.onVipClick(ActivityUtils.getTopActivity())
                            }
                        }
                        .show()
                return@setOnCheckedChangeListener
            }
            // Only a real change is acted on. It stores simple_ui, opens VersionChangeActivity
            // with PRO_LITE when switched on or LITE_PRO when switched off, posts "vipLifeUpdate"
            // on UserEvent.STATE, and reports "simple_view" from "home".
            if (MMKVUtils.getBoolean("simple_ui") != isChecked) {
                MMKVUtils.put("simple_ui", isChecked)
                ActivityUtils.getTopActivity()?.let {
                    val intent = Intent(it, VersionChangeActivity::class.java)
                    if (isChecked) {
                        intent.putExtra("type", VersionChangeActivity.ChangeType.PRO_LITE)
                    } else {
                        intent.putExtra("type", VersionChangeActivity.ChangeType.LITE_PRO)
                    }
                    it.startActivity(intent)
                }
                UserEvent.STATE.post("vipLifeUpdate")
                ApiUtils.report("simple_view", "home")
            }
        }
    }

    /**
     * Opens MemberVipActivity with the WeChat id, one-login info and service number as extras,
     * then tags the click. It does nothing when there is no context.
     */
    private fun onVipNoAdClick(){
        context?.let {
            val intent = Intent(it, MemberVipActivity::class.java)
            intent.putExtra("user_WxAppid", ADConstant.WE_CHAT_ID)
            intent.putExtra("AuthSDKInfoStr", ADConstant.ONE_LOGIN)
            intent.putExtra("kfNumber", ADConstant.KF_NUMBER)
            startActivity(intent)
            TagUtils.tryUp("btn_vip", "home")
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Undoes the weChatEvent registration made in onViewCreated.
        StateEvent.weChatEvent.unregister(this)
        LoginFragment.releaseInfo(this)
    }

    override fun onResume() {
        super.onResume()
        StatusBarUtils.setStatusBarDarkMode(activity)
        // The banner ad is keyed by this class's simple name, "HomeFragment", and uses flAd as its
        // container and ivClose as its close view.
        AdUtils.showBannerAd(activity, this.javaClass.simpleName, binding.flAd, binding.ivClose)
        val userInfo = UserInfoUtils.userInfo()
        if (userInfo != null) {
            // A logged-in user's avatar is loaded circle-cropped from headimgurl, with the
            // launcher icon shown on error. Without a user, the launcher icon and the default
            // nickname "米同学" are shown.
            Glide.with(this).setDefaultRequestOptions(RequestOptions().circleCrop()).load(userInfo.headimgurl).error(R.mipmap.ic_launcher).into(binding.userIcon)
            binding.homeUserNick.text = userInfo.nickname
        } else {
            binding.userIcon.setImageResource(R.mipmap.ic_launcher)
            binding.homeUserNick.text = "米同学"
        }
        context?.let {
            if (SharedPUtils.getIsVip(it)) {
                binding.homeVip.setImageResource(R.drawable.three_vip_btn_has)
            } else {
                binding.homeVip.setImageResource(R.drawable.three_vip_btn_no)
            }
        }
        // The result of ViewUtils.vipAD is cast with as Boolean, so any non-Boolean result throws
        // here. Setting the value also triggers the switch listener.
        binding.mainSimpleVersionSwitch.isChecked = ViewUtils.vipAD({ MMKVUtils.getBoolean("simple_ui") }, { false }, { false }) as Boolean
    }

    @Subscribe
    fun onEvent(vipChange: Any) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun callId(type: Int, id: String) {
        // Logs the type and id at warning level; nothing else is done with them.
        LogUtils.w(type, id)
    }

    override fun callInfo(type: Int, bundle: Bundle) {
        // When the key is missing, the nickname falls back to "米同学". The text is updated only when
        // both values are non-null, and only the nickname is shown.
        val nickname = bundle.getString("nickname", "米同学")
        val headimgurl = bundle.getString("headimgurl", "")
      nickname?.let {
          headimgurl?.let { it1 ->
              activity?.runOnUiThread {
                  // The update is posted to the UI thread and skipped once host is null, so a
                  // detached fragment never touches its binding.
                  if (host != null) {
                      binding.homeUserNick.text = nickname
                  }
              }
          }
      }
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            R.id.cardView5 -> {
                // A logged-in user opens EditeUserActivity, and the top activity gets a light
                // status bar 500 ms later. Otherwise this fragment becomes LoginFragment.mInfo
                // before userLogin runs, so the login results reach callId and callInfo.
                if (UserInfoUtils.userInfo() != null) {
                    Observable.timer(500, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            StatusBarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity())
                        }
                    val user = Intent(activity, EditeUserActivity::class.java)
                    startActivity(user)
                } else {
                    // 调用登录
                    LoginFragment.mInfo = this
                    val findFragmentById = childFragmentManager.findFragmentById(R.id.home_login)
                    findFragmentById?.let {
                        (it as LoginFragment).userLogin()
                    }
                }
            }
        }
    }

}
