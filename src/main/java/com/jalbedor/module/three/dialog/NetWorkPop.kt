package com.jalbedor.module.three.dialog

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import com.blankj.utilcode.util.NetworkUtils
import com.jalbedor.module.three.databinding.ThreeePopNetworkBinding

/**
 * A bar at the top of the screen when there is no network, leading to the network settings.
 * Shown at most once until [isShow] is reset (each launch).
 */
class NetWorkPop(private val act: Activity) : PopupWindow(
    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
) {
    init {
        val binding = ThreeePopNetworkBinding.inflate(act.layoutInflater)
        contentView = binding.root
        isOutsideTouchable = true
        binding.popOpen.setOnClickListener {
            NetworkUtils.openWirelessSettings()
            dismiss()
        }
    }

    fun show(view: View) {
        if (isShow || act.isFinishing || NetworkUtils.isConnected()) return
        isShow = true
        showAtLocation(view, Gravity.TOP, 0, 0)
    }

    companion object {
        var isShow = false
    }
}
