package com.jalbedor.module.three.web

import android.os.Bundle
import com.google.android.material.tabs.TabLayout
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.lib.ui.splash.ADConstant
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.databinding.ThreeActivityServiceBinding

/**
 * Customer service (route /three/service): a tab for the help pages and one with the service
 * QQ number, both shown in the page's WebView.
 */
class ServiceActivity : SMActivity() {
    private val binding by ActivityViewBinding(ThreeActivityServiceBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.serviceTitlebar.setLeftClickListener { finish() }
        binding.serviceTitlebar.setTitle("客服中心")
        binding.serviceWeb.browseIn(null)
        binding.serviceTab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = show(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Adding the first tab selects it, which loads its page.
        listOf("常见问题", "联系客服").forEach { binding.serviceTab.addTab(binding.serviceTab.newTab().setText(it)) }
    }

    private fun show(tab: Int) {
        if (tab == 0) {
            binding.serviceWeb.loadUrl(HELP_URL)
        } else {
            binding.serviceWeb.loadDataWithBaseURL(null, "<p>客服QQ：${ADConstant.KF_NUMBER}</p>", "text/html", "utf-8", null)
        }
    }

    companion object {
        const val HELP_URL = "http://campaign.example/huodong/kechengbiao/index.html"
    }
}
