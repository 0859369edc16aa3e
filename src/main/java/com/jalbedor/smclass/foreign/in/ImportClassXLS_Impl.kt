/*
 * Reads course rows from the first sheet of a .xls workbook; each readBean call consumes one row
 * and expands its node range into ClassBeans the same way as the CSV importer, with most cells
 * read as formatted text.
 */
package com.jalbedor.smclass.foreign.`in`

import com.blankj.utilcode.util.EncryptUtils
import com.jalbedor.module.base.utils.isNumber
import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.foreign.ClassConverUtils
import okio.internal.commonAsUtf8ToByteArray
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.DataFormatter
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook
import java.io.File
import java.io.FileInputStream
import kotlin.random.Random

open class ImportClassXLS_Impl : ImportClass {
    protected var workBook: Workbook? = null//工作簿
    protected var sheet: Sheet? = null//工作表

    /**
     * Zero-based index of the next row to read; it moves past a row even when that row fails to
     * parse.
     */
    var readNow = 0//当前读取行序号

    override fun load(path: String) {
        // HSSFWorkbook reads the whole stream while it is constructed, so the stream is closed
        // right after.
        FileInputStream(File(path)).use {
            workBook = HSSFWorkbook(it)
        }
        sheet = workBook?.getSheetAt(0)
    }

    override fun close() {
        workBook?.close()
    }

    override fun readBean(): List<ClassBean>? {
        if (workBook == null) return null
        // lastRowNum is the last row's index, so reading stops once readNow passes it; a missing
        // sheet also ends reading.
        if (readNow > sheet?.lastRowNum ?: return null) return null

        val thisRow = readNow++
        val beans = mutableListOf<ClassBean>()
        try {
            // A missing row, a missing name or teacher cell, or a non-text name or teacher cell
            // throws and is caught below, which gives an empty list.
            val name = sheet!!.getRow(thisRow).getCell(0).stringCellValue
            val day = DataFormatter().formatCellValue(sheet!!.getRow(thisRow).getCell(1))
            val startNode = DataFormatter().formatCellValue(sheet!!.getRow(thisRow).getCell(2))
            val endNode = DataFormatter().formatCellValue(sheet!!.getRow(thisRow).getCell(3))

            val teacher = sheet!!.getRow(thisRow).getCell(4).stringCellValue
            val room = DataFormatter().formatCellValue(sheet!!.getRow(thisRow).getCell(5))
            val weeks = DataFormatter().formatCellValue(sheet!!.getRow(thisRow).getCell(6))
            // The remark column may be absent, and it then becomes an empty string.
            val remark = sheet!!.getRow(thisRow).getCell(7)?.stringCellValue

            //将周数转换为标准格式
            val readWeeks = ClassConverUtils.readWeeks(weeks)

            //参数异常时 返回空
            if (
                !startNode.isNumber()
                        or !endNode.isNumber()
                        or !day.isNumber()
            ) return mutableListOf()
            // Day must be 1..7 and both nodes non-zero, otherwise the row yields no beans.
            if ((day.toInt() < 1)
                or (day.toInt() > 7)
                or (startNode.toInt() == 0)
                or (endNode.toInt() == 0)
            ) return mutableListOf()

            //生成颜色
            val md5Str = EncryptUtils.encryptSHA256ToString(name + teacher + room + weeks)
            // Seeded like the CSV importer, from the byte sum of the hex SHA-256 text.
            val long = md5Str.commonAsUtf8ToByteArray().sumOf { num -> num.toLong() }
            val colorInt = Colors.textColorMap_2.keys.random(Random(long))

            //开始循环添加
            for (node in startNode.toInt() until endNode.toInt() + 1) {
                //节次为负数时 星期取负
                val realDay = if (node > 0) day.toInt() else -day.toInt()
                beans.add(
                    ClassBean(
                        name,
                        teacher,
                        room,
                        readWeeks,
                        node * 10 + realDay,
                        0,
                        remark ?: "",
                        "",
                        "",
                        colorInt,
                    )
                )

            }
        } catch (e: Exception) {
            // After a failure the method still returns the list, which is empty unless the error
            // came during the loop.
            e.printStackTrace()
        }
        return beans
    }
}
