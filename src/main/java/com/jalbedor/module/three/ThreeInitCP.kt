/*
 * Sets up WeChat pay and login, the ad manager and ad config at app startup through
 * androidx.startup. This only happens once the privacy dialog flag is stored as true and only in
 * the main process. Every path returns an empty string, and the initializer declares no
 * dependencies.
 */
package com.jalbedor.module.three

import android.content.Context
import android.text.TextUtils
import androidx.startup.Initializer
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.lib.ui.splash.AdvertisingUtils
import com.jalbedor.lib.ui.splash.TTAdManagerHolder
import com.weilu.pay.api.RxWxLogin
import com.weilu.pay.api.RxWxPay

class ThreeInitCP : Initializer<Any> {
    override fun create(context: Context): Any {
        if (!SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {
            return ""
        }
        // Skips secondary processes so these SDKs are set up only in the main process.
        if (!ProcessUtils.isMainProcess()) {
            return ""
        }
        //微信init
        RxWxPay.init(Utils.getApp(), AppUtils.getAppName(),AppUtils.getAppVersionName(),AppUtils.getAppPackageName())
        RxWxLogin.init(Utils.getApp(),AppUtils.getAppName(),AppUtils.getAppVersionName(),AppUtils.getAppPackageName())
        TTAdManagerHolder.init(context)
        AdvertisingUtils.initSmConifg()
        if (TextUtils.isEmpty(ADConstant.BD_APPID)) {
            return ""
        }
        return ""
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return ArrayList()
    }
}
