/*
 * Offers ways to save or share one file from a full-width dialog pinned to the bottom of the
 * screen. onCreate sets up the window and routes all five buttons to onClick. onClick reports the
 * chosen channel to saveClassBean as a short key, carries out that channel, records a tag and
 * dismisses the dialog.
 */
package com.jalbedor.module.three.dialog

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.webkit.MimeTypeMap

import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.ShareCompat

import com.blankj.subutil.util.ClipboardUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.UriUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack
import com.jalbedor.module.base.utils.ShareUtils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.R
import com.jalbedor.module.three.databinding.ThreeDialogShareBinding

import java.io.File

/**
 * savePath is the file acted on; saveClassBean receives "save", "qq", "wx" or "more" before each
 * action runs.
 */
class ShareFileDialog(context: Context, val savePath: File, val saveClassBean:(String)->Unit) : AppCompatDialog(context, R.style.SmDialog),
    View.OnClickListener {
    private val binding by DialogViewBinding(ThreeDialogShareBinding::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setGravity(Gravity.BOTTOM)
        // The width is changed on the window's LayoutParams and then assigned back to
        // window.attributes, because the window only picks up the new size when the attributes are
        // set again.
        val attributes = window?.apply {
            this.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        }?.attributes
        (attributes)?.apply {
            window?.attributes = this
        }
        binding.apply {
            shareSave.setOnClickListener(this@ShareFileDialog)
            shareQq.setOnClickListener(this@ShareFileDialog)
            shareWx.setOnClickListener(this@ShareFileDialog)
            shareMore.setOnClickListener(this@ShareFileDialog)
            shareClose.setOnClickListener(this@ShareFileDialog)
        }
        SplashActivityLifecycleCallBack.pauseLoop()
    }

    /**
     * Called when a view is clicked.
     *
     * @param v The view that was clicked.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.share_save->{
                saveClassBean("save")
                // The user is shown the absolute path, and that same path is copied to the
                // clipboard.
                SmToast.toast("文件保存成功，输出路径" + savePath.absolutePath+"(已保存到粘贴板)")
                ClipboardUtils.copyText(savePath.absolutePath)
                TagUtils.tryUp("btn_share_save")
            }
            R.id.share_qq->{
                saveClassBean("qq")
                ShareUtils.shareImageToQQ(context, savePath.absolutePath)
                TagUtils.tryUp("qq:btn_share_qq")
            }
            R.id.share_wx->{
                saveClassBean("wx")
                ShareUtils.shareWechatFriend(context, savePath)
                TagUtils.tryUp("btn_share_wx")
            }
            R.id.share_more->{
                saveClassBean("more")
                TagUtils.tryUp("btn_share_more")
                // With no top activity this returns from onClick at once, so the dialog stays open
                // and nothing is shared, even though the callback and tag have already run.
                val activity=ActivityUtils.getTopActivity()?:return
                val file2Uri = UriUtils.file2Uri(savePath)
                // The MIME type comes from the URI's extension, so a path ending in .pdf gives
                // "pdf" and then application/pdf; the file is offered to a system chooser as a
                // stream.
                val end = MimeTypeMap.getFileExtensionFromUrl(file2Uri.toString())
                ShareCompat.IntentBuilder.from(activity)
                    .setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(end))
                    .addStream(file2Uri)
                    .startChooser()
            }
            else -> {
                // Ids without their own case, such as the close button's, end here: each activity
                // that answers ACTION_SEND is written to the log before the dialog closes.
                val intent = Intent(Intent.ACTION_SEND)
                val activity: android.app.Activity = ActivityUtils.getTopActivity()
                val packageManager = activity.packageManager

                val list = packageManager.queryIntentActivities(
                    intent,
                    PackageManager.MATCH_ALL
                )
                for (resolveInfo in list) {
                    LogUtils.w(resolveInfo.activityInfo.name,resolveInfo.activityInfo.packageName)
                }

            }
        }
        // Reached by every branch except the early return in share_more.
        dismiss()
    }
}
