package com.jalbedor.smclass.utils

import android.content.Context
import com.afollestad.materialdialogs.MaterialDialog

object DialogUtils {
    /**
     * Shows the class bonus drawn by a shake, closed with its one button.
     */
    fun showClassBonus(context: Context, bean: String) {
        MaterialDialog(context).show {
            message(text = bean)
            positiveButton(text = "好的")
        }
    }
}
