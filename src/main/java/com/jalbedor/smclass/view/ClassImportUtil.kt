/*
 * Imports class timetables from a scanned code, a deep link or a local file, and builds the share
 * link used for export. Scanned input is decoded into a download URL, the file is fetched into the
 * app's external cache, and then it is routed by extension: a .zip archive is unpacked and read
 * for classes plus semester settings, and any other file is read as a spreadsheet. A dialog first
 * asks whether to create a new semester or overwrite the current one. The chosen semester's
 * classes are then replaced, its id is stored as currentSemester and the calendar is refreshed.
 */
package com.jalbedor.smclass.view

import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ToastUtils

import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.smclass.calendar.CalendarReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.foreign.`in`.ImportClass_Impl
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils
import java.io.File
import java.util.zip.ZipFile

/**
 * mCallBack is run in the second block of each file import, after the classes have been written.
 */
class ClassImportUtil(var mCallBack: Runnable?) {

    /** 导入扫码结果：sm:class 链接或带 dp 参数的网址 */
    fun importQrcode(link: String) {
        var uri: Uri? = null
        try {
            uri = Uri.parse(link)
        } catch (e: Exception) {
        }
        // An opaque string such as "sm:class..." has no path, so getPath gives null and the
        // sm:class branch runs; a web URL with a path goes to the dp branch instead.
        if (TextUtils.isEmpty(uri?.path)) {
            if (link.startsWith("sm:class")) {
                // Drops the first nine characters, which are "sm:class" plus the one character
                // after it, and keeps the Base64 download URL.
                val subLink = link.substring(9, link.length)
                val download = EncodeUtils.base64Decode(subLink).toString(charset("utf-8"))
                ThreadUtils.backToMainLoading("导入中", {
                    val file = File(PathUtils.getExternalAppCachePath(), "import_tmp.xls")
                    ApiUtils.download(download, file)
                    file
                }, {
                    // This goes through the one-argument overload, so the user still picks create
                    // or overwrite; the .xls name sends it to the spreadsheet reader.
                    it?.let { importClassDate(it.absolutePath) }
                })
            }
        } else {
            // The dp parameter carries the encoded scan deep link that createExportLink builds.
            val deepLink = EncodeUtils.urlDecode(if (uri != null && uri.isHierarchical) uri.getQueryParameter("dp") else null)
            importDeepLink(deepLink)
        }
    }

    /** 导入课表深链接 */
    fun importDeepLink(link: String) {
        var data: Uri? = null
        try {
            data = Uri.parse(link)
        } catch (e: Exception) {

        }
        if (data != null && data.isHierarchical) {
            val uri: Uri = data
            // Only the "scan" path with v=1 is handled; any other link or version does nothing.
            if (uri.lastPathSegment == "scan") {
                when (uri.getQueryParameter("v")) {
                    "1" -> {
                        // Adds back the "=" padding that createExportLink strips from the Base64
                        // text.
                        // Decoding the query turns the Base64 text's '+' into spaces, so they are
                        // put back.
                        val linkParam = uri.getQueryParameter("link")?.replace(' ', '+') ?: ""
                        // Worked example: a 10-character parameter gives (4 - 10 % 4) % 4 = 2, so
                        // "==" is appended; a 12-character one gives (4 - 0) % 4 = 0, so nothing
                        // is appended.
                        val bytes = EncodeUtils.base64Decode(linkParam + "=".repeat((4 - linkParam.length % 4) % 4))
                        val download = String(bytes, Charsets.UTF_8)
                        // Only zip archive URLs are accepted here; any other URL shows a toast
                        // asking for the latest QR code.
                        if (download.endsWith("zip")) {
                            importDownload(download)
                        } else {
                            ToastUtils.showShort("请扫描最新版本的二维码")
                        }
                    }
                }
            }
        }
    }

    private fun importDownload(downloadLink: String) {
        // With no top activity the method returns and no dialog is shown.
        val dialog = YNDialog(ActivityUtils.getTopActivity() ?: return,
                object : YNDialog.OnDefClick() {
                    override fun onY() {
                        scanCode(downloadLink, true)
                    }

                    override fun onN() {
                        scanCode(downloadLink, false)
                    }
                })
        dialog.setTitle("课表导入")
                .setMsg("若选择新建后导入，完成后可在<font color='#FDA24D'>“更多-当前学期”</font>查看原来的课表。点击其他区域退出。")
                .setYBtn("新建后导入")
                .setNBtn("覆盖当前课表")
                .setCancelable(true)
        dialog.show()
    }

