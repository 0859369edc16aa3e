/*
 * Reacts to the "clearMark" menu command; currently does nothing for it.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.dialog.MainMenuPop

class PopWindowAddCallback : MainMenuPop.CallBack {
    override fun call(cmd: String) {
        if ("clearMark" == cmd){
            // 清除标记：暂无操作
        }
    }
}
