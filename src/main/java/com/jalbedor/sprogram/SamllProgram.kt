/*
 * Sets up the mini-program SDK at app startup through androidx.startup. It builds the SDK config
 * with a capsule menu and one extra action-sheet entry, starts SDK initialization, and registers
 * EventCallBack for events sent by mini-programs.
 */
package com.jalbedor.sprogram

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.jalbedor.sprogram.callback.EventCallBack
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.sdk.MenuActionSheetItem

class SamllProgram : Initializer<String> {
    override fun create(context: Context): String {
        val app = DCSDKInitConfig.Builder()//配置项
        // This is the only extra entry added to the capsule menu's action sheet.
        val item = MenuActionSheetItem("关于", "gy")
        val items: MutableList<MenuActionSheetItem> = ArrayList()
        items.add(item)
        app.setCapsule(true)
            .setMenuDefFontSize("16px")
            .setMenuDefFontColor("#ff00ff")
            .setMenuDefFontWeight("normal")
            .setMenuActionSheetItems(items)
        //携带配置文件初始化SDK环境
        val sdk = DCUniMPSDK.getInstance()
        // The result of initialization is only logged. Nothing here waits for it or retries on
        // failure.
        sdk.initialize(context, app.build(), object : DCUniMPSDK.IDCUNIMPPreInitCallback {
            override fun onInitFinished(success: Boolean) {
                Log.d("unimp", "onInitFinished----$success")
            }
        })
        // The event callback is registered right after initialize is called, not inside
        // onInitFinished.
        sdk.setOnUniMPEventCallBack(EventCallBack())

        // The returned value carries no data, so the initializer runs only for its side effects.
        return ""
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // No other initializers are required to run before this one.
        return ArrayList()
    }

}
