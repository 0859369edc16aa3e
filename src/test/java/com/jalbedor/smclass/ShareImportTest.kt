package com.jalbedor.smclass

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import com.blankj.subutil.util.ClipboardUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ZipUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.camera.CameraActivity
import com.jalbedor.module.three.camera.PictureCropActivity
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.ExportClassPop
import com.jalbedor.smclass.dialog.MainScanPop
import com.jalbedor.smclass.dialog.ShareClassDialog
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.utils.ClassImportUtil
import com.yzq.zxinglibrary.android.CaptureActivity
import java.io.File
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment

/**
 * The import menu's photo (J17), QR (J19), link (J20) and share (J21) paths, with no share/OCR server:
 * uploads, downloads and the OCR request fail, so these tests end where the server would answer.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareImportTest {
    private val app = RuntimeEnvironment.getApplication()

    /** What the share server would hand back for an uploaded zip; nothing listens on port 1. */
    private val download = "http://127.0.0.1:1/upload/out.zip"

    @Before
    fun clean() {
        TT.reset()
        MMKVUtils.put("currentSemester_first_insert", false) // past the first run's chooser
        ARouter.init(app) // as the app does once the privacy consent is given
        RouteTable.register()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the share files live in the external cache
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun close() = TT.close()

    private fun menu(main: MainActivity, id: Int) = MainScanPop(main).contentView.findViewById<View>(id)!!.performClick()

    private fun askDialog(): YNDialog {
        TT.waitFor { (ShadowDialog.getLatestDialog() as? YNDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as YNDialog
    }

    private fun drag(v: View, from: FloatArray, to: FloatArray) = SystemClock.uptimeMillis().let { t ->
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to[0], to[1], 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to[0], to[1], 0))
    }

    /** J17: "拍照" → camera (130) → crop (105) halves the photo → upload + OCR fail → loading closes, timetable untouched. */
    @Test
    fun photoIsCroppedThenOcrFailureLeavesTimetable() {
        TT.semester("S1")
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_pz)
        TT.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(main).nextStartedActivityForResult
        assertEquals(CameraActivity::class.java.name to 130, camera.intent.component!!.className to camera.requestCode)

        val photo = File(app.filesDir, "photo.png").apply {
            outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", photo.absolutePath))
        val cropReq = shadowOf(main).nextStartedActivityForResult
        assertEquals(105, cropReq.requestCode)
        val crop = TT.start(PictureCropActivity::class.java, cropReq.intent)
        val view = crop.findViewById<ImageView>(R.id.crop_image_view)!!
        TT.waitFor { view.width > 0 }
        val pts = floatArrayOf(0f, 50f, 100f, 50f).also { view.imageMatrix.mapPoints(it) }
        drag(view, pts.copyOfRange(0, 2), pts.copyOfRange(2, 4)) // left edge to the middle
        crop.findViewById<View>(R.id.iv_submit)!!.performClick()
        assertEquals(200 to 100, photo.let { BitmapFactory.decodeFile(it.path) }.let { it.width to it.height })
        assertEquals(100 to 100, BitmapFactory.decodeFile(ExportClassPop.CACHE_FILE.path).let { it.width to it.height })

        shadowOf(main).receiveResult(cropReq.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        assertTrue(File(ExportClassPop.CACHE_FILE.parent, "take.webp").length() > 0)
        TT.waitFor(10000) { !loading.isShowing }
        assertEquals(1L, TT.io { ClassDB.db.semesterDao().size() })
        assertEquals(0L, TT.io { ClassDB.db.classDao().count() })
    }

    /** J17 on first use: "拍照" explains, asks for the permissions, and once granted opens the camera for MainActivity's result. */
    @Test
    fun firstPhotoAfterPermissionGrantComesBackToMain() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app).denyPermissions(*perms)
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_pz)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog hands the click on through its handler
        shadowOf(app).grantPermissions(*perms)
        main.onRequestPermissionsResult(106, perms, IntArray(perms.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(ExportClassPop.REQ_CODE, shadowOf(main).nextStartedActivityForResult.requestCode)
    }

    /** J21: "分享" → ShareClassDialog writes class.xls + semester files and zips them for upload (which fails here). */
    @Test
    fun shareExportsTheTimetableToXlsInAZip() {
        val sem = TT.semester("S1")
        TT.addClass("英语", 11, sem, "_1_3_5_")
        TT.addClass("数学", 32, sem, "_2_4_")
        menu(TT.start(MainActivity::class.java), R.id.scan_more_fx)
        assertTrue(ShadowDialog.getLatestDialog() is ShareClassDialog)
        val zip = File(PathUtils.getExternalAppCachePath(), "out.zip")
        TT.waitFor { runCatching { ZipUtils.getFilesPath(zip)!!.containsAll(listOf("outCache/class.xls", "outCache/semesterBean.json")) }.getOrDefault(false) }
        val rows = HSSFWorkbook(File(zip.parent, "outCache/class.xls").inputStream()).use { b ->
            b.getSheetAt(0).map { r -> (0..6).joinToString(" ") { r.getCell(it).stringCellValue } }
        }
        assertEquals(listOf("课程名称 星期 开始节数 结束节数 老师 地点 周数", "英语 1 1 1   _1_3_5_", "数学 2 3 3   _2_4_"), rows)
    }

    /** J19: "扫一扫" → scanner (106) → the share page link in the QR → new-or-cover question → the download fails, nothing changes. */
    @Test
    fun scannedShareLinkAsksThenFailedDownloadImportsNothing() {
        TT.addClass("英语", 11, TT.semester("S1"))
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_sys)
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name to 106, scan.intent.component!!.className to scan.requestCode)
        val qr = ClassImportUtil(null).createExportLink(download)
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", qr))
        askDialog().findViewById<View>(R.id.bt_right)!!.performClick() // 新建后导入
        val loading = ShadowDialog.getLatestDialog()
        TT.waitFor(10000) { !loading.isShowing }
        assertEquals(1L, TT.io { ClassDB.db.semesterDao().size() })
        assertEquals(1L, TT.io { ClassDB.db.classDao().count() })
    }

    /** J20: a copied link at start is read once, and an opened snmi:// deep link asks too; covering keeps the classes when the download fails. */
    @Test
    fun copiedAndOpenedDeepLinksAskAndFailedCoverKeepsClasses() {
        TT.addClass("英语", 11, TT.semester("S1"))
        val deep = "snmi://${app.packageName}/main/scan?v=1&link=" + EncodeUtils.base64Encode2String(download.toByteArray()).replace("=", "")
        ClipboardUtils.copyText(deep)
        TT.start(MainActivity::class.java)
        askDialog().cancel()
        assertEquals("", ClipboardUtils.getText().toString())

        TT.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(deep)))
        askDialog().findViewById<View>(R.id.bt_left)!!.performClick() // 覆盖当前课表
        val loading = ShadowDialog.getLatestDialog()
        TT.waitFor(10000) { !loading.isShowing }
        assertEquals(listOf("英语"), TT.io { ClassDB.db.classDao().getFromSemester() }.map { it.name })
    }
}
