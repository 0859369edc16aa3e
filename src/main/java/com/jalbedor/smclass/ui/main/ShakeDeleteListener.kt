/*
 * On a shake, stops the sensor listener and, if the fragment has an activity, builds a
 * DeleteClasstDialog with ClearClassesRunnable. Dismissing the dialog restarts the sensor.
 */
package com.jalbedor.smclass.ui.main

import android.content.DialogInterface
import com.jalbedor.module.three.utils.SensorManagerHelper
import com.jalbedor.smclass.dialog.DeleteClasstDialog

internal class ShakeDeleteListener(private val fragment: SmClass3Fragment) : SensorManagerHelper.OnShakeListener {
    override fun onShake() {
        fragment.sensorManagerHelper?.stop()

        //如果处于Activity 状态才去处理弹框
        if (fragment.activity != null) {
            DeleteClasstDialog(ClearClassesRunnable).setOnDismissListener(
                DialogInterface.OnDismissListener { fragment.sensorManagerHelper?.start() })
        }
    }
}
