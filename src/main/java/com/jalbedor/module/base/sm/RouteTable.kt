/*
 * register maps ARouter paths to activity classes and stores the class names of the launcher, main
 * and lock screens in shared static fields. Until it runs, these paths have no class from this
 * table and the three fields keep whatever value they had.
 */
package com.jalbedor.module.base.sm

import com.alibaba.android.arouter.launcher.ARouter
import com.jalbedor.module.three.about.AboutActivity
import com.jalbedor.module.three.camera.CameraActivity
import com.jalbedor.module.three.camera.PictureCropActivity
import com.jalbedor.module.three.camera.PictureSelectActivity
import com.jalbedor.module.three.splash.LockerReceiver
import com.jalbedor.module.three.video.PlayerActivity
import com.jalbedor.smclass.ui.lock.LockActivity
import com.jalbedor.module.three.web.ServiceActivity
import com.jalbedor.module.three.web.WebActivity
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.ui.splash.MySplashActivity
import com.jalbedor.subscribe.ui.SubscribeActivity

/**
 * The app's ARouter paths, registered right after ARouter.init.
 * The launcher and main screen the widgets and mini-programs open, and the lock screen, are set here too.
 */
object RouteTable {
    fun register() {
        // Each path string must match, character for character, the one used where the screen is
        // opened.
        ARouter.register("/three/camera", CameraActivity::class.java)
        ARouter.register("/three/select", PictureSelectActivity::class.java)
        ARouter.register("/three/crop", PictureCropActivity::class.java)
        ARouter.register("/three/about", AboutActivity::class.java)
        ARouter.register("/three/video", PlayerActivity::class.java)
        ARouter.register("/three/web", WebActivity::class.java)
        ARouter.register("/three/service", ServiceActivity::class.java)
        ARouter.register("/subscribe/main", SubscribeActivity::class.java)
        // Names, not classes, are stored, e.g. the fully qualified name of MySplashActivity.
        AppConstant.start_Act = MySplashActivity::class.java.name
        AppConstant.main_Act = MainActivity::class.java.name
        LockerReceiver.lockClassName = LockActivity::class.java.name
    }
}