    private fun scanCode(code: String?, isCreate: Boolean) {
        code ?: return
        ThreadUtils.backToMainLoading("导入中", {
            val file = File(PathUtils.getExternalAppCachePath(), "import_tmp.zip")
            ApiUtils.download(code, file)
            file
        }, {
            // This calls the two-argument overload directly, because the dialog in importDownload
            // has already asked the question; a null file only shows the no-data toast.
            it?.let { importClassDate(it.absolutePath, isCreate);SmToast.toast("导入完毕") }
                    ?: SmToast.toast("未导入数据")
        })
    }

    /** 选择导入课表 */
    fun importClassDate(path: String) {
        val dialog = YNDialog(ActivityUtils.getTopActivity() ?: return,
                object : YNDialog.OnDefClick() {
                    override fun onY() {
                        importClassDate(path, true)
                    }

                    override fun onN() {
                        importClassDate(path, false)
                    }
                })
        dialog.setTitle("课表导入")
                .setMsg("若选择新建后导入，完成后可在<font color='#FDA24D'>“更多-当前学期”</font>查看原来的课表。点击其他区域退出。")
                .setYBtn("新建后导入")
                .setNBtn("覆盖当前课表")
                .setCancelable(true)
        dialog.show()
    }


    private fun importClassDate(path: String, isCreate: Boolean) {
        val file = File(path)
        ThreadUtils.backToMainLoading("课程导入中", {
            // The extension decides the reader: import_tmp.zip goes to importZipFile, and anything
            // else, such as import_tmp.xls, is parsed as a spreadsheet.
            if (file.name.endsWith(".zip")) {
                importZipFile(file, isCreate)
            } else {
                importxlsFile(file, isCreate)
            }
        }, {
            // This is the second block of backToMainLoading, so the callback comes after the
            // import block has finished.
            mCallBack?.run()
        })
    }

    private fun importxlsFile(file: File, isCreate: Boolean) {
        val bean = ClassDB.db.let {
            // With isCreate the lookup uses id -1; if the dao returns null for the id, a default
            // semester is inserted and its generated id is copied into the bean.
            val id = if (isCreate) {
                -1
            } else {
                SPStaticUtils.getInt("currentSemester", -1)
            }
            it.semesterDao().get(id)
                    ?: kotlin.run { SemesterBeanUtils.createDef().let { def -> def.copy(id = it.semesterDao().insert(def).toInt()) } }
        }
        // The semester's existing classes are deleted before the file is parsed; the finally block
        // still closes the importer if reading throws.
        ClassDB.db.classDao().getFromSemester(bean.id).forEach {
            ClassDB.db.classDaoImpl().delete(it)
        }
        val import = ImportClass_Impl()
        val new = mutableListOf<ClassBean>()
        try {
            import.load(file.absolutePath)
            var readBean = import.readBean()
            while (readBean != null) {
                // Each batch from readBean displaces earlier classes on the same node whose times
                // intersect. For example, a node-3 class from batch 1 that overlaps a node-3 class
                // in batch 2 is removed, and the batch-2 class is kept.
                new.removeAll { insert ->
                    readBean?.find { insert.node == it.node }?.let { ClassBeanUtils.isTimeIntersect(it, insert) }
                            ?: false
                }
                new.addAll(readBean)
                readBean = import.readBean()
            }
        } finally {
            import.close()
        }
        // Storing the id makes this semester the target of later overwrite imports.
        SPStaticUtils.put("currentSemester", bean.id)
        new.forEach {
            // Every class is re-tagged with the target semester's id before insert, whatever
            // semesterId it was read with.
            ClassDB.db.classDao().insert(it.copy(semesterId = bean.id))
        }
        val size = ClassDB.db.classDao().sizeFromSemester(bean.id)
        TagUtils.tryUp("import_csv_course_amount:导入课程数量=$size")
        if (isCreate) {
            TagUtils.tryUp("btn_import_new_success:文件")
        } else {
            TagUtils.tryUp("btn_import_cover_success:文件")
        }
        CalendarReminderUtils.refreshCalendar()
    }

