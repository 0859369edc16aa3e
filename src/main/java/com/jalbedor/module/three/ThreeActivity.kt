/*
 * Hosts a screen with three entries and a back action. Feedback opens SuggestionActivity directly
 * with extras, while about and service open through ARouter paths. The title's left button closes
 * the screen. The view binding comes from its delegate and is wired from onCreate.
 */
package com.jalbedor.module.three

import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.callBack.SuggestionCallBack
import com.jalbedor.module.three.databinding.ThreeActivityMainBinding
import com.jalbedor.snmi_sugg.SuggestionActivity

class ThreeActivity : SMActivity() {
    private val  binding by ActivityViewBinding(ThreeActivityMainBinding::class.java, this)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        configView()
    }

    fun configView() {
        binding.threeTitle.setLeftClickListener{finish()}
        binding.mainFeedback.setOnClickListener {
            var intent = Intent(this,SuggestionActivity::class.java)
            // The callback travels as a class name string, which an Intent extra can carry where
            // an arbitrary object could not.
            intent.putExtra("clzName",SuggestionCallBack::class.java.name)
            intent.putExtra("kfNumber",ADConstant.KF_NUMBER)
            startActivity(intent)
        }
        binding.mainAbout.setOnClickListener {
            ARouter.getInstance().build("/three/about").navigation()
        }
        binding.mainService.setOnClickListener {
            ARouter.getInstance().build("/three/service").navigation()
        }
    }
}
