package com.jalbedor.smclass.ui.main

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.WeekSelectAdapter

/**
 * 选择周: row i is week i + 1; the list folds up and the pager moves to that week's page.
 */
internal class WeekSelectClickListener(
    private val weekAdapter: WeekSelectAdapter,
    private val fragment: SmClass4Fragment
) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        weekAdapter.nowWeek = position + 1
        fragment.showMoreWeek()
        fragment.requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.setCurrentItem(position, false)
    }
}
