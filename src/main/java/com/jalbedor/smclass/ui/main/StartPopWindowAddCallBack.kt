/*
 * Menu callback that matches the clearMark command but does nothing for it or for any other
 * command.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.dialog.MainMenuPop

class StartPopWindowAddCallBack : MainMenuPop.CallBack {
    override fun call(cmd: String) {
        when (cmd) {
            "clearMark" -> {
            }
        }
    }
}
