/*
 * Applies a loaded semester to SmClass3Fragment. A null semester shows class_status and a non-null
 * one hides it; either way the semester is stored and the title is refreshed. Only when the
 * semester, its times and the needed views are all present does the code size the class cells,
 * rebuild the ViewPager2 adapter, jump to the current week and refresh the list. Cell sizes are
 * static fields on Class3ItemAdapter, and they are assigned before the adapter is created.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class3ItemAdapter
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.utils.ClassBeanUtils
import me.jessyan.autosize.utils.AutoSizeUtils

internal class RefreshDataCallback(private val fragment: SmClass3Fragment) :
    (SemesterBean?) -> Unit {
    override fun invoke(bean: SemesterBean?) {
        if (bean != null) {
            fragment.view!!.findViewById<View>(R.id.class_status)?.visibility = View.GONE
        } else {
            fragment.view!!.findViewById<View>(R.id.class_status)?.visibility =
                View.VISIBLE
        }
        fragment.mSemester = bean
        fragment.upTitleView()


        fragment.apply {

            if (bean == null) {
                return@apply
            }
            this.mSemester = bean
            if (view!!.findViewById<TextView>(R.id.class_title_context_more) == null) {
                return@apply
            }
            val mSemester = mSemester ?: return@apply
            val mSemesterTimes = mSemesterTimes ?: return@apply
            if (view!!.findViewById<RelativeLayout>(R.id.class_item_scroll_space) == null) {
                return@apply
            }
            //没有设置高度则自适应
            if (SPStaticUtils.getInt("itemHeight_select", -1) == -1) {
                // The scroll area is split by the number of periods, up to at most 10 rows. For
                // example, a 900px area gives 150px rows with 6 periods and 90px rows with 12
                // periods. Zero periods also takes the else branch, so it never divides by zero.
                if (mSemesterTimes.size in 1..10) {
                    Class3ItemAdapter.itemHeight =
                        view!!.findViewById<RelativeLayout>(R.id.class_item_scroll_space).height / mSemesterTimes.size
                } else {
                    Class3ItemAdapter.itemHeight =
                        view!!.findViewById<RelativeLayout>(R.id.class_item_scroll_space).height / 10
                }
            }
            SPStaticUtils.put("class_itemHeight", Class3ItemAdapter.itemHeight)

            // The screen width minus 45dp is shared among 7 day columns, or 5 when
            // main_is_show_weekend is false.
            Class3ItemAdapter.itemWidth =
                (ScreenUtils.getAppScreenWidth() - AutoSizeUtils.dp2px(context, 45f)) / when (
                SPStaticUtils.getBoolean("main_is_show_weekend", true)
            ) {
                true -> 7
                else -> 5
            }


            loadItemTime()


            //调整最佳大小
            view!!.findViewById<ViewPager2>(R.id.class_list_pager)?.layoutParams?.height =
                (Class3ItemAdapter.itemHeight) * mSemesterTimes.size
            //适配器
            view!!.findViewById<ViewPager2>(R.id.class_list_pager)?.apply {
                val adapter = Class3ItemAdapter(mSemester, mSemesterTimes)
                adapter.bindAdapterView(fragment.view!!.findViewById(R.id.class_list_pager))
                this.adapter = adapter
            }
            // Subtracting 1 maps the week number onto the pager's 0-based pages, so week 3 opens
            // page 2.
            activity?.runOnUiThread {
                view!!.findViewById<ViewPager2>(R.id.class_list_pager)
                    ?.setCurrentItem(ClassBeanUtils.obNowWeek() - 1, false)
            }
            fragment._refreshList()
        }


    }
}
