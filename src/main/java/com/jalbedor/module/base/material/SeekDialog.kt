/*
 * Extension that gives a MaterialDialog a seek-bar body with a range and a starting value, and
 * returns the dialog for chaining.
 */
package com.jalbedor.module.base.material

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.actions.positiveButton
import com.afollestad.materialdialogs.customview.customView
import com.jalbedor.module.base.R
import com.xuexiang.xui.widget.picker.XSeekBar

fun MaterialDialog.seek(
    defaultValue: Int = 0,
    min: Int = 0,
    max: Int = 100,
    call: (Int) -> Unit
): MaterialDialog {
    this.customView(R.layout.base_md_dialog_seekbar)

    this.findViewById<XSeekBar>(R.id.base_md_seek).run {
        setMax(max)
        setMin(min)
        setDefaultValue(defaultValue)
        // Inside run, this is the XSeekBar, so this@seek names the dialog; the number is read when
        // the positive button is clicked, not when the dialog is built.
        this@seek.positiveButton {
            call(this.selectedNumber)
        }
    }
    return this
}
