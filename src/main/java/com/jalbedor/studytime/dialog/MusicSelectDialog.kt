/*
 * Shows a full-width dialog at the bottom of the screen listing a fixed set of background tracks,
 * plus a header tile that turns music off. The choice is stored in StudyData.sp under "music_path"
 * and "music_path_icon". It is "none" for both when music is off. The owner's CallBack runs next,
 * and then the dialog closes. The adapter marks a row as selected only when its path equals the
 * stored "music_path" value. It reads that value once, when the dialog is created.
 */
package com.jalbedor.studytime.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.utils.TagUtils
import com.jalbedor.module.three.utils.ApiUtils
import com.jalbedor.studytime.R
import com.jalbedor.studytime.data.StudyData
import com.jalbedor.studytime.databinding.StudyDlSelectMusicBinding
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Callers set call before showing the dialog. Otherwise a choice is still saved, but no one is
 * told about it.
 */
class MusicSelectDialog(context: Context) : AppCompatDialog(context, R.style.Study_Music_Dialog) {
    interface CallBack {
        fun back()
    }

    /**
     * Called after the new choice is written to StudyData.sp, so the owner can read the updated
     * keys inside back().
     */
    var call: CallBack? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before any content is set, so this runs before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        val viewBind = StudyDlSelectMusicBinding.inflate(LayoutInflater.from(context))
        setContentView(viewBind.root)
        window!!.apply {
            setGravity(Gravity.BOTTOM)
            // -1 and -2 are ViewGroup.LayoutParams MATCH_PARENT and WRAP_CONTENT: full width, and
            // as tall as the list needs.
            setLayout(-1, -2)
        }
        // Each Source holds the audio path, the list icon, the button icon and a display title. A
        // "\n" in a title splits it over two lines.
        val source = mutableListOf(
            //古典交响
            Source(
                "http://media.example/a6037bd8-f802-4318-a627-de38b2ad2f49.mp3",
                "http://media.example/fb2ba75a-8d32-4a00-8087-379c4418d5db.png",
                "http://media.example/1795c179-69ff-4e47-857c-a7772c338e25.png",
                "古典交响"
            ),
            //感性抒情
            Source(
                "http://media.example/4af73557-4596-4b4a-8313-9fe53b3587ef.mp3",
                "http://media.example/1d9e3900-ad1e-416f-b7fc-0102eac79a92.png",
                "http://media.example/1311dcf9-4547-4700-b401-863cd0e0aa3d.png",
                "感性抒情"
            ),
            Source(
                "http://media.example/cb01d987-7b4f-4139-8da4-87f23057d97e.mp3",
                "http://media.example/da01ffdc-f08d-4e2f-bb33-f7c080fa0956.png",
                "http://media.example/f0e38533-9a4d-4d40-998f-26232b050c96.png",
                "民谣慵懒"
            ),
            Source(
                "http://media.example/9554aeb7-0dcf-4859-9e00-21e0336fba3e.mp3",
                "http://media.example/a41dbb97-8019-4ab3-8f55-2fb1eb42810a.png",
                "http://media.example/b9035921-3f03-44b4-8e5b-26027a20673b.png",
                "空灵"
            ),
            Source(
                "http://media.example/aa441e65-8051-4816-aa70-cfc3ea5f9ccc.mp3",
                "http://media.example/8757ce81-520f-4b50-9d01-a72af05aba39.png",
                "http://media.example/63928128-b1fa-4fa3-8eb2-9d4ea0d08edd.png",
                "雨中小鸟"
            ),
            Source(
                "http://media.example/b9c81490-b765-40f1-b44a-2b4fcbb86356.mp3",
                "http://media.example/ffd3d007-ecf9-4465-9c7d-bb68ca7e5663.png",
                "http://media.example/ebcff49e-c72f-43d6-ba5c-601810651ec6.png",
                "瀑布鸟鸣（自然）"
            ),
            Source(
                "http://media.example/7ed2d4c5-32a1-4c46-b85c-166ad4e4026b.mp3",
                "http://media.example/9ac46109-8ec6-4ee2-af00-428acf365e53.png",
                "http://media.example/721f5d29-36da-4d56-b219-07f8099e40f8.png",
                "在雨中说再见\njelsonic"
            ),
            Source(
                "http://media.example/66db6e53-c70d-480c-b412-6ab5601b470f.mp3",
                "http://media.example/5bc09a44-3826-4e1c-9396-fc92f7665ce6.png",
                "http://media.example/50ed3c22-e426-4bb7-bc8c-d1f9fb3fc81a.png",
                "时钟滴答"
            ),
            Source(
                "http://media.example/6b405eaa-2a39-40f2-93ad-9386d6b36656.mp3",
                "http://media.example/255f17af-9158-4e79-a0d7-726bbc07e2ca.png",
                "http://media.example/8be6fd1d-4511-4940-bd70-25ec3c974414.png",
                "鸟语花香"
            ),
            Source(
                "http://media.example/e4a4a32a-a922-46ab-b1d6-98802c21eb5b.mp3",
                "http://media.example/656bf589-2b10-4cc1-aaa8-7b1f3359b462.png",
                "http://media.example/fe2d1f07-ea34-4e43-8cc2-85d4892c74b7.png",
                "通往光的旅程\nwest one music"
            ),
            Source(
                "http://media.example/e3825b6a-61a0-4056-a20e-34563602ddea.mp3",
                "http://media.example/5d116c2c-3117-4457-822d-419c5614bd4a.png",
                "http://media.example/0c106c92-1557-4652-9f9d-5f2fe502c875.png",
                "美丽的夏威夷（轻快）"
            ),
        )
        viewBind.selectList.apply {
            // Only path is compared in convert, so this copy of the first entry just carries the
            // stored path. If nothing is stored (""), or the value is "none", no row matches and
            // no row is marked.
            val musicAdapter =
                MusicAdapter(source.first().copy(path = StudyData.sp.getString("music_path", "") ?: ""), source)
                    .apply {
                        // Saves the tapped row's path and button icon, records the event, notifies
                        // the owner, then closes.
                        setOnItemClickListener { adapter, view, position ->
                            StudyData.sp.encode("music_path", getItem(position).path)
                            StudyData.sp.encode("music_path_icon", getItem(position).btnIcon)
                            TagUtils.tryUp("btn_room_music", "on")
                            call?.back()
                            dismiss()
                        }
                        // The header sits before the music rows and is laid out horizontally with
                        // them, as the first tile in the row.
                        addHeaderView(
                            View.inflate(
                                this@MusicSelectDialog.context,
                                R.layout.study_item_music_header,
                                null
                            )
                                .apply {
                                    // Fixed tile size of 150 by 145 sp, turned into pixels by
                                    // AutoSizeUtils so it scales the same way as the rest of the
                                    // layout.
                                    layoutParams = ViewGroup.LayoutParams(
                                        AutoSizeUtils.sp2px(context, 150f),
                                        AutoSizeUtils.sp2px(context, 145f)
                                    )
                                    // Writes "none" to both keys. No Source has that path, so the
                                    // next time the dialog opens no music row is marked.
                                    setOnClickListener {
                                        StudyData.sp.encode("music_path", "none")
                                        StudyData.sp.encode("music_path_icon", "none")
                                        TagUtils.tryUp("btn_room_music", "0ff")
                                        call?.back()
                                        dismiss()
                                    }
                                }, orientation = LinearLayout.HORIZONTAL)
                    }
            adapter = musicAdapter
        }
        // Runs on every onCreate, before the user picks anything, with only the event key.
        TagUtils.tryUp("btn_room_music")
    }

    /**
     * The lint suppression covers the Glide load chain, whose return value is not used.
     */
    @SuppressLint("CheckResult")
    internal class MusicAdapter(val select: Source, datas: MutableList<Source>) :
        BaseQuickAdapter<Source, BaseViewHolder>(R.layout.study_item_music, datas) {
        /**
         * Holders are reused, so both selection views are shown or hidden on every bind rather
         * than only for the selected row.
         */
        override fun convert(holder: BaseViewHolder, item: Source) {
            holder.apply {
                setGone(R.id.item_select, !(item.path == select.path))
                setGone(R.id.item_select_bg, !(item.path == select.path))
                setText(R.id.item_text, item.title)
                val iv = getView<ImageView>(R.id.item_icon)
                // The icon is loaded from the address ApiUtils.host builds from item.icon, not
                // from item.icon directly.
                Glide.with(iv).load(ApiUtils.host(item.icon)).into(iv)
            }
        }
    }

    /**
     * A data class, so copy at adapter setup keeps the other fields and only replaces path.
     */
    internal data class Source(
        val path: String,
        val icon: String,
        val btnIcon: String,
        val title: String
    )
}
