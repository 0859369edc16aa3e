/*
 * When the guide is dismissed, the fragment moves on to markTimeClass, and a skipped guide
 * triggers nothing.
 */
package com.jalbedor.smclass.ui.main

import com.xuexiang.xui.widget.guidview.DismissListener

//引导关闭后继续下一步引导
class MarkFunClassDismissListener(private val fragment : SmClass5Fragment): DismissListener{
    override fun onDismiss(id: String) {
        fragment.markTimeClass()
    }

    override fun onSkipped(id: String) {

    }

}
