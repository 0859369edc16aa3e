/*
 * Loads the time entries stored for a semester and passes them on to RefreshDataTimesCallback.
 */
package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.file.SemesterTimeFile

internal class RefreshDataLoadTimes(private val semester: SemesterBean?) : () -> MutableList<SemesterTimeBean>? {
    override fun invoke(): MutableList<SemesterTimeBean>? {
        // With no semester nothing is loaded and null is returned, which setTimes then receives.
        return semester?.let {
            SemesterTimeFile.bean.get().load(it)
        }
    }
}
