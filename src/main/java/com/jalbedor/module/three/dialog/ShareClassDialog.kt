/*
 * Shows a full-width sheet of share targets for one saved file, anchored to the bottom of the
 * screen. Each share tap first reports its channel through saveClassBean. It then saves, sends to
 * QQ, sends to WeChat or opens the system chooser for savePath, logs a tag, and closes the sheet.
 * The close button does something else: it logs every installed activity that accepts ACTION_SEND.
 */
package com.jalbedor.module.three.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.ShareCompat

import com.blankj.subutil.util.ClipboardUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.jalbedor.module.base.utils.ShareUtils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.R
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack

import java.io.File

/**
 * savePath is the file that every action copies or shares. saveClassBean receives one of "save",
 * "qq", "wx" or "more" before that action runs.
 */
class ShareClassDialog(
    context: Context,
    val savePath: File,
    val saveClassBean: (String) -> Unit,
) :
    AppCompatDialog(context, R.style.XUIDialog),
    View.OnClickListener {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.three_dialog_share)
        window?.setGravity(Gravity.BOTTOM)
        // The width is changed on the live attributes object and then assigned back, because the
        // assignment is what applies the new layout to the window.
        window?.attributes = window?.run {
            attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            attributes
        }
        findViewById<LinearLayout>(R.id.share_save).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_qq).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_wx).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.share_more).setOnClickListener(this)
        findViewById<ImageView>(R.id.share_close).setOnClickListener(this)

        SplashActivityLifecycleCallBack.pauseLoop()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.share_save -> {
                saveClassBean("save")
                // The absolute file path, not a content URI, is what the toast shows and what is
                // copied to the clipboard.
                SmToast.toast("文件保存成功，输出路径${savePath.absolutePath}(已保存到粘贴板)")
                ClipboardUtils.copyText(savePath.absolutePath)
                TagUtils.tryUp("btn_share_save")
            }

            R.id.share_qq -> {
                saveClassBean("qq")
                ShareUtils.shareImageToQQ(context, savePath.absolutePath)
                TagUtils.tryUp("qq:btn_share_qq")
            }
            /**
             * 微信分享
             */
            R.id.share_wx -> {
                saveClassBean("wx")
                ShareUtils.shareWechatFriend(context, savePath)
                TagUtils.tryUp("btn_share_wx")
            }

            R.id.share_more -> {
                saveClassBean("more")
                TagUtils.tryUp("btn_share_more")
                // With no top activity this returns before dismiss, so the sheet stays open even
                // though the callback and tag have already fired.
                val topActivity = ActivityUtils.getTopActivity() ?: return
                val uri = UriUtils.file2Uri(savePath)
                // The extension is read from the URI text and mapped to a MIME type. For example,
                // a file ending in .png gives "png" and then "image/png". An unknown extension
                // leaves the type null.
                val extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())

                val share = ShareCompat.IntentBuilder.from(topActivity)
                    .setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension))
                    .addStream(uri)
                share.startChooser()
            }
            /**
             * 列出应用列表
             */
            else -> {
                // This branch is reached only for the close button. An intent carrying just
                // ACTION_SEND is matched against all installed activities, and each match is
                // logged with its class and package name.
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                }
                val topActivity = ActivityUtils.getTopActivity()
                val list = topActivity.packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_ALL
                )
                list.forEach {
                    LogUtils.w(it.activityInfo.name, it.activityInfo.packageName)
                }
            }
        }
        // Runs after every branch except the early return in the "more" branch.
        dismiss()
    }
}
