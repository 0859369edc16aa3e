/*
 * Runs the login entry points for a screen: a form login through UserLoginActivity, a Tencent QQ
 * login and logout, and reports the result to a shared static InfoListener. Arguments from newInit
 * or setArgs pass through showInit, which decides which third-party options stay on and creates
 * the Tencent instance only for QQ. When the login activity returns, onActivityResult builds a
 * profile Bundle, publishes the user id as the token and runs syncUserData, which may ask the user
 * to settle a data conflict before overData calls the listener. onPause and onResume compare the
 * logged-in state across a pause and post a state event when it changed. The static mInfo and
 * ObtionType are shared by every instance, and mInfo is cleared after each final callInfo so a
 * listener gets one result.
 */
package com.jalbedor.module.company.ui.login

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.Utils
import com.google.common.eventbus.Subscribe
import com.jalbedor.baselibrary.event.UserEvent
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.login.ui.UserLoginActivity
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.SMFragment
import com.jalbedor.module.base.sm.UserConstant
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.company.R
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.module.company.utils.http.LoginHttpUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import com.xuexiang.xui.utils.StatusBarUtils
import com.xuexiang.xui.widget.dialog.LoadingDialog

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import pub.devrel.easypermissions.EasyPermissions

class LoginFragment : SMFragment(), IUiListener {


    var loadingDialog: LoadingDialog? = null

    private var showWechat: Boolean = false
    private var showQq: Boolean = false
    private var showWeibo: Boolean = false
    private var mTencent: Tencent? = null

    companion object {

        /**
         * Must be set before showInit runs; while it is empty, QQ login stays off and no Tencent
         * instance is created.
         */
        var tencentAppId = ""

        /**
         * Static, so one listener is shared by all fragment instances; each final path (failed
         * result, empty token, no conflict, conflict resolved) calls callInfo and then sets this
         * to null.
         */
        var mInfo: InfoListener? = null

        /** Drops [info] as the login listener if it still is one, so a closed screen is neither kept nor called. */
        fun releaseInfo(info: InfoListener) {
            if (mInfo === info) mInfo = null
        }

        /**
         * The defaults turn all three options on, but showInit can still turn them off. No "type"
         * key is written, so showInit resets ObtionType to ObtionTypeId.
         */
        fun newInit(
            wechat: Boolean = true,
            qq: Boolean = true,
            weibo: Boolean = true
        ): LoginFragment {
            val fragment = LoginFragment()
            val args = Bundle()
            args.putBoolean("wechat", wechat)
            args.putBoolean("qq", qq)
            args.putBoolean("weibo", weibo)
            fragment.arguments = args
            return fragment
        }

        val ObtionTypeId = 0
        val ObtionTypeUserInfo = 1

        val CALL_TYPE_SM = 1
        val CALL_TYPE_WX = 2
        val CALL_TYPE_QQ = 3
        val CALL_TYPE_WB = 4

        /**
         * Static and overwritten by every showInit call, from the "type" argument or ObtionTypeId
         * when that key is absent.
         */
        var ObtionType: Int = ObtionTypeId
    }

    /**
     * callId receives the user id, or an empty string when the login did not succeed, and callInfo
     * receives the profile bundle; this fragment only ever sends CALL_TYPE_SM.
     */
    interface InfoListener {
        fun callId(type: Int, id: String)
        fun callInfo(type: Int, bundle: Bundle)
    }


    /**
     * Reapplies the options on an existing fragment; unlike onViewCreated, it does not register
     * the network callback.
     */
    fun setArgs(args: Bundle?) {
        showInit(args)
        setViewShow()
    }

    /**
     * A null bundle or a missing key means off. Availability then overrides the request:
     * newInit(qq = true) with an empty tencentAppId still ends with showQq false. Weibo is always
     * off after this method.
     */
    private fun showInit(arguments: Bundle?) {

        if (arguments != null) {
            showWechat = arguments.getBoolean("wechat", false)
            showQq = arguments.getBoolean("qq", false)
            showWeibo = arguments.getBoolean("weibo", false)
            ObtionType = arguments.getInt("type", ObtionTypeId)
        } else {
            showWechat = false
            showQq = false
            showWeibo = false
            ObtionType = ObtionTypeId
        }

        if (tencentAppId.isEmpty()) {
            showQq = false
        }

        if (TextUtils.isEmpty(ADConstant.WE_CHAT_ID)) {
            showWechat = false
        }
        showWeibo = false

        // The Tencent instance exists only when QQ survives the checks above, so loginQQ does
        // nothing otherwise.
        if (showQq) {
            mTencent = Tencent.createInstance(tencentAppId, Utils.getApp())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.login_fragment_main, null)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reads the arguments stored by newInit before registering the network callback that
        // onDestroyView later removes.
        showInit(arguments)
        setViewShow()
        registerNetWork()
    }

