/*
 * Same as the XLS writer but builds an XSSFWorkbook, which produces .xlsx output.
 */
package com.jalbedor.smclass.foreign.out

import org.apache.poi.xssf.usermodel.XSSFWorkbook

open class OutClassXLSX_Impl : OutClassXLS_Impl() {
    override fun getWorkBook(): XSSFWorkbook {
        return XSSFWorkbook()
    }
}
