/*
 * Writes the current call stack to the warning log, one frame per line.
 */
package com.jalbedor.module.base.utils

import com.blankj.utilcode.util.LogUtils

object CodeUtil {

    fun line() {
        val mCurrentThread = Thread.currentThread()
        val sb = StringBuffer()
        var posi = 0
        for (temp in mCurrentThread.stackTrace) {
            // Frames with index 0 to 2 are skipped, so logging starts at the fourth frame.
            if (posi > 2) {
                sb.append(temp)
                sb.append("\n")
            }
            posi++
        }
        LogUtils.w(sb)//打印出调用的函数
    }
}