    private val netWorkCallBack: ConnectivityManager.NetworkCallback = ConnectivityManager.NetworkCallback()

    /**
     * Asks for a network with cellular transport and internet capability; nothing happens when the
     * fragment has no activity.
     */
    private fun registerNetWork() {
        activity?.let {
            val connectivityManager =
                it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val builder = NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            val request = builder.build()
            // The same callback object is later used to unregister in onDestroyView.
            // An active cellular request is made only when both permissions are held.
            if (EasyPermissions.hasPermissions(
                    it,
                    Manifest.permission.CHANGE_NETWORK_STATE,
                    Manifest.permission.WRITE_SETTINGS
                )
            ) {
                connectivityManager?.requestNetwork(request, netWorkCallBack)
            } else {
                connectivityManager?.registerNetworkCallback(request, netWorkCallBack)
            }
        }
    }


    /**
     * Starts the Tencent login only when an activity is attached, QQ is enabled and no valid
     * session exists. The result arrives in onComplete, onCancel or onError, and the SDK also
     * needs the activity results forwarded in onActivityResult.
     */
    fun loginQQ() {
        val activity = activity
        if (activity != null
            && mTencent != null && !mTencent!!.isSessionValid
        ) {
            mTencent!!.login(activity, "all", this)
        }
    }


    /**
     * Request code 200 is one of the two codes that onActivityResult treats as a login. The
     * is_dev_has_Login flag is set as soon as the screen opens, before the outcome is known.
     */
    fun login() {
        val tempActivity = activity
        if (tempActivity != null) {
            startActivityForResult(Intent(tempActivity, UserLoginActivity::class.java), 200)
            MMKVUtils.put("is_dev_has_Login", true) //用户选择登陆后
        }
    }

    /**
     * Uses the top activity rather than this fragment's own, and does nothing when there is none.
     * It clears the whole "ProjectDB" preferences file, empties the token and posts "loginOut".
     */
    fun loginOut() {
        val tempActivity = ActivityUtils.getTopActivity()
        if (tempActivity != null) {
            SharedPUtils.setUserSuccess(tempActivity, false)

            //注销需要删除本地的全部数据
            val shared = SPUtils.getInstance("ProjectDB")
            shared.clear()

            UserConstant.token.postValue("")
            MMKVUtils.put("is_dev_has_Login", true) //用户选择注销后
            UserEvent.STATE.post("loginOut")
        }
    }

