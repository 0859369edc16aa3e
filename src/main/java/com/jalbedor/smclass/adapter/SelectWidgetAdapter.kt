/*
 * Lists the built-in widget backgrounds and stores the user's choice in the MMKV key
 * class_widget_bg: a built-in choice as class_desk_ plus the item's resId, a custom picture as its
 * path, with class_widget_bg_time recording when that picture was saved. Each holder reads the key
 * when bound to pick its button's label and background drawable. A click writes the key, calls
 * notifyDataSetChanged so every row rebinds against the new value, and then calls
 * updataAppDataAll.
 */
package com.jalbedor.smclass.adapter

import android.appwidget.AppWidgetManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.jalbedor.module.three.camera.PictureFun
import com.jalbedor.smclass.R
import com.jalbedor.smclass.databinding.ClassSelectWidgetBgItemBinding
import com.jalbedor.smclass.databinding.ClassSelectWidgetBgItemNoneBinding
import com.jalbedor.smclass.ui.desktop.getClassWidgetIds
import com.jalbedor.smclass.ui.desktop.updataAppDataAll

class SelectWidgetAdapter(val resource: List<SelectWidgetAdapter.Res>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A single view type is reported, so every row is created by onCreateViewHolder as a
     * SelectViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return 1
    }

    override fun getItemCount(): Int {
        return resource.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SelectViewHolder(
            this,
            ClassSelectWidgetBgItemBinding.inflate(LayoutInflater.from(parent.context))
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectViewHolder -> {
                // getOrNull passes null for an out-of-range position instead of throwing, and bind
                // then falls back to the default drawable.
                holder.bind(resource.getOrNull(position))
            }
        }
    }

    private fun isShow(): Boolean {
        val widgetIds = getClassWidgetIds(AppWidgetManager.getInstance(Utils.getApp()))
        if (widgetIds.isEmpty()) {
            com.jalbedor.module.three.dialog.YNDialogCreateY(
                "您未添加桌面小插件，快去桌面添加插件试试吧~"
            ) {
                ARouter.getInstance().build("/three/web")
                    .withString(
                        "uri",
                        "http://campaign.example/huodong/kechengbiao/index.html?t=" + (System.currentTimeMillis() / 1000 / 60 / 60 / 24)
                    )
                    .navigation()
            }
            return false
        }
        return true
    }

    /**
     * resId is a drawable suffix rather than a resource id: resId 2 maps to the stored value
     * class_desk_2 and to the drawable field class_desk_2.
     */
    data class Res(val resId: Int, val title: String)

    class NoneSelectViewHolder(
        var adapter: SelectWidgetAdapter,
        var binding: ClassSelectWidgetBgItemNoneBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * The class_desk_ prefix separates a built-in choice from a custom picture path; with
         * nothing stored the default class_desk_1 counts as built-in, so no image is loaded.
         */
        fun bind() {
            val bg = com.jalbedor.module.base.utils.MMKVUtils.getString(
                "class_widget_bg",
                "class_desk_1"
            )
            if (bg.startsWith("class_desk_")) {
                binding.insertImgBtn.text = "立即使用"
                binding.insertImgBtn.setBackgroundResource(R.drawable.class_text_bg_select)
            } else {
                binding.insertImgBtn.text = "使用中"
                binding.insertImgBtn.setBackgroundResource(R.drawable.class_text_bg)
                // The signature includes the save time, so a new picture at the same path gets a
                // new cache key and is not served stale from Glide's cache.
                com.bumptech.glide.Glide.with(binding.insertImg).load(bg)
                    .signature(
                        com.bumptech.glide.signature.MediaStoreSignature(
                            "image/png",
                            com.jalbedor.module.base.utils.MMKVUtils.getLong(
                                "class_widget_bg_time",
                                0
                            ), 0
                        )
                    ).into(binding.insertImg)
            }
        }

        init {
            binding.insertImgBtn.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            PictureFun.create(object : PictureFun.CallBack {
                override fun call(pic: String) {
                    // Both keys are written before notifyDataSetChanged, so the rebind and
                    // updataAppDataAll read the new picture and its time.
                    com.jalbedor.module.base.utils.MMKVUtils.put(
                        "class_widget_bg_time",
                        System.currentTimeMillis()
                    )
                    com.jalbedor.module.base.utils.MMKVUtils.put("class_widget_bg", pic)
                    adapter.notifyDataSetChanged()
                    updataAppDataAll()
                }

            })
        }
    }

    class SelectViewHolder(
        var adapter: SelectWidgetAdapter,
        var binding: ClassSelectWidgetBgItemBinding
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        init {
            binding.itemImageBtn.setOnClickListener(this)
        }

        /**
         * For a row bound to resId 3 this stores class_desk_3; the full refresh then moves the
         * in-use label from the previously chosen row to this one.
         */
        override fun onClick(v: View?) {
            com.jalbedor.module.base.utils.MMKVUtils.put(
                "class_widget_bg",
                "class_desk_${mRes?.resId}"
            )
            adapter.notifyDataSetChanged()
            updataAppDataAll()
        }

        var mRes: Res? = null

        fun bind(res: Res?) {
            this.mRes = res
            val bg = com.jalbedor.module.base.utils.MMKVUtils.getString(
                "class_widget_bg",
                "class_desk_1"
            )
            // With nothing stored, the default class_desk_1 makes the item with resId 1 show as in
            // use.
            if (bg == "class_desk_${mRes?.resId}") {
                binding.itemImageBtn.text = "使用中"
                binding.itemImageBtn.setBackgroundResource(R.drawable.class_text_bg)
            } else {
                binding.itemImageBtn.text = "立即使用"
                binding.itemImageBtn.setBackgroundResource(R.drawable.class_text_bg_select)
            }
            // Uses the same naming scheme as the stored key; a null res yields class_desk_null,
            // which has no drawable field, so the fallback below applies.
            val resId = "class_desk_${res?.resId}"
            // Look up the drawable by name, falling back to the default background
            var id = kotlin.runCatching {
                R.drawable::class.java.getField(resId).getInt(null)
            }.getOrDefault(R.drawable.class_desk_1)
            binding.itemImageIcon.setBackgroundResource(id)
            binding.itemImageName.text = res?.title
        }
    }
}
