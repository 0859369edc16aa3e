/*
 * Shows a full-screen image for a switch between the pro and lite versions, picked from the
 * intent's "type" extra, then closes on tap or after one second.
 */
package com.jalbedor.smclass.ui.vchange

import android.os.Bundle
import com.blankj.utilcode.util.ThreadUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.smclass.R
import com.jalbedor.smclass.databinding.ClassVersionChangeBinding

class VersionChangeActivity: SMActivity(){

    enum class ChangeType{PRO_LITE, LITE_PRO }

    /**
     * Stays PRO_LITE when the launching intent has no "type" extra.
     */
    var type: ChangeType = ChangeType.PRO_LITE

    private val binding: ClassVersionChangeBinding by ActivityViewBinding(
        ClassVersionChangeBinding::class.java,
        this
    )
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.hasExtra("type")){
            // The extra must be a ChangeType, or this cast throws.
            type = intent.getSerializableExtra("type") as ChangeType
        }

        binding.res.run {
            // Each type shows the image of the version it names last, so PRO_LITE shows the lite
            // image.
            when(type){
                ChangeType.PRO_LITE -> setImageResource(R.drawable.class_version_change_lite)
                ChangeType.LITE_PRO -> setImageResource(R.drawable.class_version_change_pro)
            }
            setOnClickListener { finish() }
        }
        // The screen closes itself after one second
        ThreadUtils.getMainHandler().postDelayed({ finish() }, 1000)
    }

    // Back is ignored; the screen closes on tap or by itself
    override fun onBackPressed() = Unit
}
