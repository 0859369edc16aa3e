package com.jalbedor.smclass.data

import com.blankj.utilcode.util.SPUtils

object ClassConstant {
    /**
     * Weekday names from Monday, so a node's day digit d reads weekName[d - 1].
     */
    val weekName: List<String> = listOf("周一", "周二", "周三", "周四", "周五", "周六", "周日")

    /**
     * Per-widget state, keyed by the widget id: the week shown and a pending action.
     */
    val widgetSp: SPUtils
        get() = SPUtils.getInstance("class_widget")
}
