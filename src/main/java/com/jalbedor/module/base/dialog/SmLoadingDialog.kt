/*
 * Shows a modal busy dialog in the SmDialog style. Its layout is inflated through a view-binding
 * delegate, and the tip line is shown only when a message was given.
 */
package com.jalbedor.module.base.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.jalbedor.module.base.R
import com.jalbedor.module.base.databinding.BaseXuiDialogLoadingBinding

/**
 * Modal "busy" dialog with an optional tip message; not cancelable unless the caller says so.
 */
class SmLoadingDialog @JvmOverloads constructor(context: Context, private val msg: String? = null) :
    AppCompatDialog(context, R.style.SmDialog) {

    private val binding by DialogViewBinding(BaseXuiDialogLoadingBinding::class.java)

    init {
        // init runs at construction, so a caller can still make the dialog cancelable by calling
        // setCancelable afterwards.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvTipMessage.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.tvTipMessage.text = msg
    }
}
