package com.jalbedor.smclass

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.net.Uri
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.module.three.dialog.YNDialog
import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.dialog.MainScanPop
import com.jalbedor.smclass.ui.impl.ImportClassActivity
import com.jalbedor.smclass.ui.main.MainActivity
import java.io.File
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Workbook
import org.apache.poi.xssf.usermodel.XSSFWorkbook
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.BaseCursor
import org.robolectric.shadows.ShadowDialog

/** Import menu "文件" → ImportClassActivity → template download, and CSV/XLS (the filled-in template)/XLSX files into new semesters. */
@RunWith(RobolectricTestRunner::class)
class ImportFileTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun clean() {
        TT.reset()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
    }

    @After
    fun close() = TT.close()

    // The template's columns: name, weekday, first and last period, teacher, room, weeks, remarks.
    private val rows = listOf(
        listOf("课程名称", "星期", "开始节数", "结束节数", "老师", "地点", "周数", "备注"),
        listOf("高等数学", "1", "1", "2", "张老师", "教学楼101", "1-30", "带计算器"),
        listOf("大学英语", "3", "3", "3", "李老师", "教学楼202", "1-15单", ""),
        listOf("体育课", "5", "5", "6", "王老师", "操场", "2-8双、10", ""),
    )

    private fun sheet(book: Workbook, name: String) = File(app.filesDir, name).also { f ->
        book.use { b -> b.createSheet().let { s -> rows.forEachIndexed { i, r -> s.createRow(i).let { row -> r.forEachIndexed { c, v -> row.createCell(c).setCellValue(v) } } } }; f.outputStream().use { b.write(it) } }
    }

    /** The downloaded template filled in as a spreadsheet does: a typed number stays text only in a text-formatted cell. */
    private fun filledTemplate() = File(app.filesDir, "class.xls").also { f ->
        HSSFWorkbook(File(app.filesDir.parentFile, "class_temp.xls").inputStream()).use { b ->
            val s = b.getSheetAt(0)
            rows.forEachIndexed { i, r -> r.forEachIndexed { c, v ->
                val cell = (s.getRow(i) ?: s.createRow(i)).let { it.getCell(c) ?: it.createCell(c).apply { s.getColumnStyle(c)?.let { st -> cellStyle = st } } }
                val n = v.toDoubleOrNull()
                if (n != null && cell.cellStyle.dataFormatString != "@") cell.setCellValue(n) else cell.setCellValue(v)
            } }
            f.outputStream().use { b.write(it) }
        }
    }

    /** What a document picker answers: a content URI with no extension, its stream and its display name. */
    private fun picked(imp: Activity, file: File) = Uri.parse("content://com.android.providers.downloads.documents/document/${file.name.length}").also {
        shadowOf(imp.contentResolver).registerInputStream(it, file.inputStream())
        shadowOf(imp.contentResolver).setCursor(it, object : BaseCursor() {
            override fun moveToFirst() = true
            override fun isNull(columnIndex: Int) = false
            override fun getString(columnIndex: Int) = file.name
            override fun close() {}
        })
    }

    /**
     * The menu opens the import screen; "选择文件" asks new-or-cover, "新建后导入" (or "覆盖当前课表") opens the picker,
     * the picked file is read under a loading dialog and the screen closes (it stays open if the reading threw).
     */
    private fun import(main: MainActivity, file: File, cover: Boolean = false) {
        MainScanPop(main).contentView.findViewById<View>(R.id.scan_more_wj)!!.performClick()
        val imp = TT.start(ImportClassActivity::class.java, shadowOf(main).nextStartedActivity)
        imp.findViewById<View>(R.id.impl_include_class)!!.performClick()
        TT.waitFor { (ShadowDialog.getLatestDialog() as? YNDialog)?.isShowing == true }
        ShadowDialog.getLatestDialog().findViewById<View>(if (cover) R.id.bt_left else R.id.bt_right)!!.performClick()
        val pick = shadowOf(imp).nextStartedActivity
        assertEquals(Intent.ACTION_GET_CONTENT, pick.action)
        shadowOf(imp).receiveResult(pick, Activity.RESULT_OK, Intent().setData(picked(imp, file)))
        val loading = ShadowDialog.getLatestDialog()
        TT.waitFor { !loading.isShowing }
        assertTrue("${file.name} was read to the end", imp.isFinishing)
    }

    @Test
    fun templateThenXlsXlsxAndCsvEachFillANewSemester() {
        TT.addClass("旧课", 11, TT.semester("S1"))
        val main = TT.start(MainActivity::class.java)

        MainScanPop(main).contentView.findViewById<View>(R.id.scan_more_wj)!!.performClick()
        val imp = TT.start(ImportClassActivity::class.java, shadowOf(main).nextStartedActivity)
        imp.findViewById<View>(R.id.impl_down_temp)!!.performClick()
        val view = shadowOf(imp).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertTrue(File(app.filesDir.parentFile, "class_temp.xls").length() > 0)

        // The CSV is GBK (the import detects the charset) and has a row with weekday 9 that it drops.
        val csv = File(app.filesDir, "class.csv").apply {
            writeBytes((rows + listOf(listOf("坏行", "9", "1", "2", "", "", "1-2", "")))
                .joinToString("\r\n") { it.joinToString(",") }.toByteArray(charset("GBK")))
        }
        val files = listOf(filledTemplate(), sheet(XSSFWorkbook(), "class.xlsx"), csv)
        val seen = mutableSetOf<Int>()
        for (file in files) {
            import(main, file)
            val sem = MMKVUtils.getInt("currentSemester", -1)
            assertTrue(file.name, seen.add(sem))
            val got = TT.io { ClassDB.db.classDao().getFromSemester(sem) }.map { "${it.name} ${it.node} ${it.weeks} ${it.tag} ${it.room}" }
            assertEquals(file.name, setOf(
                "高等数学 11 _${(1..30).joinToString("_")}_ 张老师 教学楼101", "高等数学 21 _${(1..30).joinToString("_")}_ 张老师 教学楼101",
                "大学英语 33 _1_3_5_7_9_11_13_15_ 李老师 教学楼202",
                "体育课 55 _2_4_6_8_10_ 王老师 操场", "体育课 65 _2_4_6_8_10_ 王老师 操场",
            ), got.toSet())
        }
        assertEquals(4L, TT.io { ClassDB.db.semesterDao().size() })

        val shown = TT.start(MainActivity::class.java).window.decorView
        TT.waitFor { ArrayList<View>().also { shown.findViewsWithText(it, "高等数学", View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty() }
    }

    /**
     * A CSV laid out as OutClassCSV_Impl writes it (seven headings, no remarks column; UTF-8) and a plain ASCII one
     * (no charset detected; it has the remarks column) each fill a new semester.
     */
    @Test
    fun exportLayoutAndAsciiCsvImport() {
        TT.addClass("旧课", 11, TT.semester("S1")) // a semester with classes: the import asks new-or-cover
        val main = TT.start(MainActivity::class.java)
        val ascii = File(app.filesDir, "ascii.csv").apply { writeText("Math,1,1,2,Zhang,A101,1-16,calculator\r\n") }
        val export = File(app.filesDir, "export.csv").apply { writeText("课程名称,星期,开始节数,结束节数,老师,地点,周数\r\n高等数学,3,1,2,张老师,教学楼101,1-16\r\n") }
        val weeks = "_${(1..16).joinToString("_")}_"
        for ((file, want) in listOf(ascii to setOf("Math 11 $weeks Zhang A101", "Math 21 $weeks Zhang A101"),
                export to setOf("高等数学 13 $weeks 张老师 教学楼101", "高等数学 23 $weeks 张老师 教学楼101"))) {
            import(main, file)
            assertEquals(file.name, want, TT.io { ClassDB.db.classDao().getFromSemester(MMKVUtils.getInt("currentSemester", -1)) }.map { "${it.name} ${it.node} ${it.weeks} ${it.tag} ${it.room}" }.toSet())
        }
    }

    /** "覆盖当前课表" with a file that holds no classes (only the headings) keeps the semester's classes. */
    @Test
    fun coverWithNoClassesKeepsTheTimetable() {
        val sem = TT.semester("S1")
        TT.addClass("旧课", 11, sem)
        val main = TT.start(MainActivity::class.java)
        import(main, File(app.filesDir, "empty.csv").apply { writeText(rows[0].joinToString(",")) }, cover = true)
        assertEquals(sem.id, MMKVUtils.getInt("currentSemester", -1))
        assertEquals(listOf("旧课"), TT.classes(sem).map { it.name })
    }
}
