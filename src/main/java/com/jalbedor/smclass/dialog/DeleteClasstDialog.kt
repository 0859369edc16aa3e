/*
 * Confirmation dialog on the current top activity that shows itself as soon as it is constructed.
 * The confirm view runs the callback and then closes the dialog; the other view only closes it.
 */
package com.jalbedor.smclass.dialog

import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ActivityUtils
import com.jalbedor.smclass.R
import com.jalbedor.smclass.databinding.ClassDialogDeleteBinding

class DeleteClasstDialog(private val call: Runnable) : AppCompatDialog(ActivityUtils.getTopActivity(), R.style.Theme_AppCompat_Light_Dialog){

    init {
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ClassDialogDeleteBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window!!.setBackgroundDrawable(null)
        // -1 is MATCH_PARENT, so the window fills the screen in both directions.
        window!!.setLayout(-1,-1)

        binding.dialogDelClean.setOnClickListener {
            dismiss()
        }
        binding.dialogDelSub.setOnClickListener {
            call.run()
            dismiss()
        }
    }
}
