/*
 * A bottom sheet for picking weeks 1 to maxWeek as tags, with radio shortcuts for odd, even, all
 * and inverted selection. Constructing the object shows the sheet at once on the top activity, and
 * the setters then chain on the same instance. Radio choices rewrite the tag selection, while a
 * manual tag pick clears the radio group without triggering it. The OK button turns the 0-based
 * tag indexes into 1-based week numbers in an underscore-delimited string.
 */
package com.jalbedor.smclass.dialog

import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jalbedor.module.base.utils.isNumber
import com.jalbedor.smclass.R
import com.jalbedor.smclass.adapter.WeekFlowTagAdapter
import com.jalbedor.smclass.databinding.ClassDialogWeeksSelectBinding
import com.jalbedor.smclass.utils.DataRuleUtils
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout

class WeeksSelectDialog(val maxWeek: Int) : RadioGroup.OnCheckedChangeListener, FlowTagLayout.OnTagSelectListener, View.OnClickListener {

    private var mDialog: BottomSheetDialog? = null

    lateinit var binding: ClassDialogWeeksSelectBinding

    private var mAdapter: WeekFlowTagAdapter? = null

    private var mListener: OnWeeksSelectListener? = null

    init {
        mDialog = BottomSheetDialog(ActivityUtils.getTopActivity()).apply {
            setContentView(
                ClassDialogWeeksSelectBinding.inflate(LayoutInflater.from(context))
                    .apply { binding = this }
                    .root
            )
            mAdapter = WeekFlowTagAdapter(context)

            // Tag position i holds week i+1, so every index below is 0-based.
            for (i in 1..maxWeek) {
                mAdapter?.addData("第${i}周")
            }
            binding.weeksFlowSpace.setAdapter(mAdapter)
            mAdapter?.notifyDataSetChanged()
            binding.weeksFlowSpace.setOnTagSelectListener(this@WeeksSelectDialog)
            binding.weeksSelect.setOnCheckedChangeListener(this@WeeksSelectDialog)
            binding.weeksClean.setOnClickListener(this@WeeksSelectDialog)
            binding.weeksOk.setOnClickListener(this@WeeksSelectDialog)

            show()
        }
    }

    fun setWeeksSelectListener(listener: OnWeeksSelectListener): WeeksSelectDialog {
        mListener = listener
        return this
    }

    /**
     * For example, "_3_5_" splits into "", "3", "5", ""; the empty parts are filtered out, which
     * selects positions 2 and 4. Checking a radio here fires onCheckedChanged, which replaces the
     * selection with that radio's full pattern. A summary matching no label leaves the radios
     * untouched.
     */
    fun setWeeksSelectData(select: String): WeeksSelectDialog {
        binding.weeksFlowSpace.setSelectedPositions(
            select.split("_").filter { it.isNumber() }.map { it.toInt() - 1 })
        when (DataRuleUtils.weeksShow(select, maxWeek)) {
            "单周" -> binding.weeksSelectD.isChecked = true
            "双周" -> binding.weeksSelectS.isChecked = true
            "1-${maxWeek}周" -> binding.weeksSelectQ.isChecked = true
        }
        return this
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        val list: MutableList<Int> = mutableListOf()


        // With maxWeek 5, the odd shortcut gives indexes 0, 2, 4 (weeks 1, 3, 5) and the even
        // shortcut gives 1, 3 (weeks 2, 4).
        if (checkedId == R.id.weeks_select_d) {
            for (i in 0 until maxWeek step 2) {
                list.add(i)
            }
        } else if (checkedId == R.id.weeks_select_s) {
            for (i in 1 until maxWeek step 2) {
                list.add(i)
            }
        } else if (checkedId == R.id.weeks_select_q) {
            for (i in 0 until maxWeek) {
                list.add(i)
            }
        } else if (checkedId == R.id.weeks_select_f) {
            // Inverts the current tag selection. If the adapter is null, the list stays empty and
            // the selection is cleared.
            val index = mAdapter?.selectedIndexs
            for (i in 0 until maxWeek) {
                if (index != null && !index.contains(i)) {
                    list.add(i)
                }
            }
        }

        // The list is empty when maxWeek is 0, when inverting a full selection, or when no known
        // radio id is checked.
        if (list.isEmpty()) {
            mAdapter?.setSelectedPositions(intArrayOf())
        } else {
            mAdapter?.setSelectedPositions(list)
        }
    }

    override fun onItemSelect(parent: FlowTagLayout, position: Int, selectedList: List<Int>) {
        binding.weeksSelect.apply {
            // clearCheck would otherwise report an unmatched id to onCheckedChanged. That leaves
            // the list empty and wipes the tag the user just picked.
            setOnCheckedChangeListener(null)
            clearCheck()
            setOnCheckedChangeListener(this@WeeksSelectDialog)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Clean does nothing of its own; like every click, it only reaches the dismiss below.
            R.id.weeks_clean -> Unit
            R.id.weeks_ok -> {
                val index = mAdapter?.selectedIndexs
                // Selected indexes 0 and 2 yield "_1_3_", and an empty selection yields "_".
                val inf = StringBuffer().append("_")
                index?.forEach {
                    inf.append("${it + 1}_")
                }
                mListener?.select(inf.toString())
            }
        }
        mDialog?.dismiss()
    }

    fun interface OnWeeksSelectListener {
        fun select(bean: String)
    }
}
