/*
 * Receives named events from running mini-programs and maps each to a host action. The actions are
 * closing the current mini-program, opening the login prompt, logging out, or replying with host
 * and user details through the JS callback. Event names not matched are only logged. After every
 * event, handled or not, the splash lifecycle loop is paused.
 */
package com.jalbedor.sprogram.callback

import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack
import com.jalbedor.module.company.ui.login.LoginFragment
import com.jalbedor.module.company.ui.prompt.LoginPromptActivity
import com.jalbedor.module.company.utils.UserInfoUtils
import com.jalbedor.oaid.DevicesUtil
import io.dcloud.feature.sdk.DCUniMPJSCallback
import io.dcloud.feature.sdk.DCUniMPSDK
import org.json.JSONObject

class EventCallBack : DCUniMPSDK.IOnUniMPEventCallBack {
    override fun onUniMPEventReceive(event: String, obj: Any, callback: DCUniMPJSCallback) {
        LogUtils.d(event)
        when (event) {
            "exitapp" -> {
                DCUniMPSDK.getInstance().closeCurrentApp()
            }
            "confirmLogin" -> {
                val activity = ActivityUtils.getTopActivity()
                // Nothing is shown if no activity is on top.
                activity?.let {
                    it.startActivity(Intent(activity, LoginPromptActivity::class.java))
                }
            }
            "cancelLogin" -> {
                // A fresh LoginFragment is built only to call loginOut. It is never attached to
                // any activity.
                LoginFragment().apply { loginOut() }
            }
            "getInfoFromCenter" -> {
                // The reply is sent only if every put succeeds. On an exception the trace is
                // printed and the mini-program gets no callback.
                try {
                    val jsonData = JSONObject()
                    // A logged-out user yields an empty userId rather than null.
                    val userId = UserInfoUtils.userInfo()?.userid ?: ""
                    jsonData.put("userId", userId)//用户id
                    // The channel is read from the app's manifest meta-data.
                    jsonData.put("channelId", MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"))
                    jsonData.put("devicedId", DevicesUtil.getOaid())
                    jsonData.put("hostVersion", AppUtils.getAppVersionName())//宿主版本
                    jsonData.put("packageName", AppUtils.getAppPackageName())//宿主包名
                    callback.invoke(jsonData)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
            "backHost" -> {
                // backHost closes the mini-program the same way exitapp does.
                DCUniMPSDK.getInstance().closeCurrentApp()
            }
        }

        // This runs for every event, including ones no branch matched.
        SplashActivityLifecycleCallBack.pauseLoop()
    }
}
