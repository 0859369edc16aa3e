/*
 * Handles widget click intents: it switches off the ad popup, copies every extra into widgetSp as
 * a string, reports keys starting with widget_ to TagUtils, refreshes app data and closes itself.
 */
package com.jalbedor.smclass.ui.desktop

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.data.ClassConstant

/**
 * 负责中转处理小组件传来的数据
 */
class ClassWidgetUpViewActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pass(intent)

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        pass(intent)
    }

    private fun pass(intent: Intent?) {
        //不让AD弹窗
        intent?.putExtra("open_ad",false)
        intent?.extras?.keySet()?.forEach {
            // An extra that is not a non-null string is stored as the empty default.
            val value = intent.extras!!.getString(it,"")
            if(it.startsWith("widget_")){
                TagUtils.tryUp("btn_widget_fun",value)
            }
            ClassConstant.widgetSp.put(it,value)
        }
        updataAppDataAll()
        finish()
    }

}
