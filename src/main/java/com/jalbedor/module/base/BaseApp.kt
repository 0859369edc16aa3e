/*
 * Startup setup for the application. Screen adaptation, the UI library, MMKV storage and the
 * analytics pre-initialisation run on every launch. The skin library, the router with its route
 * table and the full analytics setup run only when a stored boolean is true. The full analytics
 * init and the logging switches are deferred to a background thread, so the pre-init call on the
 * main thread always comes first.
 */
package com.jalbedor.module.base

import android.app.Application
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.jalbedor.module.base.sm.RouteTable
import com.tencent.mmkv.MMKV
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.xuexiang.xui.XUI
import me.jessyan.autosize.AutoSizeConfig
import skin.support.SkinCompatManager
import skin.support.app.SkinAppCompatViewInflater
import skin.support.app.SkinCardViewInflater
import skin.support.app.SkinLayoutInflater
import skin.support.constraint.app.SkinConstraintViewInflater
import skin.support.design.app.SkinMaterialViewInflater

class BaseApp : Application() {
    override fun onCreate() {
        super.onCreate()
        AutoSizeConfig.getInstance().isCustomFragment = true
        XUI.init(this)
        MMKV.initialize(this)
        UMConfigure.preInit(
            baseContext, MetaDataUtils.getMetaDataInApp("UMENG_APPKEY"), MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
        )
        // The stored flag defaults to false when it is absent, so a fresh install skips this whole
        // block until something writes true under that key.
        if (SPStaticUtils.getBoolean("KEY_IS_SHOW_PRIVACYDIALOG", false)) {

            // The skin manager is set up with inflaters for AppCompat, Material, ConstraintLayout
            // and CardView views, and it leaves the status bar colour and the window background
            // alone.
            SkinCompatManager.withoutActivity(this).addInflater(SkinAppCompatViewInflater())
                .addInflater(SkinMaterialViewInflater()).addInflater(SkinConstraintViewInflater())
                .addInflater(SkinCardViewInflater()).setSkinStatusBarColorEnable(false)
                .setSkinWindowBackgroundEnable(false).loadSkin()


            ARouter.init(this)
            RouteTable.register()

            // Running this on a separate thread keeps onCreate from waiting on analytics setup, so
            // it may still be running while the first activity starts.
            Thread { initThread() }.start()
        }

    }

    private fun initThread() {
        Thread.currentThread().name = "sm App Init"

        // This reads the same manifest meta-data key and channel that were passed to preInit
        // above.
        UMConfigure.init(
            baseContext,
            MetaDataUtils.getMetaDataInApp("UMENG_APPKEY"),
            MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"),
            UMConfigure.DEVICE_TYPE_PHONE,
            null
        )
        // Page views are collected automatically, alongside the onResume and onPause reports that
        // SMActivity sends.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)

        //关闭utilcode的log
        LogUtils.getConfig().isLogSwitch = false
        LogUtils.getConfig().setLog2FileSwitch(false)
        //关闭友盟的log
        UMConfigure.setLogEnabled(false)
    }
}
