/*
 * Builds a spreadsheet in memory. openFile creates the workbook from getWorkBook and adds a header
 * row, writeBean appends one row per class, and close saves it to the stored path. Subclasses
 * change the format only by overriding getWorkBook.
 */
package com.jalbedor.smclass.foreign.out

import com.blankj.utilcode.util.FileUtils
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.foreign.ClassConverUtils
import org.apache.poi.hssf.usermodel.HSSFWorkbook
import org.apache.poi.ss.usermodel.Sheet
import org.apache.poi.ss.usermodel.Workbook
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.absoluteValue

open class OutClassXLS_Impl : OutClass {
    private var workBook : Workbook? = null
    private var sheet : Sheet? = null
    /**
     * Index of the next data row; it starts at 1 because row 0 holds the header.
     */
    var writeNow = 1
    /**
     * Set only by openFile, so calling close first throws for an uninitialized property.
     */
    lateinit var mPath:String
    override fun openFile(path: String) {
        mPath = path
        workBook = getWorkBook()
        sheet = workBook?.createSheet()
        sheet?.createRow(0)?.apply {
            createCell(0)?.setCellValue("课程名称")
            createCell(1)?.setCellValue("星期")
            createCell(2)?.setCellValue("开始节数")
            createCell(3)?.setCellValue("结束节数")
            createCell(4)?.setCellValue("老师")
            createCell(5)?.setCellValue("地点")
            createCell(6)?.setCellValue("周数")
            createCell(7)?.setCellValue("备注")
        }
    }

    open fun getWorkBook():Workbook{
        return HSSFWorkbook()
    }

    override fun writeBean(bean: ClassBean) {
        // Same decoding as the CSV writer: node 35 becomes weekday 5 and period 3, written to both
        // period columns.
        val day = (bean.node%10).absoluteValue
        val node = bean.node/10
        sheet?.createRow(writeNow)?.apply {
            createCell(0)?.setCellValue(bean.name)
            createCell(1)?.setCellValue(day.toString())
            createCell(2)?.setCellValue(node.toString())
            createCell(3)?.setCellValue(node.toString())
            createCell(4)?.setCellValue(bean.tag.toString())
            createCell(5)?.setCellValue(bean.room.toString())
            createCell(6)?.setCellValue(ClassConverUtils.writeWeeks(bean.weeks))
            createCell(7)?.setCellValue(bean.remarks.toString())
        }
        writeNow++
    }

    @Throws(IOException::class)
    override fun close() {
        File(mPath).also {
            if (FileUtils.isFile(it.parentFile)){
                FileUtils.delete(it)
            }
            // Ensures the parent directory exists before the stream opens; use closes the stream
            // even if write throws, and the workbook is closed afterwards.
            FileUtils.createOrExistsDir(it.parentFile)
            workBook?.let { book -> FileOutputStream(it).use { stream -> book.write(stream) } }
            workBook?.close()
        }
    }
}
