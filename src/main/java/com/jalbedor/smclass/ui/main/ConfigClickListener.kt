/*
 * Click listener singleton whose onClick ignores the view and does nothing.
 */
package com.jalbedor.smclass.ui.main

import android.view.View

object ConfigClickListener : View.OnClickListener{
    override fun onClick(view: View) {
    }

}
