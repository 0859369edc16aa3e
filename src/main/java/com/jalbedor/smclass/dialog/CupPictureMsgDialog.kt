package com.jalbedor.smclass.dialog

import android.app.Dialog
import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.smclass.databinding.ClassDialogCupPictureBinding

/**
 * One-time hint shown over the crop screen on how to frame the timetable photo. It opens on the
 * top activity, so it needs one, and a tap closes it.
 */
class CupPictureMsgDialog : Dialog(ActivityUtils.getTopActivity()) {
    init {
        val binding = ClassDialogCupPictureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.setOnClickListener { dismiss() }
    }
}
