/*
 * Lets the user fill a class timetable in one of several ways: by photographing a printed
 * timetable for OCR, by scanning a QR code, by picking a spreadsheet, or by going back to enter it
 * by hand. Each button starts another screen for a result, and onActivityResult picks the next
 * step from the request code. The photo path is the longest: the camera result (103) is copied to
 * ExportClassPop.CACHE_FILE and sent to cropping, and the crop result (105) reads that same file
 * back in reqTableToClassBean for upload and table parsing. The other results import directly
 * (100, 106) or just close this screen (200).
 */
package com.jalbedor.smclass.ui.autoinsert

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.dialog.SmLoadingDialog
import com.jalbedor.module.base.expand.premission
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.http.NetWork
import com.jalbedor.smclass.data.http.bean.OcrRep
import com.jalbedor.smclass.data.http.bean.OcrResq
import com.jalbedor.smclass.databinding.ClassActivityAutoInsertBinding
import com.jalbedor.smclass.dialog.CupPictureMsgDialog
import com.jalbedor.smclass.dialog.ExportClassPop
import com.jalbedor.smclass.ui.impl.ImportClassActivity
import com.jalbedor.smclass.utils.ClassImportUtil
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView
import com.xuexiang.xui.widget.toast.XToast
import androidx.core.content.ContextCompat
import pub.devrel.easypermissions.EasyPermissions
import com.yzq.zxinglibrary.android.CaptureActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.File
import java.io.IOException
import java.io.FileOutputStream
import java.util.concurrent.TimeUnit

/**
 * Screen holding the import buttons; all of its state besides the view binding lives in local
 * variables and in the shared ExportClassPop.CACHE_FILE.
 */
