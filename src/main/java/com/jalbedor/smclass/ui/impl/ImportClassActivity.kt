/*
 * Lets the user save an Excel template and import a course timetable from a csv or xls file into
 * the class database. The template path copies an asset into app storage and opens it in a viewer
 * app. The import path checks the lock flag, counts existing courses off the main thread, and
 * (through a dialog when courses exist) sets isNewSemester before launching a file picker.
 * onActivityResult copies the picked stream into a cache file, and importClassDate parses it on a
 * background thread into a new or the current semester, then refreshes the semester LiveData and
 * calendar reminders.
 */
package com.jalbedor.smclass.ui.impl

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.documentfile.provider.DocumentFile
import com.blankj.subutil.util.ClipboardUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.ResourceUtils
import com.blankj.utilcode.util.UriUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.expand.premission
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.module.base.utils.SmMediaType
import com.jalbedor.module.base.utils.SmToast
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.databinding.ClassActivityImportBinding
import com.jalbedor.smclass.foreign.`in`.ImportClass_Impl
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.toast.XToast
import java.io.File
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class ImportClassActivity : SMActivity(), EasyPermissions.PermissionCallbacks {

    private val binding by ActivityViewBinding(ClassActivityImportBinding::class.java, this)

    /**
     * Import target chosen before each file pick: true creates a new semester, false writes into
     * the semester stored under "currentSemester". Set before obtainFile and read later by
     * importClassDate, so it must be set before the picker launches.
     */
    var isNewSemester = true
    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        // Defaults the result to cancelled so that backing out reports nothing imported; only the
        // completion callback of an import sets RESULT_OK.
        setResult(Activity.RESULT_CANCELED)
        binding.implTitlebar.setLeftClickListener {
            this.onBackPressed()
        }
        binding.implDownTemp.setOnClickListener {
            saveTempPermission()
        }
        binding.implIncludeClass.setOnClickListener {
            if (MMKVUtils.getBoolean("class_title_lock", false)) {
                XToast.info(
                    ActivityUtils.getTopActivity(), "您已开启锁定模式"
                ).show()
                return@setOnClickListener
            }
            ThreadUtils.backToMain({
                ClassDB.db.classDao().sizeFromSemester()
            }) {
                // With no courses there is nothing to overwrite, so the dialog is skipped and the
                // import goes straight into the current semester.
                if (it == 0L){
                    this.isNewSemester = false
                    obtainFile()
                }else{
                    showImportDialog()
                }
            }
            TagUtils.tryUp("btn_CSV")
        }


    }
    private fun saveTempPermission(){
        // Both branches end in the same premission request with code 101; the else branch first
        // shows a rationale dialog and asks only if the user taps the positive button.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)){
            this@ImportClassActivity.premission(
                mutableListOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                "保存课表文件",
                101
            ) {
                saveTemp()
            }
        }else{
            MaterialDialog.Builder(this)
                .title("需要申请权限")
                .content("存储权限：用于存储表格，编辑表格后导入课程表。")
                .positiveText("授予权限")
                .positiveColor(ContextCompat.getColor(this, R.color.black))
                .negativeText("取消")
                .negativeColor(ContextCompat.getColor(this, R.color.black))
                .onPositive { _, _ ->
                    this@ImportClassActivity.premission(
                        mutableListOf(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                        "保存课表文件",
                        101
                    ) {
                        saveTemp()
                    }
                }
                .show()
        }
    }

    fun saveTemp() {
        // Copies to a fixed name in internal app data, so each download replaces the previous
        // template.
        val file = File(com.blankj.utilcode.util.PathUtils.getInternalAppDataPath(), "class_temp.xls")
        val copied = ResourceUtils.copyFileFromAssets("class.xls", file.absolutePath)
        if (!copied) {
        SmToast.toast("保存失败")
            return
        }
        SmToast.toast(
            "文件下载成功，请使用WPS打开该文档，输出路径${file.absolutePath}(已保存到粘贴板)"
        )
        ClipboardUtils.copyText(file.absolutePath)
        TagUtils.tryUp("btn_import_template")
        // Reached only after a successful copy, so the viewer is never pointed at a missing file.
        openFile(file)
    }


    private fun openFile(file: File) {

        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        // The MIME type may be null when SmMediaType does not recognise the file; the intent is
        // then sent with no type.
        val uri = UriUtils.file2Uri(file)
        val type = SmMediaType.fromFile(file)
        intent.setDataAndType(
            uri, type?.toString()
        )
        // Any exception from startActivity, such as no app handling the intent, is turned into a
        // toast instead of a crash.
        try {
            startActivity(intent)
        }catch (e:Exception){
            SmToast.toast("未安装WPS")
        }
    }


    fun showImportDialog(){
        val dialog = YNDialog(this, object : YNDialog.OnDefClick(){
            override fun onY() {
                this@ImportClassActivity.isNewSemester = true
                TagUtils.tryUp("btn_import_cvs_new")
                obtainFile()
            }

            override fun onN() {
                this@ImportClassActivity.isNewSemester = false
                TagUtils.tryUp("btn_import_cvs_cover")
                obtainFile()
            }
        })
        dialog.setTitle("课表导入")
            .setMsg("若选择新建后导入，完成后可在<font color='#FDA24D'>“更多-当前学期”</font>查看原来的课表。点击其他区域退出。")
            .setYBtn("新建后导入")
            .setNBtn("覆盖当前课表")
            .setCancelable(true)
        dialog.show()
    }


    fun obtainFile() {

        val intent = Intent(Intent.ACTION_GET_CONTENT)
        val support = arrayOf("text/*", "application/vnd.ms-excel")
        intent.putExtra(Intent.EXTRA_MIME_TYPES, support)
        intent.type = "*/*"//无类型限制
        startActivityForResult(intent, 100)
        SplashActivityLifecycleCallBack.pauseLoop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            val uri = data.data ?: return
            contentResolver.openInputStream(uri)?.use {
                // Takes the text after the last dot in the URI path. Content URIs often have no
                // extension (for example ".../document/1234"), so any value other than csv or xls
                // falls back to the document's display name, e.g. "timetable.csv" gives "csv".
                var suffix = uri.path?.split(".")?.last()
                if (suffix != "csv" && suffix != "xls") {
                    suffix = DocumentFile.fromSingleUri(this, uri)?.name?.split(".")?.lastOrNull()
                }
                val file =
                    File(
                        SMPathUtils.getBase(),
                        "importCache.${suffix}"
                    )
                // On a failed copy, return@use leaves only the use block, so the input stream is
                // still closed.
                if (!FileIOUtils.writeFileFromIS(file,  it)) {
                    SmToast.toast("导入失败")
                    return@use
                }
                ThreadUtils.backToMainLoading("导入中", {
                    // Runs off the main thread behind a loading dialog; true means at least one
                    // course was parsed.
                    this.importClassDate(file.absolutePath) != 0
                }) {
                    SmToast.toast(
                        if (it == true){
                            "导入完毕"
                        }else "导入失败"
                    )
                    // Set after the import has run, whichever toast was shown.
                    setResult(RESULT_OK)
                    finish()
                }

            }
        }

    }



    // 返回导入的课程数
    fun importClassDate(absPath:String): Int {
        // A new semester is inserted first, and its generated row id becomes the target id.
        // Otherwise the stored id is used, which is -1 if none was ever saved.
        val selected = if (isNewSemester){
            val semesterBean = SemesterBeanUtils.createDef()
            ClassDB.db.semesterDao().insert(semesterBean).toInt()
        }else{
            MMKVUtils.getInt("currentSemester", -1)
        }
        val impl = ImportClass_Impl()
        val fs = mutableListOf<ClassBean>()
        try {
        impl.load(absPath)
        var bean = impl.readBean()
        // readBean returns one batch of courses per call and null when the file is exhausted.
        while (bean != null) {
            run {
                /**
                 * 仅针对一天多节时间有交叉的情况
                 */
                fs.removeAll { rl ->
                    bean?.firstOrNull { b ->
                        b.node == rl.node
                    }?.let { b ->
                        ClassBeanUtils.isTimeIntersect(b, rl)
                    } ?: false
                }
            }

            // Each batch is appended after any earlier courses it clashes with have been removed.
            // For example, an earlier node-3 course whose time intersects a new node-3 course is
            // dropped, so the later row wins.
            fs.addAll(bean)
            bean = impl.readBean()

        }
        } finally {
        // Closes the reader even if parsing throws; the exception still propagates to the caller.
        impl.close()
        }
        // Existing courses are deleted only after the file has been parsed and yielded rows.
        if (fs.isNotEmpty()) {
            val list = ClassDB.db.classDao().getFromSemester(selected)
            list.forEach {
                ClassDB.db.classDaoImpl().delete(it)
            }
        }
        fs.forEach {
            // Each parsed course is rebound to the target semester regardless of the semester id
            // it had when parsed.
            ClassDB.db.classDao().insert(it.copy(semesterId = selected))
        }
        // Makes the target the current semester, so a newly created semester becomes active.
        MMKVUtils.put("currentSemester", selected)
        ClassDB.db.classDao().sizeFromSemester(selected).let {
            TagUtils.tryUp("import_csv_course_amount:导入课程数量=$it")
        }

        if (this.isNewSemester) {
            TagUtils.tryUp("btn_import_new_success:文件")
        } else {
            TagUtils.tryUp("btn_import_cover_success:文件")
        }
        // postValue is used because this method runs on a background thread.
        DataLive.semesterLive.postValue(ClassDB.db.semesterDao().get())
        AlertReminderUtils.refreshCalendar()

        // Returns the number of parsed courses, not a count read back from the database.
        return fs.size
    }


    /**
     * Hashes the concatenation of name, node/10 (integer division, so node 23 contributes 2), tag,
     * room and weeks with SHA-256. It then adds up the character codes of the 64-character hex
     * digest. Equal fields always give the same value, but different courses can collide.
     */
    private fun obBeanTag(bean: ClassBean) : Long{
        val s = EncryptUtils.encryptSHA256ToString(
            bean.name + bean.node / 10 + bean.tag + bean.room + bean.weeks
        )
        var l = 0L
        for (si in s.toByteArray()) {
            l += si
        }

        return l
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // A settings dialog is shown only when some permission is permanently denied; a plain
        // denial does nothing.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限提示")
                .setRationale("请在设置中开启权限")
                .build().show()
        }
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        // Any grant starts the template save, whatever the request code.
        saveTemp()

    }
}
