/*
 * Callers start the screen through login, which opens it for a result under REQUEST_LOGIN.
 * onCreate decides from the extras which buttons to show. The one-key button opens
 * UVerifyPhoneActivity, and onActivityResult passes its RESULT_OK on. The WeChat button runs
 * weChatLogin, and signIn trades the returned code for the account off the main thread. Each
 * outcome that does not end the screen writes a line into status.
 */
package com.jalbedor.login.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SizeUtils
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.company.data.SmUserInfoReq
import com.jalbedor.module.company.http.NetWork
import com.jalbedor.oaid.DevicesUtil
import com.umeng.analytics.AnalyticsConfig
import com.weilu.pay.api.RxWxLogin
import com.xuexiang.xui.widget.actionbar.TitleBar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign-in screen: one-key sign-in with the phone's number (UVerifyPhoneActivity) when the app has a
 * one-key key, WeChat sign-in when it has a WeChat app id. A way that is refused or cancelled is
 * reported on the screen. A signed-in user is stored through SharedPUtils and the screen finishes
 * with RESULT_OK. Opened without extras, it uses the app's own keys (ADConstant).
 */
class UserLoginActivity : SMActivity() {

    companion object {
        /**
         * The result comes back to the opening activity under this request code.
         */
        const val REQUEST_LOGIN = 10010
        /**
         * Request code for UVerifyPhoneActivity; onActivityResult ignores every other code.
         */
        private const val REQUEST_ONE_KEY = 1

        /**
         * oneKey offers the one-key way (when authSDKInfo is set).
         */
        @JvmStatic
        @JvmOverloads
        fun login(activity: Activity, authSDKInfo: String?, weChatId: String?, oneKey: Boolean = true) {
            // A null argument is still put as an extra, but it reads back as null and so falls
            // back to ADConstant in onCreate; to hide a way, pass an empty string, or oneKey
            // false.
            val intent = Intent(activity, UserLoginActivity::class.java)
                .putExtra("AuthSDKInfoStr", authSDKInfo)
                .putExtra("user_WxAppid", weChatId)
                .putExtra("oneKey", oneKey)
            activity.startActivityForResult(intent, REQUEST_LOGIN)
        }
    }

    private lateinit var status: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val authInfo = intent.getStringExtra("AuthSDKInfoStr") ?: ADConstant.ONE_LOGIN
        val weChatId = intent.getStringExtra("user_WxAppid") ?: ADConstant.WE_CHAT_ID
        // The one-key way needs both the flag and a non-empty key, e.g. oneKey true with an empty
        // key still hides the button.
        val oneKey = intent.getBooleanExtra("oneKey", true) && !authInfo.isNullOrEmpty()
        val pad = SizeUtils.dp2px(16f)
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TitleBar(this).apply {
            setTitle("登录")
            setLeftClickListener { finish() }
        })
        status = TextView(this).apply {
            gravity = Gravity.CENTER
            setPadding(pad, pad * 2, pad, pad * 2)
        }
        root.addView(status)
        root.addView(Button(this).apply {
            text = "本机号码一键登录"
            visibility = if (oneKey) View.VISIBLE else View.GONE
            setOnClickListener {
                startActivityForResult(
                    Intent(this@UserLoginActivity, UVerifyPhoneActivity::class.java)
                        .putExtra("AuthSDKInfoStr", authInfo), REQUEST_ONE_KEY
                )
            }
        })
        root.addView(Button(this).apply {
            text = "微信登录"
            visibility = if (weChatId.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The button is GONE when weChatId is null or empty, so by the time it can be clicked
            // the id is non-empty.
            setOnClickListener { weChatLogin(weChatId!!) }
        })
        // With neither way available, the screen shows only the title bar and this message.
        if (!oneKey && weChatId.isNullOrEmpty()) status.text = "暂无可用的登录方式"
        setContentView(root)
    }

    private fun weChatLogin(appId: String) {
        status.text = "正在打开微信…"
        RxWxLogin.login(this, appId, object : RxWxLogin.LoginListener {
            // Each code WeChat returns starts signIn.
            override fun onCode(code: String) = signIn(code)

            override fun onCancel() {
                status.text = "微信登录已取消"
            }
        })
    }

    /**
     * Trades WeChat's authorisation code for the account on the account server and keeps it.
     */
    private fun signIn(code: String) {
        status.text = "登录中…"
        lifecycleScope.launch {
            // The request runs on the IO dispatcher, off the main thread; runCatching turns any
            // exception from building or sending it into null.
            val user = withContext(Dispatchers.IO) {
                runCatching {
                    val request = SmUserInfoReq(
                        AppUtils.getAppPackageName(), code, AppUtils.getAppVersionName(),
                        DevicesUtil.getOaid(), AnalyticsConfig.getChannel(this@UserLoginActivity) ?: ""
                    )
                    NetWork.get.get().apiS.get().wxlogin(request).execute().body()?.detail
                }.getOrNull()
            }
            // A reply without a user id counts as a failed login, the same as no reply.
            if (user == null || user.userid.isNullOrEmpty()) {
                status.text = "登录失败，请稍后再试"
                return@launch
            }
            // The server's sex code 2 is stored as 女; every other value, 0 included, is stored as
            // 男.
            val sex = if (user.sex == 2) "女" else "男"
            SharedPUtils.setUserLogin(this@UserLoginActivity, user.nickname, user.userid, user.headimgurl, sex, user.userid, "")
            SharedPUtils.setUserSuccess(this@UserLoginActivity, true)
            // The result reaches the activity that called login, which started this screen under
            // REQUEST_LOGIN.
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_ONE_KEY) return
        // A one-key success finishes this screen with RESULT_OK too. Anything else, such as the
        // RESULT_CANCELED that UVerifyPhoneActivity sets, leaves the screen open with a message.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        } else {
            status.text = "本机号码一键登录未完成"
        }
    }
}
