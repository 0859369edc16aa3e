/*
 * Ends the refresh chain by handing the loaded times to the list adapter and redrawing the list.
 */
package com.jalbedor.smclass.ui.main

import androidx.recyclerview.widget.RecyclerView
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class2ItemAdapter
import com.jalbedor.smclass.data.SemesterTimeBean

internal class RefreshDataTimesCallback(private val callback: RefreshDataSemesterCallback) : (MutableList<SemesterTimeBean>?) -> Unit {
    override fun invoke(bean: MutableList<SemesterTimeBean>?) {
        // The nullable cast accepts a missing adapter but throws if the adapter is another type.
        callback.fragment.requireView().findViewById<RecyclerView>(R.id.class_main_list)?.let {
            (it.adapter as Class2ItemAdapter?)?.setTimes(bean)
        }
        callback.fragment._refreshList()
        // This flag is cleared last, after the list is rebuilt.
        callback.fragment.isRefrsh = false
    }

}
