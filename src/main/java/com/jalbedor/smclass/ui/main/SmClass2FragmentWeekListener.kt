/*
 * Makes a tapped week the displayed week and refreshes the fragment.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalbedor.smclass.adapter.WeekSelectAdapter

/**
 * 显示第几周发生变化
 */
internal class SmClass2FragmentWeekListener(
    private val weekAdapter: WeekSelectAdapter, private val fragment: SmClass2Fragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Positions are zero-based and weeks one-based, so position 0 selects week 1, which the
        // refreshed title then shows.
        weekAdapter.nowWeek = position + 1
        fragment.refreshData()
    }
}
