/*
 * Popup menu offering two ways to import a timetable: from a file, which opens
 * ImportClassActivity, or by photographing a printed one. The photo path checks the lock flag,
 * counts the existing classes on a worker thread, and may ask whether to make a new semester or
 * overwrite the current one. It then checks camera permission and opens the camera route for a
 * result. The companion's isNewSemester carries that choice to loadTest, which turns the OCR table
 * into ClassBean rows, so the choice must be made before the result is handled.
 */
package com.jalbedor.smclass.dialog

import android.Manifest
import android.content.Context
import android.content.Intent
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ResourceUtils
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.Colors
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.R
import com.jalbedor.smclass.calendar.AlertReminderUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.data.http.bean.OcrResq
import com.jalbedor.smclass.live.DataLive
import com.jalbedor.smclass.ui.desktop.updataAppDataAll
import com.jalbedor.smclass.ui.impl.ImportClassActivity
import com.jalbedor.smclass.utils.ClassBeanUtils
import com.jalbedor.smclass.utils.SemesterBeanUtils
import com.xuexiang.xui.widget.popupwindow.PopWindow
import com.xuexiang.xui.widget.toast.XToast
import java.io.File
import kotlin.random.Random
import pub.devrel.easypermissions.EasyPermissions

class ExportClassPop(private val context: Context) : PopWindow(context, R.layout.class_pop_export) {
    init {
        setBackgroundDrawable(context.resources.getDrawable(R.drawable.xui_bg_left_top_popwindow))
        configView()
    }

    private fun configView() {
        findViewById<View>(R.id.class_import_form_file).setOnClickListener {
            // The popup's context is not used here; the activity is started from whatever activity
            // is on top.
            ActivityUtils.getTopActivity().startActivity(Intent(ActivityUtils.getTopActivity(), ImportClassActivity::class.java))
            dismiss()
            TagUtils.tryUp("btn_import_CSV")
        }
        findViewById<View>(R.id.class_import_form_scan).setOnClickListener {
            cup()
            dismiss()
            TagUtils.tryUp("btn_import_OCR")
        }
    }

    fun cup() {
        // When lock mode is on, the import stops after the toast and the camera is not opened.
        if (MMKVUtils.getBoolean("class_title_lock", false)) {
            XToast.info(ActivityUtils.getTopActivity(), "您已开启锁定模式").show()
            return
        }
        // A null count is treated like a non-empty table, so the user is asked before anything can
        // be overwritten. When the count is zero, isNewSemester keeps its previous value, which
        // starts as true.
        ThreadUtils.backToMain<Long>({ ClassDB.db.classDao().sizeFromSemester() }) { l ->
            if (l == null || l != 0L) {
                //已经有了,询问是否覆盖其他创建
                startCupCover()
            } else {
                // 没有就直接导入
                startCup()
            }
        }
    }

    private fun startCupCover() {
        val dialog = YNDialog(context, object : YNDialog.OnDefClick() {
            override fun onY() {
                // isNewSemester is static, so this choice persists until the next dialog and is
                // what loadTest reads later.
                isNewSemester = true
                startCup()
            }

            override fun onN() {
                isNewSemester = false
                startCup()
            }
        })
        dialog.setTitle("课表导入")
                .setMsg("若选择新建后导入，完成后可在<font color='#FDA24D'>“更多-当前学期”</font>查看原来的课表。点击其他区域退出。")
                .setYBtn("新建后导入").setNBtn("覆盖当前课表")
                .setCancelable(true)
        dialog.show()
    }

    private fun startCup() {
        val act = ActivityUtils.getTopActivity()
        if (act != null) {
            if (EasyPermissions.hasPermissions(act, Manifest.permission.CAMERA)) {
                openCupImage()
            } else {
                // When permission is missing, openCupImage is stored on SMActivity as
                // mPermissionCall to run after the request with code 101. Other activities get
                // only the request, with no follow-up.
                EasyPermissions.requestPermissions(act, "需要拍照权限", 101, Manifest.permission.CAMERA)
                if (act is SMActivity) {
                    act.mPermissionCall = Runnable { openCupImage() }
                }
            }
        }
    }

    private fun openCupImage() {
        // The camera screen is opened for a result with REQ_CODE; its result is expected to reach
        // loadTest with the OCR response.
        ARouter.getInstance()
                .build("/three/camera")
                .navigation(ActivityUtils.getTopActivity(), REQ_CODE)
    }


