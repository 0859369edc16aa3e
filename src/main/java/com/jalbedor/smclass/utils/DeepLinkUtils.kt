/*
 * Handles a deep link only when its path is "/main/open", and its "name" query parameter chooses
 * between the VIP action and starting HomaMainActivity from the top activity.
 */
package com.jalbedor.smclass.utils

import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.lib.utils.HelpUtils
import com.jalbedor.sm_fl.activity.HomaMainActivity

/**
 * 解析链接并打开对应页面
 */
object DeepLinkUtils {

    fun open(uri: Uri?) {
        // A null uri, any other path or an unknown name does nothing.
        uri?.apply {
            if (path == "/main/open") {
                val name = getQueryParameter("name")
                when (name) {
                    "user_vip" -> {
                        HelpUtils.onVipClick(ActivityUtils.getTopActivity())
                    }
                    "task" -> {
                        // Nothing starts when there is no top activity.
                        ActivityUtils.getTopActivity()?.apply {
                            startActivity(Intent(this, HomaMainActivity::class.java))
                        }
                    }
                }
            }
        }
    }

}
