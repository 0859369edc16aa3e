/*
 * After 300 ms on the UI thread, shows the new-version dialog, and calls fragment.markFunClass
 * once it is dismissed so the next guide step follows the dialog. Nothing happens when the
 * fragment has no activity.
 */
package com.jalbedor.smclass.ui.main

import android.content.DialogInterface
import com.blankj.utilcode.util.ThreadUtils
import com.jalbedor.smclass.dialog.NewVersionDialog

class MarkFunNewVersionAction(private val fragment: SmClass5Fragment) : () -> Unit {

    override fun invoke() {
        fragment.activity?.let {
            ThreadUtils.runOnUiThreadDelayed({
                val dialog = NewVersionDialog(it)
                dialog.setOnDismissListener(object : DialogInterface.OnDismissListener {
                    override fun onDismiss(dialog: DialogInterface?) {
                        fragment.markFunClass()
                    }
                })
                dialog.show()
            }, 300)
        }
    }

}
