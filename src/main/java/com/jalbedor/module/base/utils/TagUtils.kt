/*
 * Passes event names to ApiUtils.report, either as several parts or as one click name.
 */
package com.jalbedor.module.base.utils

import com.jalbedor.module.three.utils.ApiUtils

object TagUtils {
    /**
     * 上报事件
     */
    fun tryUp(vararg split: String) {
        ApiUtils.report(*split)
    }

    /**
     * 上报事件
     */
    fun tryUp(clickName: String) {
        ApiUtils.report(clickName)
    }
}
