package com.jalbedor.module.base.utils

import android.view.LayoutInflater
import android.widget.Toast
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.base.databinding.BaseSmToastBinding

/**
 * The app's own toast: the message in the base_sm_toast view. Callable from any thread.
 */
object SmToast {
    fun toast(msg: String) {
        ThreadUtils.runOnUiThread {
            val app = Utils.getApp()
            val binding = BaseSmToastBinding.inflate(LayoutInflater.from(app))
            binding.toastMsg.text = msg
            Toast(app).apply {
                view = binding.root
                duration = Toast.LENGTH_SHORT
            }.show()
        }
    }
}
