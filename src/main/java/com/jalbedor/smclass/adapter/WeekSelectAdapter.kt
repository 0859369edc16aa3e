/*
 * Lists the weeks 1 to maxWeek and highlights the current week; a maxWeek of 0 gives an empty
 * list.
 */
package com.jalbedor.smclass.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.R

class WeekSelectAdapter(private val maxWeek: Int) : BaseQuickAdapter<Int, BaseViewHolder>(
    R.layout.class_adapter_week_select,
    (1..maxWeek).toMutableList()
) {

    /**
     * The current week starts from the persisted currentSelectWeek (default 1); setting it redraws
     * all rows and saves the new value.
     */
    var nowWeek: Int = MMKVUtils.getInt("currentSelectWeek", 1)
        set(value) {
            field = value
            notifyDataSetChanged()
            MMKVUtils.put("currentSelectWeek", value)
        }

    override fun convert(helper: com.chad.library.adapter.base.viewholder.BaseViewHolder, item: Int) {
        // Only the row equal to nowWeek shows its background.
        helper.setGone(R.id.class_week_select_bg, nowWeek != item)
        helper.setText(R.id.class_week_select_cont, "第${item}周")
    }
}
