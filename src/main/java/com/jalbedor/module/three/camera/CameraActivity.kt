/*
 * Gets one image for a caller, either shot with the back camera through CameraX or picked from the
 * /three/select screen, and returns its path under the extra "path". Both routes write to the same
 * cache file, so each success overwrites the previous image. CameraX setup starts in onCreate, and
 * once the provider future completes on the main executor, a preview and an ImageCapture use case
 * are bound to this activity's lifecycle. The same main executor delivers the capture callbacks,
 * so they can close the dialog and finish the activity directly.
 */
package com.jalbedor.module.three.camera

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SizeUtils
import com.google.common.util.concurrent.ListenableFuture
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.dialog.SmLoadingDialog
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.R
import com.jalbedor.module.three.databinding.ThreeActivityCameraBinding
import com.jalbedor.module.three.extensions.markOne
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView
import com.xuexiang.xui.widget.toast.XToast
import com.ypx.imagepicker.bean.ImageItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit

class CameraActivity : SMActivity() {

    private val binding: ThreeActivityCameraBinding by ActivityViewBinding(ThreeActivityCameraBinding::class.java, this)

    lateinit var executor: Executor
    /**
     * Stays null until bindPreView runs, and the capture click handles that case by dismissing its
     * dialog at once.
     */
    var imageCapture: ImageCapture? = null
    lateinit var providerListenableFuture: ListenableFuture<ProcessCameraProvider>
    private var guideDisposable: Disposable? = null

    companion object {
        /**
         * Single output for both capture and gallery pick; a new capture overwrites it, and a pick
         * deletes it first.
         */
        val cacheFile: File = File(PathUtils.getExternalAppCachePath(), "camera_temp.png")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Default result for any exit without an image, such as the close button, back or a failed
        // bind; the success paths replace it with RESULT_OK.
        setResult(RESULT_FIRST_USER)
        initCameraConfig()
        configListener()
    }

    override fun onResume() {
        super.onResume()
        "first_glide_camera".markOne {
            // Shows the guide two seconds after resume, on the main thread; the disposable is kept
            // so onDestroy can cancel a timer that has not fired yet.
            guideDisposable = Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val builder = GuideCaseView.Builder(this)
                    builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
                    builder.roundRectRadius(90)
                    builder.focusOn(binding.cameraCup)
                    builder.picture(R.mipmap.three_glide_camera)
                    builder.pictureOffSetY(SizeUtils.dp2px(120f))
                    builder
                        .build()
                        .show()
                }
        }
    }

    override fun onDestroy() {
        guideDisposable?.dispose()
        super.onDestroy()
    }

    private fun configListener() {
        binding.cameraCup.setOnClickListener {
            val dialog = SmLoadingDialog(ActivityUtils.getTopActivity(), "处理图片中...")
            dialog.show()
            dialog.setCancelable(true)
            val builder = ImageCapture.OutputFileOptions.Builder(cacheFile)
            builder.setMetadata(ImageCapture.Metadata())
            // When imageCapture is non-null, the call returns Unit, so the elvis branch only runs
            // before the camera is bound, closing a dialog that would otherwise stay up.
            imageCapture?.takePicture(
                builder.build(),
                executor,
                object : ImageCapture.OnImageSavedCallback {
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        dialog.dismiss()
                        val intent = Intent()
                        intent.putExtra("path", cacheFile.absolutePath)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }

                    // Only logs and closes the dialog, so the activity stays open for another try.
                    override fun onError(exception: ImageCaptureException) {
                        LogUtils.d(exception)
                        dialog.dismiss()
                    }
                }
            ) ?: dialog.dismiss()
            TagUtils.tryUp("btn_OCR_photo")
        }
        binding.cameraPicture.setOnClickListener {
            // Uses request code 101 with a one-item limit; onActivityResult reads the first picked
            // item under this code.
            ARouter.getInstance().build("/three/select")
                .withInt("maxSelect", 1)
                .navigation(this, 101)
        }
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, or an empty pick, leaves the activity open with its result unchanged.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            data?.getParcelableArrayListExtra<ImageItem>("paths")?.firstOrNull()?.let { pickData ->
                try {
                    contentResolver.openInputStream(pickData.uri).use {
                        FileUtils.delete(cacheFile)
                        FileIOUtils.writeFileFromIS(cacheFile, it)
                    }
                    val intent = Intent()
                    intent.putExtra("path", cacheFile.absolutePath)
                    setResult(Activity.RESULT_OK, intent)
                } catch (e: Exception) {
                    // A failure opening or copying the stream is reported as a cancel, and the
                    // activity still finishes below.
                    setResult(Activity.RESULT_CANCELED)
                }
                finish()
            }
        }
    }

    /**
     *  初始化参数
     * */
    private fun initCameraConfig() {
        providerListenableFuture = ProcessCameraProvider.getInstance(this)
        executor = ContextCompat.getMainExecutor(this)
        // The listener runs only after the future is done, so get() returns without blocking the
        // main thread.
        providerListenableFuture.addListener({
            bindPreView(providerListenableFuture.get())
        }, executor)
    }

    /**
     * 绑定预览
     * */
    private fun bindPreView(cameraProvider: ProcessCameraProvider?) {
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.cameraTexture.surfaceProvider)
        val captureBuilder = ImageCapture.Builder()
        // Fixed capture settings: natural rotation, highest-quality mode, 16:9 output and
        // automatic flash.
        captureBuilder.setTargetRotation(Surface.ROTATION_0)
        captureBuilder.setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
        captureBuilder.setTargetAspectRatio(AspectRatio.RATIO_16_9)
        captureBuilder.setFlashMode(ImageCapture.FLASH_MODE_AUTO)
        imageCapture = captureBuilder.build()
        val selectorBuilder = CameraSelector.Builder()
        selectorBuilder.requireLensFacing(CameraSelector.LENS_FACING_BACK)
        val cameraSelector = selectorBuilder.build()
        try {
            // Binding to this activity's lifecycle lets CameraX open and close the camera with it;
            // imageCapture was assigned just above, so the non-null assertion holds.
            cameraProvider?.bindToLifecycle(this, cameraSelector, imageCapture!!, preview)
        } catch (e: Exception) {
            // A bind failure, for example when no back camera exists, shows a warning and
            // finishes, which leaves the RESULT_FIRST_USER set in onCreate.
            XToast.warning(this, "相机打开失败").show()
            finish()
        }
    }
}
