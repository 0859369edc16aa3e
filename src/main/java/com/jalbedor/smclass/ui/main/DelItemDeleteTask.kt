package com.jalbedor.smclass.ui.main

import com.jalbedor.smclass.data.db.ClassDB
import com.jalbedor.smclass.ui.desktop.updataAppData

internal class DelItemDeleteTask(private val listener: DelItemPopupListener) : () -> Unit {
    override fun invoke() {
        deleteBeans()
    }

    fun deleteBeans() {
        // Each bean is deleted from the table, then synced through updataAppData, in order.
        listener.beans.forEach {
            ClassDB.db.classDao().delete(it)
            updataAppData(it)
        }
    }
}
