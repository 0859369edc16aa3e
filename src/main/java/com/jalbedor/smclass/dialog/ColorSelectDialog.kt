/*
 * Shows a two-page pager of colour swatches, each page a four-column grid, and reports the picked
 * colour through mSelectColorListener before closing. The pages hold the keys of
 * Colors.TextColorMap and Colors.textColorMap_2. Which set comes first is read from the stored
 * color_select_page value, and each swatch click writes that value back. A further button opens a
 * free colour picker whose chosen colour goes to the same listener. Set the listener before a
 * colour can be chosen; while it is null, a choice only closes the dialog.
 */
package com.jalbedor.smclass.dialog

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.SPStaticUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flask.colorpicker.builder.ColorPickerDialogBuilder
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.data.Colors
import com.xuexiang.xui.widget.dialog.BaseDialog
import me.relex.circleindicator.CircleIndicator3

class ColorSelectDialog(context: Context) : BaseDialog(context, R.layout.class_dialog_color) {
    var page: ViewPager2? = null
    var color_pager_indicator: CircleIndicator3? = null
    var color_clean: View? = null
    var color_more: View? = null
    var mSelectColorListener: SelectColorListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = findViewById(R.id.color_pager)
        color_pager_indicator = findViewById(R.id.color_pager_indicator)
        // Wraps the caller's listener so that every swatch pick both reports the colour and closes
        // this dialog.
        val adapter = ColorPageAdapter(object : SelectColorListener {
            override fun select(color: Int) {
                mSelectColorListener?.select(color)
                dismiss()
            }
        })
        page?.adapter = adapter
        color_pager_indicator = findViewById(R.id.color_pager_indicator)
        color_pager_indicator?.setViewPager(page)
        // Registering the indicator's observer with the adapter keeps its dots in step with the
        // page count.
        color_pager_indicator?.adapterDataObserver?.let { adapter.registerAdapterDataObserver(it) }
        color_clean = findViewById(R.id.color_clean)
        // Closes without calling the listener, so no colour is reported.
        color_clean?.setOnClickListener { dismiss() }
        color_more = findViewById(R.id.color_more)
        // The picker is shown and this dialog is dismissed at once, yet the picker's positive
        // button still reaches mSelectColorListener through this instance. A colour picked here
        // does not update color_select_page.
        color_more?.setOnClickListener {
            TagUtils.tryUp("btn_color_userdef")
            ColorPickerDialogBuilder
                    .with(it.context)
                    .setNegativeButton("取消") { di: DialogInterface?, _: Int -> di?.dismiss() }
                    .setPositiveButton("选择") { di: DialogInterface?, i: Int, _: Array<Int?>? ->
                        mSelectColorListener?.select(i)
                        di?.dismiss()
                    }
                    .build()
                    .show()
            dismiss()
        }
    }

    class ColorPageAdapter(val listener: SelectColorListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnItemClickListener {

        override fun getItemCount(): Int {
            return 2
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Each page is a grid built in code. ViewPager2 requires its pages to fill it, hence
            // the -1 (MATCH_PARENT) size on both axes.
            val view = RecyclerView(parent.context)
            view.layoutManager = GridLayoutManager(parent.context, 4)
            view.layoutParams = ViewGroup.LayoutParams(-1, -1)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as RecyclerView
            // Trace: with nothing stored, the default 2 puts textColorMap_2 on page 0 and
            // TextColorMap on page 1; after a pick from TextColorMap the stored 1 swaps them. Keys
            // keep the maps' insertion order, so each page shows its 16 colours as four rows of
            // four.
            val adapter = ColorListAdapter()
            view.adapter = adapter
            // The page holding the last picked color is shown first
            if (position != 0) {
                if (SPStaticUtils.getInt("color_select_page", 2) == 1) {
                    adapter.setNewInstance(Colors.textColorMap_2.keys.toMutableList())
                } else {
                    adapter.setNewInstance(Colors.TextColorMap.keys.toMutableList())
                }
            } else {
                if (SPStaticUtils.getInt("color_select_page", 2) == 2) {
                    adapter.setNewInstance(Colors.textColorMap_2.keys.toMutableList())
                } else {
                    adapter.setNewInstance(Colors.TextColorMap.keys.toMutableList())
                }
            }
            adapter.setOnItemClickListener(this)
        }

        /**
         * Remembers which set the colour came from, 2 for textColorMap_2 and 1 otherwise, so the
         * next opening shows that page first.
         */
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, postion: Int) {
            val dat = (adapter as ColorListAdapter).getItem(postion)
            if (dat in Colors.textColorMap_2.keys.toMutableList()) {
                SPStaticUtils.put("color_select_page", 2)
            } else {
                SPStaticUtils.put("color_select_page", 1)
            }
            listener?.select(dat)
        }
    }

    fun setSelectColorListener(listener: SelectColorListener?) {
        mSelectColorListener = listener
    }

    class ColorListAdapter : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.class_item_color) {
        override fun convert(holder: BaseViewHolder, item: Int) {
            holder.getView<CardView>(R.id.color_card).setCardBackgroundColor(item)
        }
    }

    fun interface SelectColorListener {
        fun select(color: Int)
    }
}
