package com.jalbedor.module.three.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.base.expand.premission
import com.jalbedor.module.three.adapter.SelectImageAdapter
import com.jalbedor.module.three.databinding.ThreeActivityPictureSelectBinding
import com.xuexiang.xui.widget.actionbar.TitleBar
import com.ypx.imagepicker.bean.ImageItem
import com.ypx.imagepicker.bean.ImageSet
import com.ypx.imagepicker.bean.MimeType
import com.ypx.imagepicker.data.MediaItemsDataSource

class PictureSelectActivity :
    SMActivity(), View.OnClickListener, MediaItemsDataSource.MediaItemProvider {

    // Injected from the "maxSelect" intent extra by ARouter
    @JvmField
    var maxSelect = 0
    private val binding by ActivityViewBinding(ThreeActivityPictureSelectBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before initList, because the adapter is built with maxSelect.
        ARouter.getInstance().inject(this)
        // The default result is not RESULT_OK, so leaving without pressing "选择" is treated as no
        // pick.
        setResult(1)
        configListener()
        initList()
    }

    private fun initList(){
        binding.pictureList.also {
            it.adapter = SelectImageAdapter(maxSelect)
        }
        premission(this,
            mutableListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), "读取相册",101) {
            ImageSet().also {
                it.id = "-1"
            }.also {
                MediaItemsDataSource.create(this, it)
                    .setMimeTypeSet(MimeType.ofImage())
                    .loadMediaItems(this)
            }
        }
    }
    private fun configListener(){

        binding.pictureTitlebar.setLeftClickListener{
            finish()
        }
        binding.pictureTitlebar.setBackgroundColor(Color.GRAY)
        binding.pictureTitlebar.addAction(object :TitleBar.TextAction("选择"){
            override fun performAction(view: View?) {
                setResult(Activity.RESULT_OK, Intent().also {
                    // The list is empty when nothing is selected. The caller then finds no first
                    // item and does not call back.
                    it.putParcelableArrayListExtra("paths", ArrayList((binding.pictureList.adapter as SelectImageAdapter).data
                        .filter { it.isSelect }.map { it.item }))
                })
                finish()
            }
        })
    }



    override fun onClick(view: View) {

    }

    override fun providerMediaItems(imageItems: ArrayList<ImageItem>?, allVideoSet: ImageSet?) {
        val adapterImage = (binding.pictureList.adapter as SelectImageAdapter)
        // 按时间排序
        imageItems?.also {
            if (it.size>1){
                // Key is now minus time, so newer items sort first. Example: now 5000, times 1000
                // and 2000 give keys 4000 and 3000, so the 2000 item comes first.
                it.sortBy {
                    System.currentTimeMillis() - it.time
                }
            }
        }
        // A null item list is passed through as null.
        adapterImage.setNewInstance(imageItems?.map {
            SelectImageAdapter.ImageBean(it)
        }?.toMutableList())
    }
}
