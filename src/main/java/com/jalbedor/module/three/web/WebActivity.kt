package com.jalbedor.module.three.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.jalbedor.module.base.SMActivity
import com.jalbedor.module.three.databinding.ThreeActivityWebBinding
import com.xuexiang.xui.widget.actionbar.TitleBar

/**
 * The in-app web page (route /three/web): loads the address in the "uri" extra (help pages, ad
 * links). The title bar shows the page's title; back walks the page history before closing.
 */
class WebActivity : SMActivity() {
    private val binding by ActivityViewBinding(ThreeActivityWebBinding::class.java, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.webTitle.setLeftClickListener { onBackPressed() }
        binding.threeWeb.browseIn(binding.webTitle)
        intent.getStringExtra("uri")?.let { binding.threeWeb.loadUrl(it) }
    }

    override fun onBackPressed() {
        if (binding.threeWeb.canGoBack()) binding.threeWeb.goBack() else super.onBackPressed()
    }
}

/** Links open in this view rather than a browser; the page title goes to [title] when given. */
@SuppressLint("SetJavaScriptEnabled")
internal fun WebView.browseIn(title: TitleBar?) {
    settings.javaScriptEnabled = true
    settings.domStorageEnabled = true
    webViewClient = WebViewClient()
    webChromeClient = object : WebChromeClient() {
        override fun onReceivedTitle(view: WebView?, text: String?) {
            title?.setTitle(text)
        }
    }
}
