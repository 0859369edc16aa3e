/*
 * Lets the user pick a study duration in minutes from a horizontal row of choices, with a footer
 * that opens a picker to add a new one. The choices are kept in timeFile as numbers joined by "_".
 * They are seeded on first use and rewritten after every add or removal. The chosen value lives in
 * now and is saved under init_start_time in StudyData.sp. A tap selects a choice, a long press
 * offers removal through TimeSelectLongPopWindow, and convert highlights the item equal to now.
 */
package com.jalbedor.studytime.adapter

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.PathUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemChildLongClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.studytime.R
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.databinding.StudyItemSelectTimeFooterBinding
import com.jalbedor.studytime.dialog.TimeSelectLongPopWindow
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.configure.PickerOptions
import com.xuexiang.xui.widget.picker.widget.listener.OnOptionsSelectListener

import java.io.File

class TimeSelectAdapter(context: Context, var now: Int) : BaseQuickAdapter<Int, BaseViewHolder>(R.layout.study_item_select_time, mutableListOf()),
    OnItemChildLongClickListener,
    OnItemChildClickListener {

    companion object {
        // stores the selectable durations, joined with "_"
        val timeFile = File(PathUtils.getInternalAppCachePath(), TimeSelectAdapter::class.java.name)
    }

    init {
        // Inside this apply block the id and listener calls resolve to the adapter, so they
        // register select_space on every item for tap and long press; only a click on the footer
        // root opens the picker.
        addFooterView(StudyItemSelectTimeFooterBinding.inflate(LayoutInflater.from(context)).apply {
            addChildLongClickViewIds(R.id.select_space)
            addChildClickViewIds(R.id.select_space)
            setOnItemChildLongClickListener(this@TimeSelectAdapter)
            setOnItemChildClickListener(this@TimeSelectAdapter)
            this.root.setOnClickListener { selectTime() }
        }.root, orientation = LinearLayout.HORIZONTAL)
        val ts = FileIOUtils.readFile2String(timeFile)
            .let { string ->
                if (string.isNullOrEmpty()) {
                    // The first run seeds the defaults plus now, and the set drops a duplicate, so
                    // with now = 45 the file gets 5_25_45_60.
                    setOf(5, 25, 45, 60, now).joinToString("_")
                        .also { s -> FileIOUtils.writeFileFromString(timeFile, s) }
                } else
                    string
            }
            .split("_")
            .filter { !TextUtils.isEmpty(it) }
            .mapNotNull { it.toIntOrNull() }

        // If the file holds no parseable numbers, the list falls back to just now.
        if (ts.isEmpty()) {
            setNewInstance(mutableListOf(now))
        } else {
            setNewInstance(ts.toMutableList())
        }
    }

    private fun selectTime() {
        // The stored start time, 45 if none is saved, is used only to preselect the picker row.
        val status = StudyData.sp.getInt("init_start_time", 45)
        // The options run 5, 10, 15 and so on up to StudyData.maxTime, so picker index 0 maps to 5
        // and index 2 to 15.
        val items = 5..StudyData.maxTime step 5
        val optionsPV = OptionsPickerView<Any>(PickerOptions(1).apply {
            this.context = this@TimeSelectAdapter.context
            optionsSelectListener = OnOptionsSelectListener { _, options1, _, _ ->
                items.toMutableList()[options1].also {
                    StudyData.sp.encode("init_start_time", it)
                    now = it
                    // Only a new duration is appended and saved; picking one already listed just
                    // moves the highlight.
                    if (!data.contains(now)) {
                        addData(now)
                        // The list is deduplicated with toSet before it is written, so the file
                        // holds each duration once.
                        data.toSet().joinToString("_")
                            .also { s -> FileIOUtils.writeFileFromString(timeFile, s) }
                    }
                    notifyDataSetChanged()
                }
                false
            }
            textSizeTitle = 23
            textSizeSubmitCancel = 23
            textSizeContent = 23
        })
        optionsPV.setTitleText("使用时长")
        // indexOf returns -1 when the saved value is not one of the options, for example 45 is
        // index 8 but 42 is absent.
        optionsPV.setSelectOptions(items.toMutableList().indexOf(status))
        optionsPV.setPicker(items.toMutableList().map { "${it}分钟" })
        optionsPV.show()
    }

    override fun convert(holder: BaseViewHolder, item: Int) {
        if (now == item) {
            holder.setTextColor(R.id.select_text_unit, Color.WHITE)
            holder.setTextColor(R.id.select_text, Color.WHITE)
            // The selected item gets white text on a blue tint, and the others get grey and black
            // text on white.
            holder.getView<View>(R.id.select_space).backgroundTintList = ColorStateList.valueOf(0xff6b90ed.toInt())
        } else {
            holder.setTextColor(R.id.select_text_unit, 0xff999999.toInt())
            holder.setTextColor(R.id.select_text, Color.BLACK)
            holder.getView<View>(R.id.select_space).backgroundTintList = ColorStateList.valueOf(Color.WHITE)
        }
        holder.setText(R.id.select_text, "$item")
    }

    override fun onItemChildLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        if (view.id == R.id.select_space)
            TimeSelectLongPopWindow(context) {
                // Removing the last item writes an empty string. The next init then treats that as
                // empty and reseeds the defaults.
                removeAt(position)
                data.toSet().joinToString("_")
                    .also { s -> FileIOUtils.writeFileFromString(timeFile, s) }
                notifyDataSetChanged()
            }.show(view)

        // Returning true marks the long press as handled even for other view ids.
        return true
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.select_space) {
            now = getItem(position).toString().toInt()
            // This uses the same key the picker reads, so the next picker opens on this duration.
            StudyData.sp.encode("init_start_time", now)
            notifyDataSetChanged()
        }

    }

}
