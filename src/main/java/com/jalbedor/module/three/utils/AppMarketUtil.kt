package com.jalbedor.module.three.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.module.three.extensions.markOne

/**
 * The app's page in the phone's app store (rating).
 */
object AppMarketUtil {

    fun goStore() {
        val app = Utils.getApp()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            app.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            SmToast.toast("未找到应用商店")
        }
    }

    /**
     * Asks the user to rate the app in the store; with [once] the question is asked only the first
     * time.
     */
    fun goThirdApp(once: Boolean = false) {
        val activity = ActivityUtils.getTopActivity() ?: return
        val ask = {
            YNDialog(activity, "觉得好用的话，去应用商店给个好评吧~", object : YNDialog.OnDefClick() {
                override fun onY() = goStore()
            }).setYBtn("去评价").setNBtn("下次再说").show()
        }
        if (once) markOne("app_market_rate", ask) else ask()
    }
}
