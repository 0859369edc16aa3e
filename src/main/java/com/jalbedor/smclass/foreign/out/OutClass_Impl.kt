/*
 * Picks a writer from the target file's extension and forwards every call to it; any other
 * extension leaves out null, so all later calls do nothing.
 */
package com.jalbedor.smclass.foreign.out

import com.blankj.utilcode.util.FileUtils
import com.jalbedor.smclass.data.ClassBean
import java.io.File
import java.io.IOException

class OutClass_Impl : OutClass {
    var out : OutClass? =null
    @Throws(IOException::class)
    override fun openFile(path: String) {
        val f =  File(path)
        FileUtils.delete(f.parent)
        FileUtils.createOrExistsDir(f.parent)
        val c = f.name
        // Matching is case-sensitive on the text after the last dot of the file name, so "x.XLS"
        // gets no writer.
        out = when(c.split(".").last()){
            "csv" -> OutClassCSV_Impl()
            "xlsx" -> OutClassXLSX_Impl()
            "xls" -> OutClassXLS_Impl()
            else -> null
        }
        out?.openFile(path)
    }

    @Throws(IOException::class)
    override fun writeBean(bean: ClassBean) {
        out?.writeBean(bean)
    }

    @Throws(IOException::class)
    override fun close() {
        out?.close()
    }
}