class AutoInsertActivity : SMActivity(){
    /**
     * Binding is created by the delegate from this activity, so views are reached through it
     * rather than by manual inflation.
     */
    private val binding by ActivityViewBinding(ClassActivityAutoInsertBinding::class.java, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configListener()
    }
    /**
     * Wires every button once from onCreate; each button either starts a routed screen with a
     * request code or leaves this screen.
     */
    private fun configListener() {
        // Image button: opens the camera route (request 103) at once when camera and both storage
        // permissions are held; otherwise it explains the need in a dialog first.
        binding.autoInsertImg.setOnClickListener {
            if (EasyPermissions.hasPermissions(this,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                ARouter.getInstance().build("/three/camera").navigation(this, 103)
            } else {
                MaterialDialog.Builder(this)
                    .title("需要申请权限")
                    .content("相机权限：用于拍摄照片，识别课程表。\n存储权限：用于存储表格，编辑表格后导入课程表。")
                    .positiveText("授予权限")
                    .positiveColor(ContextCompat.getColor(this, R.color.black))
                    .negativeText("取消")
                    .negativeColor(ContextCompat.getColor(this, R.color.black))
                    .onPositive { _, _ ->
                        run {
                            // Asks for all three permissions under permission code 106 and opens
                            // the camera route only from the grant callback, so navigation never
                            // happens before the user agrees.
                            this.premission(
                                mutableListOf(
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                ), "需要拍照获取课表", 106
                            ) {
                                ARouter.getInstance().build("/three/camera")
                                    .navigation(this@AutoInsertActivity, 103)
                            }
                        }
                    }
                    .show()
            }
        }
        // Camera button: same check as the image button, but when all three are already held it
        // still passes through premission with only CAMERA before navigating.
        binding.autoInsertCamera.setOnClickListener {
            if (EasyPermissions.hasPermissions(this,
                    android.Manifest.permission.CAMERA,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                this.premission(mutableListOf(
                    android.Manifest.permission.CAMERA,
                ), "需要拍照获取课表", 106) {
                    ARouter.getInstance().build("/three/camera").navigation(this@AutoInsertActivity, 103)
                }
            } else {
                // Unlike the image button's dialog, this one sets no button colours; otherwise the
                // grant flow is the same.
                MaterialDialog.Builder(this)
                    .title("需要申请权限")
                    .content("相机权限：用于拍摄照片，识别课程表。\n存储权限：用于存储表格，编辑表格后导入课程表。")
                    .positiveText("授予权限")
                    .negativeText("取消")
                    .onPositive { _, _ ->
                        run {
                            this.premission(
                                mutableListOf(
                                    android.Manifest.permission.CAMERA,
                                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    android.Manifest.permission.READ_EXTERNAL_STORAGE,
                                ), "需要拍照获取课表", 106
                            ) {
                                ARouter.getInstance().build("/three/camera")
                                    .navigation(this@AutoInsertActivity, 103)
                            }
                        }
                    }
                    .show()
            }
        }
        // Manual entry simply leaves this screen, then logs the tap under its tag.
        binding.autoInsertInput.setOnClickListener {
            this.onBackPressed()
            TagUtils.tryUp("btn_course_manual")
        }
        binding.autoInsertScan.setOnClickListener {
            TagUtils.tryUp("btn_scanQR")
        // Scanning needs only the camera permission; the scanner is started for result code 106,
        // the same code read back as a QR result in onActivityResult.
        this.premission(
                mutableListOf(
                    android.Manifest.permission.CAMERA,
                ), "需要相机去扫码二维码", 101
            ) {
                startActivityForResult(Intent(this, CaptureActivity::class.java), 106)
            }
        }
        // Spreadsheet import runs in ImportClassActivity; a successful result (200) only closes
        // this screen.
        binding.autoInsertXsl.setOnClickListener {
            startActivityForResult(Intent(this, ImportClassActivity::class.java), 200)
        }
    }

    /**
     * The guide overlay is built after a one second timer on the main thread, inside a markOne
     * block keyed by its tag.
     */
    override fun onResume() {
        super.onResume()
        markOne("first_glide_auto_insert") {
            Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    val view = findViewById<ViewGroup>(R.id.auto_insert_camera)
                    // The lookup can return null, in which case no guide is shown.
                    if (view != null) {
                        val builder = GuideCaseView.Builder(this)
                        builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
                        // Rounded focus of radius 90, with the highlight height adjusted by 28 dp
                        // converted to pixels, around the camera button; the picture sits bottom
                        // centre.
                        builder.roundRectRadius(90)
                        builder.adjustHeight(SizeUtils.dp2px(28f))
                        builder.focusOn(findViewById<View>(R.id.auto_insert_camera))
                        builder.picture(R.mipmap.class_glide_auto_insert)
                        builder.pictureGravity(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
                        builder.build().show()
                    }
                }
        }
    }

    /**
     * Dispatches on request code, and every branch also requires RESULT_OK; any other code or
     * result is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                try {
                    // A missing URI or stream ends handling silently, without a toast.
                    val uri: Uri = data.data ?: return
                    val `in` = contentResolver.openInputStream(uri) ?: return
                    `in`.use {
                        // 取文件名后缀
                        val name = uri.path?.split(".")
                        val file = File(SMPathUtils.getBase(), "importCache.${name?.last()}")
                        // A failed copy throws here so the catch below shows the file-open warning
                        // instead of importing a partial file.
                        if (!FileIOUtils.writeFileFromIS(file, it)) {
                            throw IOException("${file.name} not written")
                        }
                        // The Runnable handed to ClassImportUtil toasts and closes this screen;
                        // the import reads the copied file by absolute path.
                        ClassImportUtil(Runnable {
                            SmToast.toast("导入完毕")
                            this.finish()
                        }).importClassDate(file.absolutePath)
                    }
                } catch (e: Exception) {
                    XToast.warning(this, "文件打开错误").show()
                }
            }
        } else if (requestCode == 106 && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                // The scanner returns the decoded text under codedContent; without it nothing is
                // imported.
                val codedContent: String = data.getStringExtra("codedContent") ?: return
                ClassImportUtil(Runnable {
                    this.finish()
                })
                    .importQrcode(codedContent)
            }
        } else if (requestCode == 200 && resultCode== Activity.RESULT_OK){
            finish()
        } else if(requestCode==105 && resultCode== Activity.RESULT_OK){
            reqTableToClassBean()
        } else if(requestCode==103 && resultCode== Activity.RESULT_OK){

            // Copies the photo at the returned path over the shared cache file, which the crop
            // step and later OCR upload both use.
            FileUtils.copy(data?.getStringExtra("path"),
                ExportClassPop.CACHE_FILE.absolutePath)
            LogUtils.w(BitmapFactory.decodeFile(ExportClassPop.CACHE_FILE.absolutePath))
            // Cropping is started on the cache file with request 105, whose result triggers
            // reqTableToClassBean.
            ARouter.getInstance().build("/three/crop").withString("path",
                ExportClassPop.CACHE_FILE.absolutePath
            ).navigation(this,105)
            // 处理一些 联动
            markOne("first_cup_picture") {
                // Shows the photo tip dialog two seconds later on the main thread, inside a
                // markOne block keyed by its tag.
                Observable.timer(2, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        CupPictureMsgDialog().show()
                    }
            }
        }

    }
    /**
     * 上传数据到ocr识别基站 分析
     */
    private fun reqTableToClassBean() {
        // Start time for the elapsed-time log and tag reported when the OCR response arrives.
        val beginTime = System.currentTimeMillis()
        val loading= SmLoadingDialog(this)
        loading.show()
        // Decoding may return null; then compress and recycle are skipped but take.webp is still
        // created, empty, by the output stream.
        val bitmap= BitmapFactory.decodeFile(ExportClassPop.CACHE_FILE.absolutePath)
        val file= File(ExportClassPop.CACHE_FILE.parent,"take.webp")
        // Removes any previous take.webp before writing a new one beside the cache file.
        FileUtils.delete(file)
        // Writes WEBP at quality 80, then frees the bitmap's pixels since it is not used
        // afterwards.
        FileOutputStream(file).use { bitmap?.compress(Bitmap.CompressFormat.WEBP,80,it) }
        bitmap?.recycle()
        // Uploads the WEBP copy; both callbacks are empty, so its outcome does not affect the OCR
        // flow.
        ApiUtils.upFile(file,object : ApiUtils.OnApiResult{
            override fun onSuccess(obj: Any?) { }
            override fun onFailure(msg: String?) { }
        })
        LogUtils.d("表格识别图片暂存目录",ExportClassPop.CACHE_FILE)
        // The OCR request is built from CACHE_FILE itself, not from the WEBP copy.
        val resq = OcrRep.create(ExportClassPop.CACHE_FILE)
        // Asynchronous call; the loading dialog stays up until one of the two callbacks dismisses
        // it.
        NetWork.net.get().api().ocrTableParse(resq).enqueue(object : Callback<OcrResq> {
            override fun onResponse(call: Call<OcrResq>, response: Response<OcrResq>) {
                ThreadUtils.backToMain({
                    LogUtils.d("表格识别API耗时",System.currentTimeMillis()-beginTime)
                    // Elapsed time is sent in whole seconds by integer division, e.g. 2500 ms
                    // gives time=2.
                    TagUtils.tryUp("scan_picture_time:time="+(System.currentTimeMillis()-beginTime)/1000)
                    // A null body skips loadTest but still reaches the dismiss and back step.
                    response.body().also { b ->
                        b?.let {
                            ExportClassPop.loadTest(it)
                        }
                    }
                }){
                    // Dismiss and back are wrapped separately, so an exception from dismissing
                    // does not stop the screen from closing.
                    kotlin.runCatching {
                        loading.dismiss()
                    }
                    kotlin.runCatching {
                        this@AutoInsertActivity.onBackPressed()
                    }
                }
            }

            // On failure the loading dialog is dismissed but the screen stays open.
            override fun onFailure(call: Call<OcrResq>, t: Throwable) {
                LogUtils.w(call,t)
                kotlin.runCatching {
                    loading.dismiss()
                }
            }
        })
    }
}
