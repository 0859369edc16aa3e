/*
 * Imports a class timetable into the local database from a QR code, a deep link or a local file,
 * and builds the share link that export uses. A QR string either carries a base64 download address
 * or wraps a deep link that leads to a zip download. Each path downloads on a background thread,
 * then asks through a dialog whether to create a new semester or cover the current one. The import
 * then runs on a background thread, and mCallBack runs on the main thread afterwards. The current
 * semester id is shared through MMKV under "currentSemester" and published on
 * DataLive.semesterLive.
 */
package com.jalbedor.smclass.utils

import android.net.Uri
import android.text.TextUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.reflect.TypeToken
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.foreign.`in`.ImportClass_Impl
import com.jalbedor.smclass.live.DataLive
import java.io.File

/**
 * mCallBack is run on the main thread after every import started through importClassDate, and it
 * may be null.
 */
class ClassImportUtil(var mCallBack: Runnable?) {

    //二维码导入
    fun importQrcode(link: String) {
        val uri = runCatching { Uri.parse(link) }.getOrNull()
        // A string such as "sm:class..." parses with no path, so it takes the direct-download
        // branch; anything with a path is treated as a wrapper whose dp query holds a deep link.
        if (TextUtils.isEmpty(uri?.path)) {
            //sm:class 前缀后为 base64 编码的下载地址
            if (link.startsWith("sm:class")) {
                // Index 9 skips the eight-character prefix plus one following character; the rest
                // is base64 of the download address.
                val substring = link.substring(9, link.length)
                val queryDownloadLink = String(EncodeUtils.base64Decode(substring), Charsets.UTF_8)
                ThreadUtils.backToMainLoading("导入中", {
                    val file = File(PathUtils.getExternalAppCachePath(), "import_tmp.xls")
                    ApiUtils.download(queryDownloadLink, file)
                    file
                }) {
                    // A null file ends the import here with no dialog shown.
                    importClassDate(it?.absolutePath ?: return@backToMainLoading)
                }
            }
        } else {
            val queryParameter =
                if (uri?.isHierarchical == true) uri.getQueryParameter("dp") else null

            // The dp value is URL-decoded once more before parsing, matching the shape
            // createExportLink builds.
            importDeepLink(EncodeUtils.urlDecode(queryParameter))
        }
    }

    //深链接导入
    fun importDeepLink(link: String) {
        val uri = runCatching { Uri.parse(link) }.getOrNull()

        // Only links whose last path segment is scan and whose v is 1 are handled; any other link
        // is ignored without a message.
        if (uri?.isHierarchical == true && (uri?.lastPathSegment == "scan")) {
            when (uri?.getQueryParameter("v")) {
                "1" -> {
                    // The export strips '=' padding from the base64 link; the decoder reads it
                    // unpadded (two '=' added back were refused unless exactly two were stripped).
                    val queryDownloadLink = String(EncodeUtils.base64Decode(uri?.getQueryParameter("link")?.replace(' ', '+')), Charsets.UTF_8)

                    // Only zip addresses go on, because scanCode saves the download under a .zip
                    // name and the private importClassDate chooses the zip parser by that suffix.
                    if (queryDownloadLink.endsWith("zip")) {
                        importDownload(queryDownloadLink)
                    } else {
                        ToastUtils.showShort("请扫描最新版本的二维码")
                    }
                }
            }
        }
    }

    private fun importDownload(downloadLink: String) {
        ActivityUtils.getTopActivity()?.let {
            // Yes imports into a new semester, No covers the current one, and cancelling imports
            // nothing.
            YNDialog(it, object : YNDialog.OnDefClick() {
                override fun onY() {
                    scanCode(downloadLink, true)
                }

                override fun onN() {
                    scanCode(downloadLink, false)
                }
            }).apply {
                setTitle("课表导入").setMsg("若选择新建后导入，完成后可在<font color='#FDA24D'>“更多-当前学期”</font>查看原来的课表。" + "点击其他区域退出。")
                    .setYBtn("新建后导入").setNBtn("覆盖当前课表").setCancelable(true)
            }.show()
        }
    }

    private fun scanCode(code: String?, isCreate: Boolean) {
        code ?: return
        ThreadUtils.backToMainLoading("导入中", {
            // The fixed cache name means each download overwrites the previous one.
            val file = File(PathUtils.getExternalAppCachePath(), "import_tmp.zip")
            ApiUtils.download(code, file)
            file
        }) {
            (it?.absolutePath)?.let {
                importClassDate(it, isCreate, "导入完毕")
            } ?: kotlin.run { SmToast.toast("未导入数据") }
        }
    }

