package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.desktop.updataAppDataAll

internal class DelItemDeleteTask(private val listener: DelItemPopupListener) : () -> Unit {
    override fun invoke() {
        deleteBeans()
    }

    fun deleteBeans() {
        // Each bean is deleted from the table, then the widgets are redrawn, in order.
        listener.beans.forEach {
            ClassDB.db.classDao().delete(it)
            updataAppDataAll()
        }
    }
}
