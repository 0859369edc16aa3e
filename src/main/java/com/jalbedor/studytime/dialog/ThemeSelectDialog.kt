/*
 * Shows a full-width dialog at the bottom of the screen listing every ThemeStyle value. The name
 * of the tapped style is stored in StudyData.sp under "theme_style", then the owner's CallBack
 * runs and the dialog closes. The current style is read once at creation, defaulting to S3. The
 * adapter highlights that entry and draws each row from the style's colour or drawable.
 */
package com.jalbedor.studytime.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.cardview.widget.CardView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.studytime.R
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.data.ThemeStyle
import com.jalbedor.studytime.data.ThemeStyleType
import com.jalbedor.studytime.databinding.StudyDlSelectThemeBinding

class ThemeSelectDialog(context: Context) : AppCompatDialog(context, R.style.Study_Music_Dialog) {
    interface CallBack {
        fun back()
    }

    var call: CallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val viewBind = StudyDlSelectThemeBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBind.root)
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            setLayout(-1, -2)
        }
        // If getString returns null, the elvis below falls back to S3's name before it is passed
        // to ThemeStyle.instance.
        StudyData.sp.getString("theme_style", ThemeStyle.S3.name).let { themeName ->
            viewBind.selectList.apply {
                // The list is ThemeStyle.values(), so it follows the enum's declared order and
                // includes every constant.
                val musicAdapter = MusicAdapter(
                    select = ThemeStyle.instance(themeName ?: ThemeStyle.S3.name),
                    ThemeStyle.values().toMutableList()
                ).apply {
                    // Saves the enum name, so ThemeStyle.instance can look it up again on the next
                    // open. The owner is notified after the write.
                    setOnItemClickListener { adapter, view, position ->
                        StudyData.sp.encode("theme_style", getItem(position).name)
                        TagUtils.tryUp("content_room_theme", getItem(position).show)
                        call?.back()
                        dismiss()
                    }
                }
                adapter = musicAdapter
            }
        }
    }


    @SuppressLint("CheckResult")
    internal class MusicAdapter(val select: ThemeStyle, datas: MutableList<ThemeStyle>) :
        BaseQuickAdapter<ThemeStyle, BaseViewHolder>(R.layout.study_item_theme, datas) {
        override fun convert(holder: BaseViewHolder, item: ThemeStyle) {
            // Enum constants are singletons, so == identifies the stored style.
            val isSelect = item == select
            holder.apply {
                setGone(R.id.item_select, !isSelect)
                setText(R.id.item_text, item.show)
                setTextColor(R.id.item_text, item.textColor)
                getView<CardView>(R.id.item_select_bg).apply {
                    // The hex literals are Long because they exceed Int.MAX_VALUE. toInt keeps the
                    // low 32 bits as the ARGB value that setCardBackgroundColor expects.
                    setCardBackgroundColor((if (isSelect) 0xFF80A2FD else 0xF7F7F7F7).toInt())
                }
                // item.value is a colour int for COLOR and a drawable resource id for DRAWABLE.
                when (item.style) {
                    ThemeStyleType.COLOR -> {
                        // Clears any image left over from a reused holder that last showed a
                        // DRAWABLE style, so the background colour is not hidden behind it.
                        setImageBitmap(R.id.item_icon, null)
                        setBackgroundColor(R.id.item_icon, item.value)
                    }
                    ThemeStyleType.DRAWABLE -> {
                        setImageResource(R.id.item_icon, item.value)
                    }
                    else -> {
                    }
                }
            }
        }
    }


}
