/*
 * Extension helpers that run a callback at once when every listed permission is already held, and
 * otherwise ask for the permissions through EasyPermissions. A null receiver does nothing. When
 * the host is an SMActivity, the callback is also stored in its mPermissionCall.
 */
package com.jalbedor.module.base.expand

import android.app.Activity
import androidx.fragment.app.Fragment
import com.jalbedor.module.base.SMActivity
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

fun Activity?.premission(pre: List<String>, msg: String, reqCode: Int, back: () -> Unit) {
    this ?: return
    if (EasyPermissions.hasPermissions(this, *pre.toTypedArray())) {
        back()
    } else {
        // Other activities store nothing, so here back runs only when the permissions were already
        // granted.
        if (this is SMActivity) {
            this.mPermissionCall = Runnable { back() }
        }
        runOnUiThread {
            EasyPermissions.requestPermissions(this, msg, reqCode, *pre.toTypedArray())
        }
    }
}

fun Fragment?.premission(pre: List<String>, msg: String, reqCode: Int, back: () -> Unit) {
    this ?: return
    // A fragment that is not attached has no activity, so the call returns without asking.
    val hostActivity = activity ?: return
    if (EasyPermissions.hasPermissions(hostActivity, *pre.toTypedArray())) {
        back()
    } else {
        if (hostActivity is SMActivity) {
            hostActivity.mPermissionCall = Runnable { back() }
        }
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(this, reqCode, *pre.toTypedArray())
                .setRationale(msg)
                .setPositiveButtonText("去设置")
                .setNegativeButtonText("坚持不给")
                .build()
        )
    }
}
