package com.jalbedor.smclass.ui.main

import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.module.three.dialog.MessagePopWindow
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.smclass.R

/**
 * Main-screen hints after the add-class guide, shown once under "first_glide_main" on the top
 * activity: where the menu and the import button are.
 */
internal object FirstAppMarkAction : () -> Unit {
    override fun invoke() {
        val act = ActivityUtils.getTopActivity() ?: return
        markOne("first_glide_main") {
            MessagePopWindow(act, "更多惊喜在这里～").showBL(act.findViewById(R.id.class_title_right))
            MessagePopWindow(act, "点击此处快速导入课表～").showBR(act.findViewById(R.id.class_import))
        }
    }
}
