/*
 * Applies a loaded semester to the fragment. It stores the semester in mSemester, toggles the
 * empty-state view, and fills or resets the title. It then starts loading the semester's times,
 * and the callback for that load ends the refresh.
 */
package com.jalbedor.smclass.ui.main

import android.view.View
import android.widget.TextView
import com.jalbedor.module.base.utils.ThreadUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.SemesterBean

/**
 * 刷新学期数据
 */
internal class RefreshDataSemesterCallback(
    val fragment: SmClass2Fragment,
) : (SemesterBean?) -> Unit {
    override fun invoke(semester: SemesterBean?) {
        // Everything below runs only if the subtitle view is found. Otherwise mSemester and
        // isRefrsh stay untouched, and isRefrsh is only cleared by RefreshDataTimesCallback at the
        // end of this chain.
        fragment.requireView().findViewById<TextView>(R.id.class_title_context_more)?.let {
            this@RefreshDataSemesterCallback.fragment.mSemester = semester
            if (this@RefreshDataSemesterCallback.fragment.mSemester == null) {
                fragment.requireView().findViewById<View>(R.id.class_status)
                    ?.setVisibility(View.VISIBLE)
            } else {
                fragment.requireView().findViewById<View>(R.id.class_status)
                    ?.setVisibility(View.GONE)
            }
            // A present semester shows the current week from weekAdapter.nowWeek, for example week
            // 3, plus its name. A null semester falls through to RefreshDataTitleReset.
            this@RefreshDataSemesterCallback.fragment.mSemester
                ?.let {
                    fragment.requireView().findViewById<TextView>(R.id.class_title_context)?.text =
                        "第" + fragment.weekAdapter.nowWeek + "周"
                    fragment.requireView().findViewById<TextView>(R.id.class_title_context_more)?.text =
                        it.name.toString()
                    fragment.requireView().findViewById<TextView>(R.id.class_title_context_more)?.visibility =
                        View.VISIBLE
                }
                ?: RefreshDataTitleReset(this).invoke()
            fragment.initShowTime()
            // Runs even for a null semester, so the list still refreshes and isRefrsh is still
            // cleared.
            ThreadUtils.backToMain(RefreshDataLoadTimes(semester), RefreshDataTimesCallback(this))
        }
    }

}
