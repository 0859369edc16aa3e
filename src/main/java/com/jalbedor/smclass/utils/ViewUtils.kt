/*
 * Picks ad-related behaviour and view visibility from two values: a stored ad switch and the
 * user's VIP status.
 */
package com.jalbedor.smclass.utils

import android.view.View
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.login.ui.utils.SharedPUtils
import com.jalbedor.module.base.utils.MMKVUtils

/**
 * @Classname ViewUtils
 * @Description 视图操作工具
 */
object ViewUtils {
    /**
     * 是否开启vip广告
     */
    fun <T> vipAD(hasVip: () -> T, noVip: () -> T, close: () -> T): T {
        // When ads are off, which is the default if the key is missing, close is chosen whatever
        // the VIP state. Otherwise VIP users get hasVip and everyone else gets noVip, and only the
        // chosen lambda runs.
        return if (SPStaticUtils.getBoolean("is_open_ad", false)) {
            if (SharedPUtils.getIsVip(Utils.getApp())) {
                hasVip()
            } else {
                noVip()
            }
        } else {
            close()
        }
    }

    /**
     * 判断显示的可见性
     */
    fun vipLifeGoneVisible(): Int {
        // The view is gone when ads are off and visible for non-VIP users. For VIP users it is
        // gone only when simple_ui is set.
        return vipAD(
            hasVip = {
                if (MMKVUtils.getBoolean("simple_ui")) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            },
            noVip = {
                View.VISIBLE
            },
            close = {
                View.GONE
            }
        )
    }
}
