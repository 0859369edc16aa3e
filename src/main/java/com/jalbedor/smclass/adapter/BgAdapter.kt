/*
 * Binds a list of background choices. Type 1 rows inflate a camera layout, and type 2 rows show a
 * background image with a use button. The adapter keeps the chosen path, first read from MMKV
 * under "BG_PATH", and styles the row whose path equals it as in use. upAdapter swaps that path
 * and rebinds all rows. Taps on the select button and the camera view reach the base adapter's
 * child click listener.
 */
package com.jalbedor.smclass.adapter

import com.jalbedor.module.three.utils.ApiUtils
import android.graphics.Color
import android.text.TextUtils
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.base.utils.MMKVUtils
import com.jalbedor.smclass.R

class BgAdapter :
    BaseMultiItemQuickAdapter<BgAdapter.BgEntity, BaseViewHolder>(ArrayList()) {

    private var path = MMKVUtils.getString("BG_PATH")

    init {
        addItemType(1, R.layout.class_item_bg_camera)
        addItemType(2, R.layout.class_item_bg_assets_select)
        addChildClickViewIds(R.id.item_bg_select, R.id.item_camera)
    }

    override fun convert(helper: BaseViewHolder, item: BgEntity) {
        // Only type 2 needs binding; camera rows stay as inflated.
        when (item.itemType) {
            2 -> {
                item as BgResEntity
                val iv = helper.getView<ImageView>(R.id.item_bg_icon)
                iv.tag = null
                Glide.with(iv).load(ApiUtils.host(item.path)).into(iv)
                // Compares against the four-letter text "null", so an actual null path keeps the
                // icon visible.
                helper.setGone(R.id.item_bg_icon, item.path == "null")
                helper.setGone(R.id.item_bg_mask, TextUtils.isEmpty(item.name))
                helper.setText(R.id.item_bg_tag, item.name)
                if (item.path == path) {
                    helper.setTextColor(R.id.item_bg_select, Color.WHITE)
                    // The label reads "in use" here and "use" in the else branch, with a grey
                    // background instead of blue.
                    helper.setText(R.id.item_bg_select, "使用中")
                    helper.setBackgroundColor(R.id.item_bg_select, 0xFFCCCCCC.toInt())
                } else {
                    helper.setTextColor(R.id.item_bg_select, Color.WHITE)
                    helper.setBackgroundColor(R.id.item_bg_select, 0xFF7197D6.toInt())
                    helper.setText(R.id.item_bg_select, "使用")
                }
            }
        }
    }

    /**
     * Changes only the in-memory path, not the MMKV value, then redraws every row so the in-use
     * mark moves.
     */
    fun upAdapter(path: String) {
        this.path = path
        notifyDataSetChanged()
    }


    abstract class BgEntity : MultiItemEntity {
        var path: String? = null
    }

    class BgCameraEntity : BgEntity() {
        override val itemType: Int
            get() = 1
    }

    /**
     * Only name takes part in equals and hashCode, because path is declared in the base class and
     * not in the data constructor.
     */
    data class BgResEntity(val name: String) : BgEntity() {
        override val itemType: Int
            get() = 2
    }


}
