/*
 * Shows a screen that lists six numbered widget styles, each with a display title, in a list
 * driven by SelectWidgetAdapter. The title bar's back arrow leaves the screen, and its help action
 * opens a web page through ARouter and reports a tag. The "from" extra is read in onCreate and
 * later checked in onStop to decide whether leaving the screen also closes it.
 */
package com.jalbedor.smclass.ui.desktop

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.adapter.SelectWidgetAdapter
import com.jalbedor.smclass.databinding.ClassActivityWidgetBgBinding
import com.xuexiang.xui.widget.actionbar.TitleBar

class ClassWidgetBgActivity : SMActivity() {
    private val binding: ClassActivityWidgetBgBinding by ActivityViewBinding(ClassActivityWidgetBgBinding::class.java, this)
    var from: String? = null
    fun getName(): String {
        return "widget"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.widgetBgTitle.setLeftClickListener({ onBackPressed() })
        binding.widgetBgTitle.addAction(object : TitleBar.TextAction("帮助") {
            override fun performAction(view: View) {
                // The help page query ends with whole days since the epoch, so the value changes
                // once a day; for example, 86,400,000 ms gives 1.
                ARouter.getInstance()
                    .build("/three/web")
                    .withString("uri", "http://campaign.example/huodong/kechengbiao/index.html?t=" + (System.currentTimeMillis() / 1000 / 60 / 60/24))
                    .navigation()
                TagUtils.tryUp("btn_help")
            }
        })
        val list:ArrayList<SelectWidgetAdapter.Res> = ArrayList<SelectWidgetAdapter.Res>()
        list.add(SelectWidgetAdapter.Res(1, "简约风"));
        list.add(SelectWidgetAdapter.Res(2, "萌宠"));
        list.add(SelectWidgetAdapter.Res(3, "校园青春"));
        list.add(SelectWidgetAdapter.Res(4, "圣诞快乐"));
        list.add(SelectWidgetAdapter.Res(5, "元旦闹钟"));
        list.add(SelectWidgetAdapter.Res(6, "牛气冲天"));
        binding.widgetList.setAdapter(SelectWidgetAdapter(list))
        // This value is only consulted in onStop, so it does not affect how the list is built.
        from = intent.getStringExtra("from")
    }

    override fun onStop() {
        super.onStop()
        // The string is compared on the left, so a missing extra (null) is simply unequal. When
        // the screen was opened with "widget", any move to the background finishes it, and with
        // any other value it stays in the back stack.
        if ("widget".equals(from)) {
            finish()
        }
    }
}
