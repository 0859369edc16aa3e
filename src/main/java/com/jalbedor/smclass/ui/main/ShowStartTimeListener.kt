/*
 * Sets the current semester's start day from the picked month and day, saves it, then refreshes
 * the fragment.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.data.SemesterBean
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener

/**
 * 显示开始时间
 */
internal class ShowStartTimeListener(
    val fragment: SmClass2Fragment, private val months: List<String>, private val days: List<String>
) : OnOptionsSelectListener {
    override fun onOptionsSelect(
        options1Items: View?, options1: Int, options2: Int, options3: Int
    ): Boolean {
        fragment.mSemester?.let {
            // The copy keeps name, maxWeek, size and id, so update targets the same row. Only the
            // start day changes, built by joining the month text and day text.
            fragment.mSemester = SemesterBean(
                it.name,
                it.maxWeek,
                months[options1] + days[options2],
                it.size,
                it.id
            )
        }
        fragment.mSemester?.let {
            ThreadUtils.backToMain(ShowStartTimeSave(it), ShowStartTimeDone(this))
        }
        return false
    }
}
