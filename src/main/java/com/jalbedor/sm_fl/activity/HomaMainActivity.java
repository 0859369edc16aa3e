package com.jalbedor.sm_fl.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.just.agentweb.AgentWeb;
import com.jalbedor.sm_fl.banner.CSJBANNERUtils;
import com.jalbedor.sm_fl.common.AndroidJavaScriptInterface;
import com.jalbedor.sm_fl.databinding.ActivityHomaNainBinding;

/**
 * The task (welfare) centre: an H5 page with the app's JavaScript bridge ("android") and a
 * banner ad under it that the page may hide.
 */
public class HomaMainActivity extends AppCompatActivity {
    public static final String TASK_URL = "http://task.example/index.html";

    private WebView webView;
    private FrameLayout adContainer;

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHomaNainBinding binding = ActivityHomaNainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        webView = new WebView(this);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        binding.webviewMain.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        adContainer = new FrameLayout(this);
        binding.webviewMain.addView(adContainer, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        AgentWeb agentWeb = new AgentWeb(webView);
        webView.addJavascriptInterface(new AndroidJavaScriptInterface(agentWeb, this), "android");
        webView.loadUrl(TASK_URL);

        CSJBANNERUtils.loadBanner(this, adContainer);
    }

    /**
     * Removes the banner for good (the page asks for it through the bridge's hideAd).
     */
    public void DeleteAd() {
        adContainer.removeAllViews();
        adContainer.setVisibility(View.GONE);
        CSJBANNERUtils.onDestory();
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        CSJBANNERUtils.onDestory();
        webView.destroy();
        super.onDestroy();
    }
}
