package com.jalbedor.module.three.camera

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import com.blankj.utilcode.util.ImageUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.databinding.ThreeActivityPictureCropBinding

/**
 * ARouter `/three/crop`: shows the picture named by the "path" extra in a crop frame; submitting
 * writes the framed part back over the same file and answers RESULT_OK with the same "path", which
 * the callers (MainActivity, AutoInsertActivity) then read for table recognition.
 */
class PictureCropActivity : SMActivity() {

    private val binding by ActivityViewBinding(ThreeActivityPictureCropBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val path = intent.getStringExtra("path")
        val bitmap = path?.let { BitmapFactory.decodeFile(it) }
        if (bitmap == null) {
            finish()
            return
        }
        binding.cropImageView.setImageBitmap(bitmap)
        binding.ivClose.setOnClickListener { finish() }
        binding.ivSubmit.setOnClickListener {
            ImageUtils.save(binding.cropImageView.croppedImage, path, Bitmap.CompressFormat.PNG)
            setResult(Activity.RESULT_OK, Intent().putExtra("path", path))
            finish()
        }
    }
}
