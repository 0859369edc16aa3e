/*
 * Splash screen built on ThreeSplashActivity that fills in its hooks. initSDK2 sets up skinning,
 * ARouter routes, WeChat pay and login, and the ad SDK. goMain resumes the
 * SplashActivityLifecycleCallBack loop and then starts MainActivity. getInitJump returns 0.
 * onCreate tries to read the stored login and wipes the "ProjectDB" preferences if that read
 * throws.
 */
package com.jalbedor.smclass.ui.splash

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.lib.ad.AdManager
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack
import com.jalbedor.lib.ui.splash.TTAdManagerHolder
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.module.three.dialog.NetWorkPop
import com.jalbedor.module.three.splash.ThreeSplashActivity
import com.jalbedor.smclass.ui.main.MainActivity
import com.weilu.pay.api.RxWxLogin
import com.weilu.pay.api.RxWxPay
import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.app.SkinCardViewInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

class MySplashActivity : ThreeSplashActivity() {
    override fun goMain() {
        SplashActivityLifecycleCallBack.resumeLoop()
        val intent = Intent(this, MainActivity::class.java)
        startActivity(intent)
    }

    override fun getInitJump(): Long {
        return 0
    }

    override fun initSDK2() {
        // Registers skin inflaters for AppCompat, Material, ConstraintLayout and CardView views
        // and turns off status-bar and window-background skinning. loadSkin then applies the skin
        // to the whole app.
        SkinCompatManager.withoutActivity(Utils.getApp())
                .addInflater(SkinAppCompatViewInflater()) // 基础控件换肤初始化
                .addInflater(SkinMaterialViewInflater()) // material design 控件换肤初始化[可选]
                .addInflater(SkinConstraintViewInflater()) // ConstraintLayout 控件换肤初始化[可选]
                .addInflater(SkinCardViewInflater()) // CardView 控件换肤初始化[可选]
                .setSkinStatusBarColorEnable(false) // 关闭状态栏换肤[可选]
                .setSkinWindowBackgroundEnable(false) // 关闭windowBackground换肤[可选]
                .loadSkin()
        ARouter.init(Utils.getApp())
        // Routes are registered only after ARouter has been initialised on the line above.
        RouteTable.register()
        // WeChat pay and WeChat login both get the same app name, version name and package name
        // from AppUtils.
        RxWxPay.init(Utils.getApp(), AppUtils.getAppName(),
                AppUtils.getAppVersionName(),
                AppUtils.getAppPackageName())
        RxWxLogin.init(Utils.getApp(),
                AppUtils.getAppName(),
                AppUtils.getAppVersionName(),
                AppUtils.getAppPackageName())
        // The ad holder is always initialised with the application context. It is initialised a
        // second time with this activity only when AdManager.isAdFree is false.
        TTAdManagerHolder.init(Utils.getApp())
        if (!AdManager.isAdFree)
            TTAdManagerHolder.init(this)
    }

    override fun startAction2() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //读取登录信息出错时清空本地数据，避免闪退
        try {
            SharedPUtils.getUserLogin(this)
        } catch (e: Exception) {
            // commit writes synchronously, so the cleared preferences are on disk before onCreate
            // goes on.
            this.getSharedPreferences("ProjectDB",MODE_PRIVATE).edit().clear().commit()
        }
        // The network popup flag is reset to false each time this activity is created.
        NetWorkPop.isShow = false
    }
}
