/*
 * Holds two shared SPUtils preference stores, one of them used for widget-to-bean ids.
 */
package com.jalbedor.subscribe.utils

import com.blankj.utilcode.util.SPUtils

object SubSpUtils {

    val widgetSp: SPUtils = SPUtils.getInstance("sub_widget")

    val sp: SPUtils = SPUtils.getInstance("subscribe")

}
