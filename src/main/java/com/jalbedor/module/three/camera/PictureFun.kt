package com.jalbedor.module.three.camera

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.FileUtils
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.hi.dhl.binding.viewbind.DialogViewBinding
import com.jalbedor.module.base.expand.premission
import com.jalbedor.module.three.databinding.ThreeDialogSelectPictureBinding
import com.xuexiang.xui.widget.toast.XToast
import com.ypx.imagepicker.bean.ImageItem

/**
 * Headless fragment: shows the picture bottom sheet and hands a chosen or captured image path to
 * CallBack once, then removes itself.
 */
class PictureFun : Fragment() {
    var mCall :CallBack? = null
    interface CallBack{
        fun call(pic:String )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activity?.also {
            // It has no view, so the dialog is shown as soon as the fragment is created.
            Dialog(it,this).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
       // 103 is the gallery picker (PictureSelectActivity) and 102 is CameraActivity. Any other
       // code, including the 0 sent on a plain dismiss, skips straight to cleanup.
       if (requestCode == 103 && resultCode == Activity.RESULT_OK) {
            // 选择图片返回
            data?.also {
                it.getParcelableArrayListExtra<ImageItem>("paths")?.firstOrNull()?.also {
                    try{
                        // The picked content is copied into CameraActivity.cacheFile after the old
                        // file is deleted, so every pick reports the same path and overwrites the
                        // previous image.
                        activity?.contentResolver?.openInputStream(it.uri).use {
                            FileUtils.delete(CameraActivity.cacheFile)
                            FileIOUtils.writeFileFromIS(
                                CameraActivity.cacheFile,
                                it
                            )
                        }
                        mCall?.call(CameraActivity.cacheFile.absolutePath)
                    }catch (e: Exception){
                       e.printStackTrace()
                        context?.also {
                            XToast.warning(it, "无效文件")
                        }
                    }
                }
            }
        }else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
           data?.also{
               it.getStringExtra("path")?.also {
                   mCall?.call(it)
               }
           }
        }
        // This runs for every result, including cancels, so the fragment is removed and the
        // callback cleared after one use.
        activity?.also {
            it.supportFragmentManager.beginTransaction().also {
                it.remove(this).commit()
            }
        }
        mCall = null
    }

    class Dialog(ctx: Context, val fragment: Fragment): BottomSheetDialog(ctx){
        private val binding by DialogViewBinding(ThreeDialogSelectPictureBinding::class.java)
        /**
         * Set when an option was chosen, so dismissing after that choice does not count as a
         * cancel.
         */
        private var isClick = false
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Touches the binding so it is created before the window and sheet are adjusted.
            binding
            window?.setGravity(Gravity.BOTTOM or Gravity.FILL_HORIZONTAL)
            val design_bottom_sheet = findViewById<View>(R.id.design_bottom_sheet)
            design_bottom_sheet?.setBackgroundColor(Color.TRANSPARENT)
            binding.pictureCamera.setOnClickListener {
                isClick = true
                premission(fragment,mutableListOf(Manifest.permission.CAMERA),"需要拍照权限",101){
                   fragment.startActivityForResult(Intent(context,CameraActivity::class.java),102)
                }
                dismiss()
            }
            binding.pictureSelect.setOnClickListener {
                isClick = true
                val intent = Intent(context,PictureSelectActivity::class.java)
                intent.putExtra("maxSelect",1)
               fragment.host?.also {
                   fragment.startActivityForResult(intent,103)
               }
                dismiss()
            }
            binding.pictureClean.setOnClickListener {
                dismiss()
            }
            setOnDismissListener {
                if (!isClick){
                   // Cancel button, back press or outside tap: sends codes that match no branch,
                   // so only the cleanup runs.
                   fragment.onActivityResult(0,0,null)
                }
            }
        }
    }

    companion object {
        fun create(call:CallBack){
            val fragment = PictureFun().also {
                it.mCall = call
            }
            // Nothing is added when there is no top activity.
            val fManager = (ActivityUtils.getTopActivity() as AppCompatActivity?)?.supportFragmentManager
            fManager?.beginTransaction()?.also { b->
                b.add(fragment,"")
            }?.commit()
        }

    }
}
