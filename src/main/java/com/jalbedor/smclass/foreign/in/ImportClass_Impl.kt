/*
 * Imports a class schedule from a CSV, XLSX or XLS file. It copies the file to a temporary file
 * and hands parsing to an ImportClass chosen by extension. load must run before readBean, and
 * readBean and close just forward to that delegate.
 */
package com.jalbedor.smclass.foreign.`in`

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.jalbedor.module.base.utils.SMPathUtils
import com.jalbedor.smclass.data.ClassBean
import org.mozilla.universalchardet.UniversalDetector
import java.io.File
import java.nio.charset.Charset

class ImportClass_Impl : ImportClass {
    var importClass: ImportClass? = null

    override fun load(path: String) {
        val file = File(path)
        // The extension is the text after the last dot of the whole path and is compared
        // case-sensitively, so "a.CSV" matches no branch; on a fresh instance importClass then
        // stays null, nothing is loaded and readBean returns null.
        val u =file.path.split(".")
        val f = File(SMPathUtils.getPrivate("tmp"),"tmpClass.${u.last()}")
        FileUtils.delete(f)
        if (u.last() == "csv") {
            val byte = FileIOUtils.readFile2BytesByStream(file)
            val detector = UniversalDetector(null)
            detector.handleData(byte, 0, byte.size)
            detector.dataEnd()
            val encoding: String? = detector.detectedCharset // 获取到的编码格式
            // If no charset is detected, encoding is null and UTF-8 is used.
            val charset = if (encoding != null) Charset.forName(encoding) else Charsets.UTF_8
            val string = String(byte, charset)
            FileIOUtils.writeFileFromString(f,string)
            importClass = ImportClassCSV_Impl()
        } else if (u.last() == "xlsx") {
            FileUtils.copy(file,f)
            importClass = ImportClassXLSX_Impl()
        } else if (u.last() == "xls") {
            FileUtils.copy(file,f)
            importClass = ImportClassXLS_Impl()
        }
        importClass?.load(f.absolutePath)
    }

    override fun close() {
        importClass?.close()
    }

    override fun readBean(): List<ClassBean>? {
        return importClass?.readBean()
    }
}