    private fun importZipFile(file: File, isCreate: Boolean) {
        val cache = File(PathUtils.getExternalAppCachePath(), "imp")
        // All entries are extracted under cache/imp, but only the three outCache files below are
        // read.
        unzipInto(file, cache)
        val classFile = File(cache, "outCache/class.xls") //文件
        val semesterFile = File(cache, "outCache/semester.json")
        val semesterBeanFile = File(cache, "outCache/semesterBean.json")
        val bean = ClassDB.db.let {
            val id = if (isCreate) {
                -1
            } else {
                SPStaticUtils.getInt("currentSemester", -1)
            }
            it.semesterDao().get(id)
                    ?: kotlin.run { SemesterBeanUtils.createDef().let { def -> def.copy(id = it.semesterDao().insert(def).toInt()) } }
        }
        val import = ImportClass_Impl()
        import.load(classFile.absolutePath)
        val new = mutableListOf<ClassBean>()
        var readBean = import.readBean()
        // Same merge as importxlsFile. Here, though, the existing classes are only deleted after
        // the archive's spreadsheet has been read.
        while (readBean != null) {
            new.removeAll { insert ->
                readBean?.find { insert.node == it.node }?.let { ClassBeanUtils.isTimeIntersect(it, insert) }
                        ?: false
            }
            new.addAll(readBean)
            readBean = import.readBean()
        }
        import.close()
        ClassDB.db.classDao().getFromSemester(bean.id).forEach {
            ClassDB.db.classDaoImpl().delete(it)
        }
        // The archive's semester.json is handed to SemesterTimeFile's save together with the
        // target semester.
        SemesterTimeFile.bean.get().save(semesterFile, bean)
        SPStaticUtils.put("currentSemester", bean.id)
        new.forEach {
            ClassDB.db.classDao().insert(it.copy(semesterId = bean.id))
        }
        val size = ClassDB.db.classDao().sizeFromSemester(bean.id)
        TagUtils.tryUp("import_scan_course_amount:导入课程数量=$size")
        if (isCreate) {
            TagUtils.tryUp("btn_import_new_success:扫码")
        } else {
            TagUtils.tryUp("btn_import_cover_success:扫码")
        }
        // If semesterBean.json parses, its fields replace the semester row while the target id is
        // kept; otherwise the bean is written back unchanged.
        GsonUtils.fromJson<SemesterBean>(FileIOUtils.readFile2String(semesterBeanFile), SemesterBean::class.java)?.let {
            ClassDB.db.semesterDao().update(it.copy(id = bean.id))
        } ?: let {
            ClassDB.db.semesterDao().update(bean)
        }
        CalendarReminderUtils.refreshCalendar()
        // The extracted files and the downloaded archive are removed after the import.
        FileUtils.delete(classFile)
        FileUtils.delete(semesterBeanFile)
        FileUtils.delete(semesterFile)
        FileUtils.delete(file)
    }

    private fun unzipInto(zip: File, destDir: File) {
        val destPath = destDir.canonicalPath + File.separator
        ZipFile(zip).use { zipFile ->
            for (entry in zipFile.entries().asSequence()) {
                val target = File(destDir, entry.name)
                // An entry whose resolved canonical path falls outside destDir, such as one named
                // "../x", is skipped rather than written.
                if (!target.canonicalPath.startsWith(destPath)) continue
                if (entry.isDirectory) {
                    target.mkdirs()
                    continue
                }
                // Parent directories are created first, because entries can appear before their
                // directory entries or without them.
                target.parentFile?.mkdirs()
                zipFile.getInputStream(entry).use { input ->
                    target.outputStream().use { output -> input.copyTo(output) }
                }
            }
        }
    }

    /** 创建导出课表链接 */
    fun createExportLink(download: String): String {

        // Only the deep-link prefix is URL-encoded. The Base64 text is appended raw, and
        // importDeepLink restores its '+' and padding.
        val param = EncodeUtils.urlEncode("snmi://${AppUtils.getAppPackageName()}/main/scan?v=1&link=")

        // The "=" padding is removed here and re-added in importDeepLink.
        val encode = EncodeUtils.base64Encode(download).toString(charset("utf-8"))
                .replace("=", "")
        val link = "https://campaign.app.example/kechengbiao/website/share/?dp=$param$encode"
        return link
    }

}
