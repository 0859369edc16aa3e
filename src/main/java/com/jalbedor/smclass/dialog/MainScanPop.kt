/*
 * Shows a full-screen popup that offers four ways to move a timetable in or out: scanning a QR
 * code, taking a photo, sharing the existing classes, or opening a file import screen. Every tap
 * goes through one onClick, which runs the chosen action, logs an event through TagUtils, and then
 * dismisses the popup. The camera, photo and share actions check permissions first. When
 * permissions are missing, they ask for them and run the action from a callback. Sharing needs the
 * host activity to be an SMActivity, because the permission callback is stored there.
 */
package com.jalbedor.smclass.dialog

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.expand.premission
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.impl.ImportClassActivity
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.toast.XToast
import com.yzq.zxinglibrary.android.CaptureActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import pub.devrel.easypermissions.EasyPermissions

/**
 * The layout fills the window in both directions, so the area around the menu belongs to the popup
 * and can take taps.
 */
class MainScanPop(val activity: Activity) : PopupWindow(
    LayoutInflater.from(activity).inflate(R.layout.class_popwindow_scan_more, null),
    ViewGroup.LayoutParams.MATCH_PARENT,
    ViewGroup.LayoutParams.MATCH_PARENT
), View.OnClickListener {

    init {
        contentView.findViewById<View>(R.id.scan_more_sys).setOnClickListener(this)
        contentView.findViewById<View>(R.id.scan_more_pz).setOnClickListener(this)
        contentView.findViewById<View>(R.id.scan_more_fx).setOnClickListener(this)
        contentView.findViewById<View>(R.id.scan_more_wj).setOnClickListener(this)
        // Taps on the space view or the content background have no branch in onClick, so they only
        // dismiss the popup.
        contentView.findViewById<View>(R.id.scan_more_space).setOnClickListener(this)
        contentView.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.scan_more_sys -> {
                startQrcode()
                TagUtils.tryUp("btn_import_value", "扫一扫")
            }
            R.id.scan_more_fx -> {
                saveClassData()
                TagUtils.tryUp("btn_import_value", "分享")
            }
            R.id.scan_more_pz -> {
                // The photo flow runs at once only when all three permissions are held. Otherwise
                // a dialog explains them first, and the photo event is logged only in the granted
                // branch.
                if (!EasyPermissions.hasPermissions(
                        activity,
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    MaterialDialog.Builder(activity)
                        .title("需要申请权限")
                        .content("相机权限：用于拍摄照片，识别课程表。\n存储权限：用于存储表格，编辑表格后导入课程表。")
                        .positiveText("授予权限")
                        .positiveColor(ContextCompat.getColor(activity, R.color.black))
                        .negativeText("取消")
                        .negativeColor(ContextCompat.getColor(activity, R.color.black))
                        .onPositive { _, _ ->
                            activity.premission(
                                mutableListOf(
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    Manifest.permission.READ_EXTERNAL_STORAGE
                                ),
                                "需要拍照获取课表", 106
                            ) {
                                // The photo comes back under ExportClassPop's request code,
                                // the one MainActivity crops and recognises.
                                ARouter.getInstance().build("/three/camera")
                                    .navigation(activity, ExportClassPop.REQ_CODE)
                            }
                        }.show()
                } else {
                    ExportClassPop(activity).cup()
                    TagUtils.tryUp("btn_import_value", "拍照")
                }
            }
            R.id.scan_more_wj -> {
                activity.startActivity(Intent(activity, ImportClassActivity::class.java))
                TagUtils.tryUp("btn_import_value", "文件")
            }
        }
        // Runs after every branch, including ids with no match, so the popup closes before any
        // dialog or activity result comes back.
        dismiss()
    }

    private fun saveClassData() {
        // Throws ClassCastException if the popup was built from an activity that is not an
        // SMActivity.
        val act = activity as SMActivity
        // runBlocking holds the calling thread until the count on the IO dispatcher finishes.
        val all = runBlocking {
            withContext(Dispatchers.IO) {
                ClassDB.db.classDao().count()
            }
        }
        // A count of zero means there is nothing to share, so a toast is shown and no permission
        // is requested.
        if (all == 0L) {
            XToast.info(activity, "请先创建课程").show()
            return
        }

        if (EasyPermissions.hasPermissions(act, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ShareClassDialog(act).show()
        } else {
            // The Runnable stored in mPermissionCall shows the share dialog once the grant for
            // request code 101 arrives.
            EasyPermissions.requestPermissions(
                act, "保存课表文件", 101,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            //获取权限回调
            act.mPermissionCall = Runnable {
                ShareClassDialog(act).show()
            }
        }
    }

    private fun startQrcode() {
        // While the class_title_lock flag is set, scanning is refused with a toast and nothing
        // else happens.
        if (MMKVUtils.getBoolean("class_title_lock", false)) {
            XToast.info(ActivityUtils.getTopActivity(), "您已开启锁定模式").show()
            return
        }
        // Uses the top activity rather than the constructor's activity. If there is no top
        // activity, nothing happens and no event is logged.
        val act: Activity? = ActivityUtils.getTopActivity()
        act?.let {
            val intent = Intent(it, CaptureActivity::class.java)
            it.premission(mutableListOf(Manifest.permission.CAMERA), "需要相机去扫码二维码", 101) {
                // The scan result comes back to that activity's onActivityResult under request
                // code 106.
                it.startActivityForResult(intent, 106)
            }
            TagUtils.tryUp("btn_scanQR")
        }
    }

    /**
     * Only forwards to PopupWindow, with no extra behaviour.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
    }
}
