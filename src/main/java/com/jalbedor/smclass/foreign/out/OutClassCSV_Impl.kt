/*
 * Writes classes as Excel-style CSV rows through a CSVPrinter that openFile creates with a header
 * row and close releases.
 */
package com.jalbedor.smclass.foreign.out

import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.foreign.ClassConverUtils
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVPrinter
import java.io.File
import java.io.IOException
import kotlin.math.absoluteValue
import kotlin.text.Charsets

class OutClassCSV_Impl : OutClass {
    var csvPrinter : CSVPrinter? =null
    @Throws(IOException::class)
    override fun openFile(path: String) {
        csvPrinter = CSVFormat.EXCEL.print(File(path),Charsets.UTF_8)
        csvPrinter?.printRecord(mutableListOf("课程名称","星期","开始节数","结束节数","老师","地点","周数"))
    }

    @Throws(IOException::class)
    override fun writeBean(bean: ClassBean) {
        // node packs the weekday in its last digit and the period in the rest, so 35 gives day 5
        // and period 3; the period is written to both the start and end columns.
        val day = (bean.node%10).absoluteValue
        val node = bean.node/10
        csvPrinter?.printRecord(mutableListOf(
            bean.name,
            day.toString(),
            node.toString(),
            node.toString(),
            bean.tag.toString(),
            bean.room.toString(),
            ClassConverUtils.writeWeeks(bean.weeks),
            bean.remarks.toString()
        ))
    }

    @Throws(IOException::class)
    override fun close() {
        // Does nothing if openFile was never called, because csvPrinter is still null.
        csvPrinter?.close()
    }
}
