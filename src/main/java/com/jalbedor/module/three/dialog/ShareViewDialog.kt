/*
 * Shows a share dialog whose content view comes from a subclass, and lets the user save or share a
 * PNG snapshot of it. onCreate makes the dialog fill the screen, registers every button and starts
 * shareImgValue. That method builds the view with createView, runs setView on an IO coroutine,
 * then attaches the view on Main. Each share click first writes a snapshot to savePath, then runs
 * the chosen action and dismisses.
 */
package com.jalbedor.module.three.dialog

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import androidx.core.app.ShareCompat
import androidx.core.view.get
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.UriUtils
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack
import com.jalbedor.module.base.utils.ShareUtils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.R
import com.jalbedor.module.three.databinding.ThreeDialogShareViewBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class ShareViewDialog(context: Context) :
    AppCompatDialog(context, R.style.SmDialog),
    View.OnClickListener {
    val binding: ThreeDialogShareViewBinding by DialogViewBinding(ThreeDialogShareViewBinding::class.java)

    private lateinit var shareView: View
    /**
     * Fixed file name, so each click overwrites the previous snapshot. Every action reads this
     * file only after shareView has written it.
     */
    val savePath = File(PathUtils.getExternalAppCachePath(), "share_tmp.png")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window!!.attributes = window!!.attributes.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        binding.shareSave.setOnClickListener(this)
        binding.shareQq.setOnClickListener(this)
        binding.shareWx.setOnClickListener(this)
        binding.shareMore.setOnClickListener(this)
        binding.shareShow.setOnClickListener(this)
        binding.shareClose.setOnClickListener(this)
        shareImgValue()
    }

    private fun shareImgValue() {
        // createView runs on the calling thread. Only setView runs on the IO thread; attaching the
        // view waits for Main.
        shareView = createView()
        GlobalScope.launch(Dispatchers.IO) {
            setView()
            withContext(Dispatchers.Main) {
                binding.shareShow.apply {
                    // Clearing first leaves shareView as child 0, which is the child shareView()
                    // snapshots.
                    removeAllViews()
                    addView(shareView)
                }
            }
        }
    }


    protected abstract fun createView(): View

    protected abstract fun setView()

    override fun onClick(view: View?) {
        if (view == binding.shareClose) {
            dismiss()
        }
        // Clicks on shareShow or shareClose match no branch. They fall through to the dismiss
        // below, like every other click.
        when (view?.id) {
            R.id.share_save -> {
                // The snapshot is decoded back from savePath and passed to the module's own
                // saveImageToGallery with a DCIM temp.png file.
                shareView { com.jalbedor.module.base.utils.ImageUtils.saveImageToGallery(context, ImageUtils.getBitmap(savePath), File(PathUtils.getExternalAppDcimPath(), "temp.png")); SmToast.toast("保存成功 请到相册查看") }
                TagUtils.tryUp("btn_room_share", "保存")
            }
            R.id.share_qq -> {
                shareView { ShareUtils.shareImageToQQ(context, savePath.absolutePath) }
                TagUtils.tryUp("btn_room_share", "qq")
            }
            R.id.share_wx -> {
                shareView { ShareUtils.shareWechatFriend(context, savePath) }
                TagUtils.tryUp("btn_room_share", "微信")
            }
            R.id.share_more -> {
                // Passes savePath as a content Uri with a PNG type to the system chooser, using
                // the top activity.
                shareView { startApp() }
                TagUtils.tryUp("btn_share_more")
                TagUtils.tryUp("btn_room_share", "更多")
            }
        }
        dismiss()
    }

    private fun startApp() {
        ShareCompat.IntentBuilder.from(ActivityUtils.getTopActivity())
            .addStream(UriUtils.file2Uri(savePath))
            .setType("image/png")
            .setChooserTitle("分享")
            .startChooser()
    }

    private fun shareView(run: () -> Unit) {
        // If the IO job has not attached the view yet, no file is written and the action is
        // skipped. The tag is still logged and the dialog still dismisses.
        if (binding.shareShow.childCount == 0) return
        ImageUtils.save(ImageUtils.view2Bitmap(binding.shareShow[0]), savePath, Bitmap.CompressFormat.PNG)
        run()
        // Runs only when the action above ran.
        SplashActivityLifecycleCallBack.pauseLoop()
    }
}
