/*
 * Binds each string tag to the TextView tv_tag_item in the week flow-layout item.
 */
package com.jalbedor.smclass.adapter

import android.content.Context
import android.view.View
import android.widget.TextView
import com.jalbedor.smclass.R
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class WeekFlowTagAdapter constructor(context: Context) :
    BaseTagAdapter<String, TextView>(context) {
    override fun getLayoutId(): Int {
        return R.layout.class_adapte_flow_week_item
    }

    override fun newViewHolder(convertView: View?): TextView {
        // The double-bang throws if the view is null or lacks tv_tag_item.
        return convertView?.findViewById<TextView>(R.id.tv_tag_item)!!
    }

    override fun convert(holder: TextView?, item: String?, position: Int) {
        holder?.text = item
    }
}
