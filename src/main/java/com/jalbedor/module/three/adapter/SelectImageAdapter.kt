/*
 * Lists picked images with a check box each and caps the selection at maxSelect. convert loads the
 * thumbnail, stores the row's ImageBean in the shared parent's tag and syncs the box.
 * onCheckedChanged reads that tag back to update isSelect.
 */
package com.jalbedor.module.three.adapter

import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatCheckBox
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jalbedor.module.three.R
import com.xuexiang.xui.widget.toast.XToast
import com.ypx.imagepicker.bean.ImageItem

class SelectImageAdapter(val maxSelect: Int) : BaseQuickAdapter<SelectImageAdapter.ImageBean, BaseViewHolder>(R.layout.three_item_image,ArrayList()),
    CompoundButton.OnCheckedChangeListener {


    override fun convert(helper: BaseViewHolder, item: ImageBean) {
        Glide.with(helper.getView<ImageView>(R.id.item_image_icon)).load(item.item.uri).into(helper.getView<ImageView>(
            R.id.item_image_icon
        ))
        // 父布局的 tag 保存对应的数据，供选中回调取用
        (helper.getView<ImageView>(R.id.item_image_icon).parent as View?)?.tag = item
        helper.getView<AppCompatCheckBox>(R.id.item_image_check).run {
            // Detaching the listener first keeps the restore of a recycled row's state from
            // running the limit check or toast.
            setOnCheckedChangeListener(null)
            isChecked = item.isSelect
            setOnCheckedChangeListener(this@SelectImageAdapter)
        }



    }

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val view = (buttonView?.parent as View?)
        view?.let {
            // The check box must share the image's parent for this lookup to find the bean.
            val imageBean = (it.tag as ImageBean?) ?: return@let
            if(isChecked){
            //判断是否超过了个数
            val list = data.filter {
                it.isSelect
            }.toList()
            //最多只能选择count张
            if(list.size>=maxSelect){
                XToast.info(Utils.getApp(),"最多选择$maxSelect"+"个图片").show()
                // Unchecking re-enters this listener with false, which just stores false on the
                // bean.
                buttonView?.isChecked = false
                return
            }
            }
            imageBean.isSelect = isChecked
        }
    }


    data class ImageBean(val  item:ImageItem, var isSelect: Boolean = false)

}
