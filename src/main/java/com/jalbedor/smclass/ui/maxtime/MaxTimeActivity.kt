/*
 * Screen for checking a semester's class time periods. It reads the semester from the intent,
 * lists its times through MaxTimeAdapter and, under the remake_time_item_change mark, shows a
 * guide on the list's row at position 1. Both the system back key and the title bar's left button
 * go through onBackPressed. That method saves through the adapter and leaves only when every
 * MaxTimeEntity has yn true; otherwise it shows a toast and the screen stays open.
 */
package com.jalbedor.smclass.ui.maxtime

import android.os.Bundle
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ThreadUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.extensions.markOne
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.MaxTimeAdapter
import com.jalbedor.smclass.data.SemesterBean
import com.jalbedor.smclass.data.SemesterTimeBean
import com.jalbedor.smclass.data.file.SemesterTimeFile
import com.jalbedor.smclass.databinding.ClassActivityMaxTime2Binding
import com.xuexiang.xui.widget.guidview.FocusShape
import com.xuexiang.xui.widget.guidview.GuideCaseView
import com.xuexiang.xui.widget.toast.XToast

class MaxTimeActivity : SMActivity() {

    private val binding by ActivityViewBinding(ClassActivityMaxTime2Binding::class.java, this)
    var mSemester: SemesterBean? = null
    var mCacheSemesterTimes: List<SemesterTimeBean?>? = null
    var maxTimeAdapter: MaxTimeAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra may be missing, which leaves mSemester null; the adapter is then built with
        // null and no cached times are loaded.
        mSemester = intent.getParcelableExtra("bean")

        binding.maxTimeTitlebar.setLeftClickListener { onBackPressed() }
        maxTimeAdapter = MaxTimeAdapter(mSemester)
        binding.maxTimeList.adapter = maxTimeAdapter
        mSemester?.let {
            mCacheSemesterTimes = SemesterTimeFile.bean.get().load(it)
        }

        markOne("remake_time_item_change") {
            // The one-second delay gives the list time to lay out before the row view at position
            // 1 is looked up as the focus target.
            ThreadUtils.getMainHandler().postDelayed({
                val builder: GuideCaseView.Builder = GuideCaseView.Builder(this)
                builder.focusShape(FocusShape.ROUNDED_RECTANGLE)
                builder.picture(R.drawable.class_guide_2)
                builder.focusOn(maxTimeAdapter?.getViewByPosition(1, R.id.item_space))
                builder.adjustHeight(SizeUtils.dp2px(28F))
                builder.build().show()
            }, 1000)
        }
    }

    override fun onBackPressed() {
        // Collects the entries whose yn is false; data items of other types are left out.
        val any: List<MaxTimeAdapter.MaxTimeEntity>? = maxTimeAdapter?.data?.filterIsInstance<MaxTimeAdapter.MaxTimeEntity>()
            ?.filter { it.yn.not() }

        // A null adapter gives null here and falls through to the toast. Example: yn values true,
        // true, false leave one entry, so the toast shows and the screen stays open.
        if (any != null && any.isEmpty()) { // 所有时间段都正确
            maxTimeAdapter?.saveTimes()
            super.onBackPressed()
            return
        }

        XToast.info(this, "请检查时间段是否正确").show()
    }
}
