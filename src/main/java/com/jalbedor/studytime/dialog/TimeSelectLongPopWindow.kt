/*
 * Shows a transparent-background popup whose whole content is one button: a tap runs the given
 * callback, then dismisses it, and touching outside can also close it.
 */
package com.jalbedor.studytime.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import com.jalbedor.studytime.databinding.StudyPopSelectDelBinding

class TimeSelectLongPopWindow(context: Context, val call:Runnable) : PopupWindow(context) {
    init {
        val binding = StudyPopSelectDelBinding.inflate(LayoutInflater.from(context))
        contentView = binding.root
        binding.root.setOnClickListener {
            call.run()
            dismiss()
        }
        isFocusable = true;     // 设置PopupWindow可获得焦点
        isOutsideTouchable = true;     // 设置PopupWindow外部可触摸
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun show(view: View) {
        // Offsetting by minus the anchor's height lifts the popup so its top aligns with the
        // anchor's top.
        showAsDropDown(view, 0, -view.height);
    }
}
