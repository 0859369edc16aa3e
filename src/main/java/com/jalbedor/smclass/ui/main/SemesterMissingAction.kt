package com.jalbedor.smclass.ui.main

import android.view.View

/**
 * No semester yet: shows the add-class prompt (none when the layout lacks it).
 */
internal class SemesterMissingAction(private val prompt: View?) : () -> Unit {
    override fun invoke() {
        prompt?.visibility = View.VISIBLE
    }
}