    fun userLogin() {
        val tempActivity = activity
        if (tempActivity != null) {

            UserLoginActivity.login(tempActivity, ADConstant.ONE_LOGIN, ADConstant.WE_CHAT_ID, false)

            // The 500 ms delay lets the login screen launched above become the top activity before
            // the status bar is switched to light mode.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer {
                    StatusBarUtils.setStatusBarLightMode(ActivityUtils.getTopActivity())
                })
            //需修改状态栏颜色
        }
    }

    /**
     * Any current dialog is dismissed first, so loadingDialog only tracks one dialog.
     */
    private fun showLoading() {
        dismissLoading()
        loadingDialog = LoadingDialog(activity, "登录中...")
        loadingDialog?.setCancelable(false)
        loadingDialog?.show()
    }

    @Subscribe
    fun onEvent(event: Any) {
    }

    /**
     * Stays null until the first onPause, so the first onResume posts nothing. After that it holds
     * whether a user existed when the fragment was last paused.
     */
    private var isLogin: Boolean? = null

    /**
     * Example: the fragment pauses while logged in (isLogin is true), the user logs out elsewhere,
     * and userInfo is now null, so "loginOut" is posted. The reverse case posts "login", and no
     * change posts nothing.
     */
    override fun onResume() {
        super.onResume()

        isLogin?.let {
            if (it) {
                if (UserInfoUtils.userInfo() == null) { //退出
                    UserEvent.STATE.post("loginOut")
                }
            } else {
                if (UserInfoUtils.userInfo() != null) { //登录
                    UserEvent.STATE.post("login")
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        isLogin = UserInfoUtils.userInfo() != null
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Forwarded first so the Tencent SDK can handle the results of its own login flow.
        mTencent?.onActivityResult(requestCode, resultCode, data)
        // Only request UserLoginActivity.REQUEST_LOGIN or 200 with RESULT_OK counts as a login. Any
        // other result gives the listener an empty id and an empty bundle, then clears it.
        if ((requestCode == UserLoginActivity.REQUEST_LOGIN || requestCode == 200) && resultCode == Activity.RESULT_OK) {
            val bundle = Bundle()

            // If userInfo is null, the bundle stays empty and the token is left unchanged, so
            // syncUserData works from whatever token was already set.
            UserInfoUtils.userInfo()?.let {
                bundle.putString("nickname", it.nickname)
                bundle.putString("sex", it.sex)
                bundle.putString("headimgurl", it.headimgurl)
                UserConstant.token.value = it.userid
                MMKVUtils.put("is_dev_has_Login", true) //用户选择登陆后
                mInfo?.let { mit ->
                    mit.callId(CALL_TYPE_SM, it.userid)
                }
            }
            syncUserData(bundle)
        } else {
            mInfo?.callId(CALL_TYPE_SM, "")
            mInfo?.callInfo(CALL_TYPE_SM, Bundle())
            mInfo = null
        }

        // This runs after either branch, so observers get a "login" state post on every activity
        // result.
        UserEvent.STATE.post("login")
    }

    /**
     * An empty token ends the flow at once with callInfo. Otherwise the stored init_token is read
     * and then blanked before the request, so each stored value feeds only one sync. A null body
     * or a failed call is handled like the no-conflict case.
     */
    private fun syncUserData(bundle: Bundle) {
        val userId = UserConstant.token.value ?: ""

        if (userId.isEmpty()) {
            mInfo?.callInfo(CALL_TYPE_SM, bundle)
            mInfo = null
            return
        }

        val uuid = SPStaticUtils.getString("init_token", "", UserInfoUtils.loginSp)

        SPStaticUtils.put("init_token", "", UserInfoUtils.loginSp)

        // The request runs on a background thread, so the calling thread is not blocked.
        GlobalScope.launch(Dispatchers.IO) {
            val response = kotlin.runCatching {
                LoginHttpUtils.http()
                    .syncUserData(uuid, userId).execute().body()
            }.getOrNull()

            // A body code of 204 opens the choice dialog on the UI thread. In this branch the
            // listener is only called later, from overData, and only if an activity is attached.
            if (response != null && response.code == 204) {
                activity?.let {
                    it.runOnUiThread {
                        //出现数据字段冲突
                        YNDialog(it, "存在数据冲突", object : YNDialog.OnDefClick() {
                            override fun onY() {
                                //选:服务器
                                overData(uuid, true, bundle)
                            }

                            override fun onN() {
                                //选:本地
                                overData(uuid, false, bundle)
                            }
                        }).setNBtn("本地数据").setYBtn("服务器数据").show()
                    }
                }
            } else {
                // This callback runs on the IO thread, not the main thread.
                mInfo?.callInfo(CALL_TYPE_SM, bundle)
                mInfo = null
            }
        }
    }

    //页面注销
    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        unRegisterNetWork()
    }

    private fun unRegisterNetWork() { //注销网络状态连接
        val connectivityManager =
            activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        connectivityManager?.unregisterNetworkCallback(netWorkCallBack)
    }

    private fun dismissLoading() {
        // Only a dialog that is showing is dismissed; a null or hidden dialog is left as it is.
        loadingDialog?.takeIf { it.isShowing }?.run { dismiss() }
    }

    /**
     * The Tencent callbacks only close the loading dialog and log; their result is not passed to
     * mInfo.
     */
    override fun onComplete(obj: Any?) {
        dismissLoading()
        LogUtils.w("onComplete", obj)
    }

    override fun onCancel() {
        dismissLoading()
        LogUtils.w("onCancel")
    }

    override fun onError(error: UiError?) {
        dismissLoading()
        LogUtils.w("onError", error)
    }


    /**
     * Repeats the sync, with isUseLogin set to true when the user picked server data. The response
     * and any failure are ignored, and the listener receives the original bundle on the UI thread
     * and is then cleared.
     */
    internal fun overData(uuid: String, isUseLogin: Boolean, bundle: Bundle) {
        GlobalScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                LoginHttpUtils.http()
                    .syncUserData(
                        uuid,
                        UserConstant.token.value ?: "",
                        isUseLogin
                    ).execute().body()
            }.getOrNull()
            activity?.let {
                it.runOnUiThread {
                    mInfo?.callInfo(CALL_TYPE_SM, bundle)
                    mInfo = null
                }
            }
        }
    }

    private fun setViewShow() {
    }

}
