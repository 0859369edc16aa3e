/*
 * Shows the app's version name and closes on the title's left button; implementing CancelAdapt
 * opts this screen out of AutoSize screen adaptation.
 */
package com.jalbedor.module.three.about

import android.os.Bundle
import com.blankj.utilcode.util.AppUtils
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.databinding.ThreeActivityAboutBinding
import me.jessyan.autosize.internal.CancelAdapt

class AboutActivity : SMActivity(), CancelAdapt {
    private val binding by ActivityViewBinding(ThreeActivityAboutBinding::class.java, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configView()
    }

    private fun configView() {
        // The version is read from the installed package at runtime, so it is not fixed in the
        // layout.
        binding.threeVersion.text = AppUtils.getAppVersionName()
        binding.aboutTitle.setLeftClickListener { finish() }
    }
}
