/*
 * Checks four special permissions against the current top activity: changing system settings,
 * drawing over other apps, notification listener access and do-not-disturb policy access. Every
 * check returns false when there is no top activity. Below API 23, all but the listener check
 * return true without asking. When a permission is missing and isReq is true, a dialog is shown
 * or, for the listener check, a settings screen is opened. The call still returns false at once,
 * so callers must check again after the user returns.
 */
package com.jalbedor.module.base.utils

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog

object MorePermission {

    /**
     * The confirm button opens the write-settings screen for this package with request code 500.
     */
    fun canWrite(isReq: Boolean = true): Boolean {
        ActivityUtils.getTopActivity()?.let {
            //写入权限
            val isPermissions: Boolean
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isPermissions = Settings.System.canWrite(it)
                if (!isPermissions && isReq) {
                    MaterialDialog.Builder(it)
                            .title("开启此功能需要获取\'允许修改系统设置\' 权限")
                            .positiveText("确认").negativeText("取消")
                            .onPositive { _, _ ->
                                it.startActivityForResult(Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + it.packageName)), 500)
                            }
                            .show()
                }
            } else {
                //Android 6.0 一下权限不申请
                return true
            }
            // Reached only on API 23 and above, and returns the canWrite result from before any
            // dialog was shown.
            return isPermissions
        }
        // With no top activity there is nothing to check against or prompt from, so the answer is
        // false.
        return false
    }

    fun canDraw(isReq: Boolean = true): Boolean {
        ActivityUtils.getTopActivity()?.let {
            //悬浮窗权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(it)) {
                    return true
                } else {
                    if (isReq) {
                        // Request code 101 is also used by canDisturb, so an onActivityResult
                        // handler cannot tell these two requests apart by code.
                        val materialDialog = MaterialDialog.Builder(it)
                                .title("开启此功能需要获取\'允许显示在其它应用上层\' 权限")
                                .positiveText("确认").negativeText("取消")
                                .onPositive { _, _ ->
                                    it.startActivityForResult(Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + it.packageName)), 101)
                                }
                        materialDialog.show()
                    }
                }
            } else {
                //Android 6.0 一下权限不申请
                return true
            }
            // Reached after a denied overlay check, whether or not the dialog was shown.
            return false
        }
        return false
    }

    fun canNotification(isReq: Boolean = true): Boolean {
        ActivityUtils.getTopActivity()?.let { ac ->
            //通知权限
            val pkgNameList: String? = Settings.Secure.getString(ac.contentResolver, "enabled_notification_listeners")
            if (!TextUtils.isEmpty(pkgNameList)) {
                val split = pkgNameList!!.split(":")
                for (name in split) {
                    // unflattenFromString returns null for a malformed entry, and the safe call
                    // then makes that entry fail the comparison.
                    val cn = ComponentName.unflattenFromString(name)
                    if (AppUtils.getAppPackageName() == cn?.packageName) {
                        return true
                    }
                }
            }
            if (isReq) {
                // Unlike the other checks, this opens the settings screen directly, with no dialog
                // and no result code.
                ac.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
            }
        }
        return false
    }

    fun canDisturb(isReq: Boolean = true): Boolean {
        ActivityUtils.getTopActivity()?.let { ac ->
            //勿扰权限
            val notificationManager = ac.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // The version test comes first so that isNotificationPolicyAccessGranted, which needs
            // API 23, is never evaluated on older devices.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || notificationManager.isNotificationPolicyAccessGranted) {
                return true
            } else if (isReq) {
                val materialDialog = MaterialDialog.Builder(ac)
                        .title("开启此功能需要开启\'勿扰\' 权限")
                        .positiveText("确认").negativeText("取消")
                        .onPositive { _, _ ->
                            ac.startActivityForResult(Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS), 101)
                        }
                materialDialog.show()
            }
            return false
        }
        return false
    }
}
