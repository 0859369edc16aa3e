/*
 * Reads course rows from a CSV file, one record per readBean call, and expands each record's node
 * range into one ClassBean per node.
 */
package com.jalbedor.smclass.foreign.`in`

import com.blankj.utilcode.util.EncryptUtils
import com.jalbedor.module.base.utils.isNumber
import com.jalbedor.smclass.data.Colors
import com.jalbedor.smclass.data.ClassBean
import com.jalbedor.smclass.foreign.ClassConverUtils
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import org.apache.commons.csv.CSVRecord
import okio.internal.commonAsUtf8ToByteArray
import java.io.File
import java.io.FileReader
import kotlin.random.Random

class ImportClassCSV_Impl : ImportClass {

    private var dataList: Iterator<CSVRecord>? = null
    private var csvParser: CSVParser? = null

    override fun load(path: String) {
        // FileReader uses the platform default charset; the parser owns the reader, and close
        // releases it.
        csvParser = CSVFormat.EXCEL.parse(FileReader(File(path)))
        dataList = csvParser?.iterator()
    }

    override fun close() {
        csvParser?.close()
    }

    override fun readBean(): List<ClassBean>? {
        val beans = mutableListOf<ClassBean>()
        dataList?.apply {
            // Null signals the end, while an empty list means the row was skipped, so callers keep
            // reading.
            if (!this.hasNext()) return null
            val now = this.next()
            // Columns are name, day, start node, end node, teacher, room, weeks and an optional
            // remark; readWeeks runs before validation, and its exceptions are not caught here.
            if (now.size() < 7) return mutableListOf()
            val name = now[0]
            val day = now[1]
            val startNode = now[2]
            val endNode = now[3]

            val teacher = now[4]
            val room = now[5]
            val weeks = now[6]
            val remark = if (now.size() > 7) now[7] else ""

            //将周数转换为标准格式
            val readWeeks = ClassConverUtils.readWeeks(weeks)

            //参数异常时 返回空
            if (
                !startNode.isNumber()
                        or !endNode.isNumber()
                        or !day.isNumber()
            ) return mutableListOf()
            if ((day.toInt() < 1)
                or (day.toInt() > 7)
                or (startNode.toInt() == 0)
                or (endNode.toInt() == 0)
            ) return mutableListOf()

            //生成颜色
            val md5Str = EncryptUtils.encryptSHA256ToString(name + teacher + room + weeks)
            // Summing the bytes of the hex SHA-256 text gives a seed, so equal name, teacher, room
            // and weeks pick the same key from the same color map.
            val long = md5Str.commonAsUtf8ToByteArray().sumOf { num -> num.toLong() }
            val colorInt = Colors.textColorMap_2.keys.random(Random(long))

            //开始循环添加
            for (node in startNode.toInt() until endNode.toInt() + 1) {
                //节次为负数时 星期取负
                val realDay = if (node > 0) day.toInt() else -day.toInt()
                // Position is node*10 + day: day 3 over nodes 2..4 gives 23, 33, 43, node -2 gives
                // -23, and a start above the end yields no beans.
                beans.add(
                    ClassBean(
                        name,
                        teacher,
                        room,
                        readWeeks,
                        node * 10 + realDay,
                        0,
                        remark,
                        "",
                        "",
                        colorInt,
                    )
                )

            }
            return beans
        }
        return null
    }
}
