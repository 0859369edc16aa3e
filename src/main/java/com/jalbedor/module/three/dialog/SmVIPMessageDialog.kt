/*
 * Set the message and the optional button through the chained setters before show, because
 * onCreate reads them when the dialog is first created. Later calls do not change the views
 * already shown.
 */
package com.jalbedor.module.three.dialog

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.jalbedor.module.three.R
import com.jalbedor.module.three.databinding.ThreeDialogVipMsgBinding

/**
 * Membership notice: a message and one button. Without [btn] the button just closes it.
 */
class SmVIPMessageDialog(activity: Activity) : AppCompatDialog(activity, R.style.SmDialog) {
    private val binding by DialogViewBinding(ThreeDialogVipMsgBinding::class.java)
    private var msg: String? = null
    private var btnText: String? = null
    private var onBtn: (() -> Unit)? = null

    fun message(msg: String): SmVIPMessageDialog = apply { this.msg = msg }

    fun btn(text: String, click: () -> Unit): SmVIPMessageDialog = apply {
        btnText = text
        onBtn = click
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.message.text = msg
        // With no btn the layout's own label stays.
        btnText?.let { binding.btOk.text = it }
        // The dialog closes first, then onBtn runs; with no onBtn the tap only closes.
        binding.btOk.setOnClickListener {
            dismiss()
            onBtn?.invoke()
        }
    }
}
