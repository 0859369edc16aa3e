/*
 * Guide dismiss listener whose dismiss and skip callbacks both do nothing.
 */
package com.jalbedor.smclass.ui.main

import com.xuexiang.xui.widget.guidview.DismissListener

class MarkTimeClassDismissListener : DismissListener {

    override fun onDismiss(id: String) {

    }

    override fun onSkipped(id: String) {


    }
}