    companion object {
        const val REQ_CODE = 130

        val CACHE_FILE = File(SMPathUtils.getBase(), "take.png")
        private var isNewSemester = true

        fun loadTest(data: OcrResq) {
            var sid: Int
            // New mode inserts a default semester and uses its row id. Cover mode reads the stored
            // current semester, with -1 when none is stored.
            if (isNewSemester) {
                val bean = SemesterBeanUtils.createDef()
                sid = ClassDB.db.semesterDao().insert(bean).toInt() //新建
            } else {
                sid = MMKVUtils.getInt("currentSemester", -1)
            }
            var sBean = ClassDB.db.semesterDao().get(sid)
            // If that id has no row, for example -1, a default semester is created and made
            // current, so the classes always belong to an existing semester.
            if (sBean == null) {
                sBean = SemesterBeanUtils.createDef()
                sBean.id = ClassDB.db.semesterDaoImpl().insert(sBean).toInt()
                MMKVUtils.put("currentSemester", sBean.id)
                DataLive.semesterLive.postValue(sBean)
            }
            // Builds the week mask over every week of the semester, for example maxWeek 3 gives
            // "_1_2_3_".
            val weekStr = IntRange(1, sBean.maxWeek).joinToString(separator = "_", prefix = "_", postfix = "_") { i: Int -> i.toString() }

            val blacks = ResourceUtils.readAssets2List("class_black_list.aixi")
            val classes = ArrayList<ClassBean>()
            if (data.tables != null) {
                var dayOfWeek = 1
                for (o1 in data.tables!!) {
                    if (o1 is List<*>) {
                        for (o2 in o1) {
                            if (o2 is List<*>) {
                                val sb = StringBuffer()
                                for (o3 in o2) {
                                    if (o3 is Map<*, *>) {
                                        // Each cell's "text" entries are trimmed and joined with
                                        // spaces into one string for the row.
                                        if (o3.containsKey("text") && o3["text"] is List<*>) {
                                            for (o in o3["text"] as List<*>) {
                                                val s = o.toString()
                                                sb.append(s.trim() + " ")
                                            }
                                        }
                                    }
                                }
                                var sbStr = sb.toString()

                                // Each blacklist entry read from assets is replaced by a space
                                // before the row is split.
                                for (str in blacks) {
                                    sbStr = sbStr.replace(str, " ")
                                }

                                // Rows containing "星期" (weekday headers) are skipped and do not
                                // advance dayOfWeek.
                                if (sbStr.contains("星期")) {
                                    continue
                                }

                                val l = sbStr.trim().split(" ").filter { (it.isNotEmpty() && it != " ") }

                                var c = 1
                                val oldSize = classes.size
                                // A row needs at least 4 tokens to count. Each token becomes one
                                // class whose position is its 1-based index plus dayOfWeek times
                                // 10, so the third token on day 2 gives 23.
                                if (l.size >= 4) {
                                    for (s in l) {
                                        // The token's MD5 seed makes the colour repeatable, so the
                                        // same course name always picks the same key from
                                        // textColorMapAll.
                                        val textColor = Colors.textColorMapAll.keys.random(Random(hashCode(s)))
                                        classes.add(ClassBean(s, "", "", weekStr, c + dayOfWeek * 10, sBean.id, "", "", "", textColor.toInt()))
                                        c++
                                    }
                                }
                                // The day only advances when this row added classes, so rejected
                                // rows do not shift later days.
                                if (oldSize != classes.size) dayOfWeek++
                            }
                        }
                    }
                }
            }

            //先清空
            for (classBean in ClassDB.db.classDao().getFromSemester(sBean.id)) {
                // Every class already in the target semester is deleted first, so cover mode
                // replaces the whole timetable rather than merging.
                ClassDB.db.classDaoImpl().delete(classBean)
            }

            //在插入
            for (cb in classes) {
                ClassDB.db.classDaoImpl().insert(cb)
            }

            //返回信息
            val count = ClassDB.db.classDao().sizeFromSemester(sBean.id)
            TagUtils.tryUp("import_ocr_course_amount:导入课程数量=$count")

            if (isNewSemester) TagUtils.tryUp("btn_import_OCR_new")
            else TagUtils.tryUp("btn_import_OCR_cover")

            //切
            MMKVUtils.put("currentSemester", sBean.id)
            // The cached semester is cleared so later reads load the newly switched semester.
            ClassBeanUtils.cacheSemester = null
            DataLive.semesterLive.postValue(sBean)
            AlertReminderUtils.refreshCalendar()

            // The final app refresh runs on the UI thread, so the database work above may run on a
            // worker thread.
            com.blankj.utilcode.util.ThreadUtils.runOnUiThread { updataAppDataAll() }
        }

        // Sum of the MD5 bytes of the name, used as a stable color seed per course
        fun hashCode(name: String): Long {
            // The MD5 bytes are signed, so the sum lies between -2048 and 2032, and different
            // names can share a seed and therefore a colour.
            return EncryptUtils.encryptMD5(name.toByteArray()).sum().toLong()
        }
    }
}
