/*
 * Exercises the main screen's import and share menu under Robolectric with native graphics, so
 * bitmaps are really encoded, decoded and cropped. Each path starts by clicking an item of a
 * MainScanPop. Camera, crop and scanner results are then fed back by hand, and the YNDialog
 * buttons are clicked. Outcomes are read from the Room tables and from the currentSemester MMKV
 * key. Uploads and downloads go over HTTP to StandInServer, whose address is written to api_host.
 * Setup blanks that key, so tests that start no server see failing requests. serveShared builds a
 * share zip directly, so the import tests need no share first.
 */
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
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.Utils
import com.alibaba.android.arouter.launcher.ARouter
import com.jalbedor.module.base.sm.RouteTable
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.camera.CameraActivity
import com.jalbedor.module.three.camera.PictureCropActivity
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.server.StandInServer
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.ExportClassPop
import com.jalbedor.smclass.dialog.MainScanPop
import com.jalbedor.smclass.dialog.ShareClassDialog
import com.jalbedor.smclass.ui.main.MainActivity
import com.jalbedor.smclass.utils.ClassImportUtil
import com.yzq.zxinglibrary.android.CaptureActivity
import java.io.ByteArrayOutputStream
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import java.util.zip.ZipOutputStream
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * The import menu's photo (with no OCR server: the request fails), QR, link and share
 * paths; the shares go through the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ShareImportTest {
    /**
     * JUnit builds a new instance for each test, so this is always the Application of the running
     * test.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clean() {
        TT.reset()
        MMKVUtils.put("currentSemester_first_insert", false) // past the first run's chooser
        MMKVUtils.put("api_host", "") // no server unless a test starts one
        ARouter.init(app) // as the app does once the privacy consent is given
        RouteTable.register()
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED) // the share files live in the external cache
        // Granted up front so the camera and scanner paths skip the explanation;
        // firstPhotoAfterPermissionGrantComesBackToMain denies them again to reach it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun close() {
        TT.close()
        // Blanked again after teardown so code run by later test classes in this process does not
        // reach a server this test started.
        MMKVUtils.put("api_host", "")
    }

    /**
     * Builds a new popup on [main] and clicks the item in its content view directly, so its
     * listener runs as a user's tap would.
     */
    private fun menu(main: MainActivity, id: Int) = MainScanPop(main).contentView.findViewById<View>(id)!!.performClick()

    private fun askDialog(): YNDialog {
        // Polls because the ask dialog opens only after the scanned or copied link is handled;
        // last picks the newest showing one, as the shown list keeps earlier dialogs.
        TT.waitFor { ShadowDialog.getShownDialogs().any { it is YNDialog && it.isShowing } }
        return ShadowDialog.getShownDialogs().last { it is YNDialog && it.isShowing } as YNDialog
    }

    /**
     * All three events share one timestamp and there are no intermediate moves, so the view sees a
     * single jump from [from] to [to] in its own coordinates.
     */
    private fun drag(v: View, from: FloatArray, to: FloatArray) = SystemClock.uptimeMillis().let { t ->
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from[0], from[1], 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, to[0], to[1], 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, to[0], to[1], 0))
    }

    /** "拍照" → camera (130) → crop (105) halves the photo → upload + OCR fail → loading closes, timetable untouched. */
    @Test
    fun photoIsCroppedThenOcrFailureLeavesTimetable() {
        TT.semester("S1")
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_pz)
        // The camera is started for a result; the test idles until that request is queued before
        // reading it.
        TT.waitFor { shadowOf(main).peekNextStartedActivityForResult() != null }
        val camera = shadowOf(main).nextStartedActivityForResult
        // Comparing pairs checks the target class and request code in one assertion with both
        // values in its message.
        assertEquals(CameraActivity::class.java.name to 130, camera.intent.component!!.className to camera.requestCode)

        val photo = File(app.filesDir, "photo.png").apply {
            // A 200×100 PNG, so a crop that keeps the right half should come out 100×100.
            outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, Intent().putExtra("path", photo.absolutePath))
        val cropReq = shadowOf(main).nextStartedActivityForResult
        assertEquals(105, cropReq.requestCode)
        val crop = TT.start(PictureCropActivity::class.java, cropReq.intent)
        val view = crop.findViewById<ImageView>(R.id.crop_image_view)!!
        TT.waitFor { view.width > 0 }
        // Bitmap points (0,50) and (100,50), the middle of the left edge and the centre, are
        // mapped through the image matrix into view coordinates, so the drag lands on the crop
        // edge whatever scale the layout chose.
        val pts = floatArrayOf(0f, 50f, 100f, 50f).also { view.imageMatrix.mapPoints(it) }
        drag(view, pts.copyOfRange(0, 2), pts.copyOfRange(2, 4)) // left edge to the middle
        crop.findViewById<View>(R.id.iv_submit)!!.performClick()
        // The original photo stays 200×100; only the cropped copy in ExportClassPop.CACHE_FILE
        // becomes the right half, 100×100.
        assertEquals(200 to 100, photo.let { BitmapFactory.decodeFile(it.path) }.let { it.width to it.height })
        assertEquals(100 to 100, BitmapFactory.decodeFile(ExportClassPop.CACHE_FILE.path).let { it.width to it.height })

        // The crop screen's own result code and intent are handed back to main as the result of
        // request 105.
        shadowOf(main).receiveResult(cropReq.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading.isShowing)
        // take.webp is written next to the crop cache while the loading dialog is still showing,
        // before the request fails.
        assertTrue(File(ExportClassPop.CACHE_FILE.parent, "take.webp").length() > 0)
        TT.waitFor { !loading.isShowing }
        // With api_host blank the OCR request fails; the semester from setup is still the only one
        // and no class rows were added.
        assertEquals(1L, TT.io { ClassDB.db.semesterDao().size() })
        assertEquals(0L, TT.io { ClassDB.db.classDao().count() })
    }

    /** On first use: "拍照" explains, asks for the permissions, and once granted opens the camera for MainActivity's result. */
    @Test
    fun firstPhotoAfterPermissionGrantComesBackToMain() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        shadowOf(app).denyPermissions(*perms)
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_pz)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dialog hands the click on through its handler
        shadowOf(app).grantPermissions(*perms)
        // The result is delivered by hand with every permission granted, after the shadow app also
        // grants them so a recheck of the permissions passes.
        main.onRequestPermissionsResult(106, perms, IntArray(perms.size) { PackageManager.PERMISSION_GRANTED })
        assertEquals(ExportClassPop.REQ_CODE, shadowOf(main).nextStartedActivityForResult.requestCode)
    }

    /** "分享" → ShareClassDialog zips class.xls + semester files, uploads the zip and draws the link's QR code. */
    @Test
    fun shareUploadsTheTimetableZipAndDrawsItsQr() {
        // start() returns the server's base URL, and writing it to api_host sends the upload
        // there.
        MMKVUtils.put("api_host", StandInServer.start())
        val sem = TT.semester("S1")
        // Node 11 means weekday 1, node 1; node 32 below means weekday 2, node 3 (tens digit the
        // node, units digit the weekday), as the sheet rows show.
        TT.addClass("英语", 11, sem, "_1_3_5_")
        TT.addClass("数学", 32, sem, "_2_4_")
        // The keys already on the server, so the file this share uploads is the single key not in
        // this set.
        val before = StandInServer.files.keys.toSet()
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_fx)
        assertTrue(ShadowDialog.getLatestDialog() is ShareClassDialog)
        // The QR image is written only after the upload answered with a link, so its presence
        // marks the upload as done.
        TT.waitFor { File(PathUtils.getExternalAppCachePath(), "class_bean_tmp.png").length() > 0 }
        val zip = ZipInputStream(StandInServer.files.filterKeys { it !in before }.values.single().inputStream())
        // Each entry's bytes are read right after nextEntry, because ZipInputStream yields only
        // the current entry's data; the sequence ends when nextEntry returns null.
        val entries = generateSequence { zip.nextEntry }.associate { it.name to zip.readBytes() }
        assertTrue(entries.keys.containsAll(listOf("outCache/semesterBean.json", "outCache/setting.json", "outCache/version.json")))
        val rows = HSSFWorkbook(entries["outCache/class.xls"]!!.inputStream()).use { b ->
            b.getSheetAt(0).map { r -> (0..6).joinToString(" ") { r.getCell(it).stringCellValue } }
        }
        // Columns are name, weekday, start node, end node, teacher, place and weeks; empty teacher
        // and place cells give the runs of spaces, and each class spans one node.
        assertEquals(listOf("课程名称 星期 开始节数 结束节数 老师 地点 周数", "英语 1 1 1   _1_3_5_", "数学 2 3 3   _2_4_"), rows)

        // Its QR link, scanned, brings the same classes back as a new semester.
        val link = StandInServer.start() + "files/" + StandInServer.files.keys.single { it !in before }
        menu(main, R.id.scan_more_sys)
        val scan = shadowOf(main).nextStartedActivityForResult
        // createExportLink wraps the file URL into the QR text the scanner hands back under
        // codedContent.
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", ClassImportUtil(null).createExportLink(link)))
        askDialog().findViewById<View>(R.id.bt_right)!!.performClick()
        // Passes once the current semester is no longer S1 but holds the same name, node and weeks
        // set as S1.
        TT.waitFor { MMKVUtils.getInt("currentSemester", -1).let { it != sem.id && shared(it) == shared(sem.id) } }
    }

    /** What a shared timetable's zip holds (as ShareClassDialog uploads it), served by the stand-in server under [name]. */
    private fun serveShared(name: String): String {
        // A header plus two classes in the sheet layout the share writes, with a trailing 备注
        // column left empty.
        val xls = ByteArrayOutputStream().also { out ->
            HSSFWorkbook().use { b ->
                val s = b.createSheet()
                listOf(listOf("课程名称", "星期", "开始节数", "结束节数", "老师", "地点", "周数", "备注"),
                    listOf("物理", "2", "1", "2", "赵老师", "实验楼", "1-10", ""),
                    listOf("化学", "4", "3", "4", "钱老师", "实验楼", "3-12双", ""))
                    .forEachIndexed { i, r -> s.createRow(i).let { row -> r.forEachIndexed { c, v -> row.createCell(c).setCellValue(v) } } }
                b.write(out)
            }
        }.toByteArray()
        // Put straight into the server's file map, each entry under outCache/ as in the zips
        // ShareClassDialog makes.
        StandInServer.files[name] = ByteArrayOutputStream().also { out ->
            ZipOutputStream(out).use { zip ->
                mapOf("class.xls" to xls,
                    "semesterBean.json" to GsonUtils.toJson(SemesterBean("好友的课表", 18, "09月01日", 2026)).toByteArray(),
                    "setting.json" to """{"max_time_class_time":"40","max_time_class_time_space":"15"}""".toByteArray(),
                    "version.json" to "40".toByteArray(),
                ).forEach { (n, bytes) -> zip.putNextEntry(ZipEntry("outCache/$n")); zip.write(bytes); zip.closeEntry() }
            }
        }.toByteArray()
        // The same URL form the share test builds from an uploaded key.
        return StandInServer.start() + "files/" + name
    }

    /**
     * One semester's classes as "name node weeks" strings; a set, so row order does not matter.
     */
    private fun shared(sem: Int) = TT.io { ClassDB.db.classDao().getFromSemester(sem) }.map { "${it.name} ${it.node} ${it.weeks}" }.toSet()

    /**
     * Physics on weekday 2, nodes 1–2, gives 12 and 22 for weeks "1-10"; chemistry on weekday 4,
     * nodes 3–4, gives 34 and 44, and "3-12双" keeps only even weeks 4 to 12.
     */
    private val sharedClasses = setOf("物理 12 _1_2_3_4_5_6_7_8_9_10_", "物理 22 _1_2_3_4_5_6_7_8_9_10_", "化学 34 _4_6_8_10_12_", "化学 44 _4_6_8_10_12_")

    /** "扫一扫" → scanner (106) → the share page link in the QR → "新建后导入" → downloaded zip becomes a new current semester. */
    @Test
    fun scannedShareLinkImportsIntoANewSemester() {
        MMKVUtils.put("api_host", StandInServer.start())
        val old = TT.semester("S1")
        TT.addClass("英语", 11, old)
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_sys)
        val scan = shadowOf(main).nextStartedActivityForResult
        assertEquals(CaptureActivity::class.java.name to 106, scan.intent.component!!.className to scan.requestCode)
        // resolveActivity finds the scanner only if the manifest declares it, so the started
        // intent could really open.
        assertNotNull("the scanner is declared", app.packageManager.resolveActivity(scan.intent, 0))
        val qr = ClassImportUtil(null).createExportLink(serveShared("j19.zip"))
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", qr))
        askDialog().findViewById<View>(R.id.bt_right)!!.performClick() // 新建后导入
        TT.waitFor { shared(MMKVUtils.getInt("currentSemester", -1)) == sharedClasses }
        val sem = TT.io { ClassDB.db.semesterDao().get() }!!
        // Name and week count come from semesterBean.json in the zip.
        assertEquals("好友的课表" to 18, sem.name to sem.maxWeek)
        // The class length from setting.json is written to the MMKV store during the import.
        assertEquals(40, MMKVUtils.getInt("max_time_class_time", 0))
        // The old semester keeps its class; "_1_2_" is TT.addClass's default weeks string.
        assertEquals(setOf("英语 11 _1_2_"), shared(old.id))
    }

    /** Scanning a share whose base64 link has a '+' (a run of '~' in its name gives one at any offset): query decoding made it a space. */
    @Test
    fun scannedShareLinkWithAPlusImports() {
        MMKVUtils.put("api_host", StandInServer.start())
        TT.semester("S1")
        val main = TT.start(MainActivity::class.java)
        menu(main, R.id.scan_more_sys)
        val scan = shadowOf(main).nextStartedActivityForResult
        val qr = ClassImportUtil(null).createExportLink(serveShared("plus~~~~~~.zip"))
        // The check runs before the import, so the test fails early if the name stops giving a
        // '+'; the QR text is the failure message.
        assertTrue(qr, '+' in qr.substringAfter("link%3D"))
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, Intent().putExtra("codedContent", qr))
        askDialog().findViewById<View>(R.id.bt_right)!!.performClick() // 新建后导入
        TT.waitFor { shared(MMKVUtils.getInt("currentSemester", -1)) == sharedClasses }
    }

    /** Copied text that names the app but is no link (an opaque URI such as "Note: <package>") is left alone at start. */
    @Test
    fun copiedNoteNamingTheAppIsNoLink() {
        Utils.init(app) // the clipboard helper writes through utilcode's app
        ClipboardUtils.copyText("Note: ${app.packageName}")
        TT.start(MainActivity::class.java)
        // The clipboard is emptied at start, yet no YNDialog was shown for its text.
        assertEquals("", ClipboardUtils.getText().toString())
        assertTrue(ShadowDialog.getShownDialogs().none { it is YNDialog })
    }

    /** A copied link at start is read once; a failed download leaves the timetable; an opened snmi:// link covers it. */
    @Test
    fun copiedAndOpenedDeepLinksAskAndCoverTheTimetable() {
        MMKVUtils.put("api_host", StandInServer.start())
        val sem = TT.semester("S1")
        TT.addClass("英语", 11, sem)
        // The app's deep-link form: the URL base64-encoded with its '=' padding removed, after
        // "v=1&link=".
        fun deep(url: String) = "snmi://${app.packageName}/main/scan?v=1&link=" + EncodeUtils.base64Encode2String(url.toByteArray()).replace("=", "")
        Utils.init(app) // the clipboard helper writes through utilcode's app
        // missing.zip is not in the server's file map, so the download after the ask fails.
        ClipboardUtils.copyText(deep(StandInServer.start() + "files/missing.zip"))
        TT.start(MainActivity::class.java)
        askDialog().findViewById<View>(R.id.bt_left)!!.performClick() // 覆盖当前课表
        // Emptied once it is read, so the same copy does not ask again on a later start.
        assertEquals("", ClipboardUtils.getText().toString())
        val loading = ShadowDialog.getLatestDialog()
        TT.waitFor { !loading.isShowing }
        // The failed download left S1's one class in place.
        assertEquals(setOf("英语 11 _1_2_"), shared(sem.id))

        TT.start(MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(deep(serveShared("j20.zip")))))
        askDialog().findViewById<View>(R.id.bt_left)!!.performClick()
        TT.waitFor { shared(sem.id) == sharedClasses }
        // Covering replaced S1's classes in place: there is still one semester, with the same id.
        assertEquals(1L, TT.io { ClassDB.db.semesterDao().size() })
    }
}
