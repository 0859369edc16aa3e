/*
 * Shows the placeholder title and hides the subtitle when no semester is loaded.
 * RefreshDataSemesterCallback calls it for a null semester.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import android.widget.TextView
import com.jalbedor.smclass.R

internal class RefreshDataTitleReset(private val callback: RefreshDataSemesterCallback) : () -> Unit {
    override fun invoke() {
        resetTitle()
    }

    fun resetTitle() {
        callback.fragment.requireView().findViewById<TextView>(R.id.class_title_context)?.text =
            "未创建学期"
        callback.fragment.requireView()
            .findViewById<TextView>(R.id.class_title_context_more)?.visibility = View.GONE
    }
}
