/*
 * RecyclerView adapter that shows one full-size item per layout resource id in the list. The id
 * doubles as the view type, so each item is inflated from its own layout, and nothing is bound
 * afterwards.
 */
package com.jalbedor.module.base.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ArrayUtils

class LayoutAdapter(private val layouts: List<Int>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val sub = ArrayUtils.newArray(1).toMutableList()
        // The view is inflated with no parent, so the -1, -1 parameters (MATCH_PARENT) are set
        // explicitly to make each item fill the RecyclerView.
        val inflate = View.inflate(parent.context, viewType, null)
        inflate.layoutParams = ViewGroup.LayoutParams(-1, -1)
        return object : RecyclerView.ViewHolder(inflate) {
            private val parentGroup = parent
            private val itemViewType = viewType
        }
    }

    /**
     * For the layouts [A, B, A], positions 0 and 2 share view type A and can reuse each other's
     * holders.
     */
    override fun getItemViewType(position: Int): Int {
        return layouts[position]
    }

    override fun getItemCount(): Int {
        return layouts.size
    }

    /**
     * Nothing is bound here; each item shows its layout exactly as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    }
}