    fun importClassDate(path: String) {
        ActivityUtils.getTopActivity()?.let {
            YNDialog(it, object : YNDialog.OnDefClick() {
                override fun onY() {
                    importClassDate(path, true)
                }

                override fun onN() {
                    importClassDate(path, false)
                }
            }).apply {
                setTitle("课表导入").setMsg("若选择新建后导入，完成后可在<font color='#FDA24D'>“更多-当前学期”</font>查看原来的课表。" + "点击其他区域退出。")
                    .setYBtn("新建后导入").setNBtn("覆盖当前课表").setCancelable(true)
            }.show()
        }
    }

    private fun importClassDate(path: String, isCreate: Boolean, doneMsg: String? = null) {
        val file = File(path)
        ThreadUtils.backToMainLoading("课程导入中", {
            // The file suffix alone chooses the parser: .zip goes to importZipFile and any other
            // name goes to importxlsFile.
            if (file.name.endsWith(".zip")) {
                importZipFile(file, isCreate)
            } else {
                importxlsFile(file, isCreate)
            }
        }) {
            doneMsg?.let { SmToast.toast(it) }
            mCallBack?.run()
        }
    }

    private fun importxlsFile(file: File, isCreate: Boolean) {
        // With isCreate the lookup uses -1, so a default semester is inserted and its generated id
        // is used; when covering, a missing or unknown current id also falls back to a new default
        // semester.
        val semesterId = if (!isCreate) (MMKVUtils.getInt("currentSemester", -1)) else -1

        var semesterBean = ClassDB.db.semesterDao().get(semesterId) ?: SemesterBeanUtils.createDef().let {
            it.copy(id = ClassDB.db.semesterDao().insert(it).toInt())
        }
        val loadCsv = ImportClass_Impl().apply { load(file.absolutePath) }

        val classList = ArrayList<ClassBean>()
        try {
            var readBean: List<ClassBean>? = loadCsv.readBean()
            while (readBean != null) {

                // Later batches win: a class already collected is dropped when the first class in
                // the new batch with the same node intersects it in time. For example, if batches
                // one and two both hold node 3 and isTimeIntersect returns true, only the entry
                // from batch two stays.
                classList.removeAll { m1 -> readBean!!.firstOrNull { m2 -> m1.node == m2.node }?.run { ClassBeanUtils.isTimeIntersect(this, m1) } == true }

                classList.addAll(readBean)
                readBean = loadCsv.readBean()
            }
        } finally {
            loadCsv.close()
        }
        // Clears the target semester once the file is read, so "cover" replaces its classes
        // rather than merging them, and a file that cannot be read leaves them in place.
        ClassDB.db.classDao().getFromSemester(semesterBean.id).forEach {
            ClassDB.db.classDaoImpl().delete(it)
        }

        // The target becomes the current semester before the classes are inserted.
        MMKVUtils.put("currentSemester", semesterBean.id)
        //发布学期修改
        DataLive.semesterLive.postValue(semesterBean)
        classList.forEach {
            ClassDB.db.classDao().insert(it.copy(semesterId = semesterBean.id))
        }

        // The count logged is every row now in the semester, read back from the database.
        val classRL = ClassDB.db.classDao().sizeFromSemester(semesterBean.id)
        TagUtils.tryUp("import_csv_course_amount:导入课程数量=$classRL")
        if (isCreate) {
            TagUtils.tryUp("btn_import_new_success:文件")
        } else {
            TagUtils.tryUp("btn_import_cover_success:文件")
        }

        AlertReminderUtils.refreshCalendar()
    }

