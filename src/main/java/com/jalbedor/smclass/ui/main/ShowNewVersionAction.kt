/*
 * Function object that shows a NewVersionDialog for the given activity when invoked.
 */
package com.jalbedor.smclass.ui.main

import androidx.fragment.app.FragmentActivity
import com.jalbedor.smclass.dialog.NewVersionDialog

internal class ShowNewVersionAction(private val act: FragmentActivity) : () -> Unit {
    override fun invoke() {
        NewVersionDialog(act).show()
    }
}
