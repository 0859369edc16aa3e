/*
 * Applies a loaded semester, which may be null, to a SmClass4Fragment and rebuilds its weekly
 * timetable pager. The semester is stored on the fragment and the title is refreshed first. The
 * grid is rebuilt only when the semester, mSemesterTimes and the required views all exist. Cell
 * sizes are written to static fields on Class4ItemAdapter before a new adapter is attached and
 * paged to the current week.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.SPStaticUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.Utils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.Class4ItemAdapter
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.utils.ClassBeanUtils

import me.jessyan.autosize.utils.AutoSizeUtils

class RefreshDataHandler (private val fragment: SmClass4Fragment) : (SemesterBean?)->Unit{
    override fun invoke(it: SemesterBean?) {
        if (it != null){
            fragment.requireView().findViewById<View>(R.id.class_status)?.visibility = View.GONE
        }else{
            // With no semester, SemesterMissingAction handles the ll_ShowAddClass view.
            SemesterMissingAction(fragment.requireView().findViewById(R.id.ll_ShowAddClass)).invoke()
        }
        // The null case is stored too, so upTitleView sees the current state.
        fragment.mSemester = it
        fragment.upTitleView()
        if (fragment.mSemester != null && fragment.requireView().findViewById<TextView>(R.id.class_title_context_more) != null){
            val semesterData:SemesterBean? =  fragment.mSemester
            if (null != semesterData){
                val semesterTimesData:List<SemesterTimeBean>? =  fragment.mSemesterTimes
                if (null != semesterTimesData && fragment.requireView().findViewById<RelativeLayout>(R.id.class_item_scroll_space) != null){
                    // The height is recomputed only while "itemHeight_select" is unset; otherwise
                    // the existing static itemHeight is kept.
                    if (SPStaticUtils.getInt("itemHeight_select",-1) == -1){
                        val timeList:MutableList<SemesterTimeBean> = mutableListOf()
                        for (it in semesterTimesData){
                            // Rows with ind of -30 or below do not share the space.
                            if (it.ind>-30){
                                timeList.add(it)
                            }
                        }
                        val timeValidSize:Int = timeList.size
                        val timeTotalSize:Int = semesterTimesData.size
                        // Each excluded row is given 30dp, and the rest is divided among the valid
                        // rows. For example, with height 900px, 10 rows, 8 valid, and 30dp equal
                        // to 60px: (900 − 120) / 8 = 97.
                        Class4ItemAdapter.itemHeight = if (1<=timeTotalSize && 10>=timeTotalSize && timeValidSize>0){
                            (fragment.requireView().findViewById<RelativeLayout>(R.id.class_item_scroll_space)?.height!!-((timeTotalSize-timeValidSize)* AutoSizeUtils.dp2px(Utils.getApp(),30F)))/timeValidSize
                        }else{
                            // Outside 1..10 rows, or with every row collapsed, the space is split into nine equal rows.
                            fragment.requireView().findViewById<RelativeLayout>(R.id.class_item_scroll_space)?.height!! / 9
                        }
                    }
                    // Whichever height is in effect is saved, including a kept one.
                    SPStaticUtils.put("class_itemHeight", Class4ItemAdapter.itemHeight)
                    // Eight columns if weekend display is enabled (the default), otherwise six.
                    Class4ItemAdapter.itemWidth = ScreenUtils.getAppScreenWidth() / (
                            if (SPStaticUtils.getBoolean("main_is_show_weekend",true))
                                8
                            else
                                6)
                    fragment.requireView().findViewById<ViewPager2>(R.id.class_list_pager)!!.adapter = Class4ItemAdapter(semesterData, semesterTimesData)
                    // The week number is converted to a zero-based page, with no scroll animation.
                    fragment.requireView().findViewById<ViewPager2>(R.id.class_list_pager)?.setCurrentItem(
                        ClassBeanUtils.obNowWeek() - 1, false)
                    fragment._refreshList()
                }
            }
        }
    }
}
