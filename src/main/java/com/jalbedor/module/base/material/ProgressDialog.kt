/*
 * Extension that replaces a MaterialDialog's body with a progress-bar layout, sets the bar's
 * maximum, runs the caller's block on that bar and returns the dialog for chaining.
 */
package com.jalbedor.module.base.material

import android.widget.ProgressBar
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.jalbedor.module.base.R

fun MaterialDialog.progress(max: Int = 1000, call: (ProgressBar.() -> Unit)): MaterialDialog {
    this.customView(R.layout.base_md_dialog_progress)
    this.findViewById<ProgressBar>(R.id.base_md_dpro).run {
        this.max = max
        call()
    }
    return this
}