    private fun importZipFile(file: File, isCreate: Boolean) {
        //Zip解压
        val zipCache = File(PathUtils.getExternalAppCachePath(), "imp")
        // If any entry would land outside the imp folder, the zip is deleted and nothing is
        // imported.
        if (!entriesStayInside(file, zipCache)) {
            FileUtils.delete(file)
            return
        }
        ZipUtils.unzipFile(file, zipCache)
        //赋值
        val classXls = File(zipCache, "outCache/class.xls")
        val semesterJson = File(zipCache, "outCache/semester.json")
        val semesterBeanJson = File(zipCache, "outCache/semesterBean.json")
        val settingJson = File(zipCache, "outCache/setting.json")
        val versionJson = File(zipCache, "outCache/version.json")

        val semesterId = if (!isCreate) (MMKVUtils.getInt("currentSemester", -1)) else -1

        var semesterBean = ClassDB.db.semesterDao().get(semesterId) ?: SemesterBeanUtils.createDef().let {
            it.copy(id = ClassDB.db.semesterDao().insert(it).toInt())
        }

        val loadCsv = ImportClass_Impl().apply { load(classXls.absolutePath) }

        val classList = ArrayList<ClassBean>()
        try {
            var readBean: List<ClassBean>? = loadCsv.readBean()
            // The break ends the loop at once when the first batch is null. An empty sheet still
            // clears the semester's classes and inserts nothing.
            do {
                //移除时间相交的课程
                classList.removeAll { m1 -> readBean?.firstOrNull { m2 -> m1.node == m2.node }?.run { ClassBeanUtils.isTimeIntersect(this, m1) } == true }

                classList.addAll(readBean ?: break)
                readBean = loadCsv.readBean()
            } while (readBean != null)
        } finally {
            loadCsv.close()
        }
        ClassDB.db.classDao().getFromSemester(semesterBean.id).forEach {
            ClassDB.db.classDaoImpl().delete(it)
        }

        //导入学期数据
        SemesterTimeFile.bean.get().save(semesterJson, semesterBean)

        //发布导入数据
        MMKVUtils.put("currentSemester", semesterBean.id)
        DataLive.semesterLive.postValue(semesterBean)

        //获取导出数据的版本号
        val versionStr = FileIOUtils.readFile2String(versionJson)
        val versionCodes = versionStr?.split("\n")
        // A missing version file or a non-numeric first line gives 0, which counts as an old
        // export.
        val versionC = versionCodes?.firstOrNull()?.toIntOrNull() ?: 0
        // For versions below 36, positive nodes drop by 10, so node 12 becomes 2; node 0 and below
        // are kept as they are.
        classList.forEach {
            //小于一定版本的需要特殊处理
            if (versionC < 36) {
                //第十八节课导入后变成第八节课
                ClassDB.db.classDao().insert(it.copy(node = if (it.node > 0) it.node - 10 else it.node, semesterId = semesterBean.id))
            } else {
                ClassDB.db.classDao().insert(it.copy(semesterId = semesterBean.id))
            }
        }

        val classRL = ClassDB.db.classDao().sizeFromSemester(semesterBean.id)
        TagUtils.tryUp("import_scan_course_amount:导入课程数量=$classRL")
        if (isCreate) {
            TagUtils.tryUp("btn_import_new_success:扫码")
        } else {
            TagUtils.tryUp("btn_import_cover_success:扫码")
        }

        val json = FileIOUtils.readFile2String(semesterBeanJson)
        val semesterBean2 = GsonUtils.fromJson<SemesterBean>(json, SemesterBean::class.java)
        // The imported semester fields replace the row but keep the target id, so the classes just
        // inserted stay linked to it. Without the json, the target row is written back as it is.
        if (semesterBean2 != null) {
            ClassDB.db.semesterDao().update(semesterBean2.copy(id = semesterBean.id))
        } else {
            ClassDB.db.semesterDao().update(semesterBean)
        }

        AlertReminderUtils.refreshCalendar()


        //导入课表的设置选项
        val setting = FileIOUtils.readFile2String(settingJson)
        // maxCount holds the whole setting map, not a single count.
        val maxCount: HashMap<String, String>? = GsonUtils.fromJson<HashMap<String, String>>(setting, object : TypeToken<HashMap<String, String>>() {}.type)

        // Each key is stored only when it is present and holds a valid integer; other setting keys
        // are ignored.
        maxCount?.saveSpInt("max_time_class_time")
        maxCount?.saveSpInt("max_time_class_time_space")


        //删除所有缓存文件
        FileUtils.delete(zipCache)
        FileUtils.delete(file)
    }

    /**
     * Resolves each entry name against destDir and compares canonical paths, so an entry such as
     * "../x" resolves above imp and fails. Appending the separator stops a sibling such as imp2
     * from passing as inside imp. A zip whose entry list cannot be read is refused.
     */
    private fun entriesStayInside(zip: File, destDir: File): Boolean {
        val basePath = destDir.canonicalPath
        val names = ZipUtils.getFilesPath(zip) ?: return false
        return names.all {
            val target = File(destDir, it).canonicalPath
            target == basePath || target.startsWith(basePath + File.separator)
        }
    }

    private fun HashMap<String, String>.saveSpInt(key: String) {
        // A missing or non-integer value leaves the stored setting unchanged.
        val s = get(key)?.toIntOrNull() ?: return
        MMKVUtils.put(key, s)
    }

    //导出
    fun createExportLink(download: String): String {
        // Once importQrcode reads and decodes its dp query, the link becomes the scan deep link
        // that importDeepLink handles. The base64 of download is appended unencoded and without
        // '=' padding, so any '+' in it arrives as a space and is restored there.
        return ("https://campaign.share.example/kechengbiao/website/share/" + "?dp=${EncodeUtils.urlEncode("snmi://" + AppUtils.getAppPackageName() + "/main/scan?v=1&link=")}" + String(EncodeUtils.base64Encode(download), Charsets.UTF_8).replace("=", ""))
    }
}
