/*
 * Opens .xlsx files through XSSFWorkbook and reuses the parent's row reading; a failed open is
 * only printed, and on a fresh importer readBean then returns null.
 */
package com.jalbedor.smclass.foreign.`in`

import org.apache.poi.xssf.usermodel.XSSFWorkbook
import java.io.File

class ImportClassXLSX_Impl : ImportClassXLS_Impl() {
    override fun load(path: String) {
        try {
            workBook = XSSFWorkbook(File(path))
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        sheet = workBook?.getSheetAt(0)
    }
}
