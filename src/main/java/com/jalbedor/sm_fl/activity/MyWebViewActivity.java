/*
 * Shows one fixed page from ADConstant in the layout's WebView. The WebChromeClient feeds the
 * progress bar and the title text. The WebViewClient swaps in the error view when the page itself
 * fails. Back walks the WebView's history before closing the activity.
 */
package com.jalbedor.sm_fl.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.sm_fl.databinding.ActivityWebBinding;

/**
 * The news page the task centre opens (the bridge's GoToWeb): title and load progress on top,
 * the error view in place of the page when it cannot load.
 */
public class MyWebViewActivity extends AppCompatActivity {
    private ActivityWebBinding binding;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.ivBack.setOnClickListener(v -> onBackPressed());
        // The error view starts hidden; only onReceivedError shows it.
        binding.errorPage.setVisibility(View.GONE);

        WebView web = binding.webviewMain;
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                binding.progressBar.setProgress(newProgress);
                // E.g. progress 40 shows the bar at 40; at 100 the bar is hidden.
                binding.progressBar.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                binding.titleTv.setText(title);
            }
        });
        // Setting any WebViewClient keeps followed links inside this WebView instead of handing
        // them to a browser.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Failed sub-resources such as images or scripts leave the page shown; only a
                // failed main document replaces it.
                if (request.isForMainFrame()) {
                    binding.errorPage.setVisibility(View.VISIBLE);
                    // Nothing in this activity shows the WebView again, so after an error the page
                    // stays hidden until the activity is left.
                    binding.webviewMain.setVisibility(View.GONE);
                }
            }
        });
        web.loadUrl(ADConstant.BAIDU_URL);
    }

    @Override
    public void onBackPressed() {
        if (binding.webviewMain.canGoBack()) {
            binding.webviewMain.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        binding.webviewMain.destroy();
        super.onDestroy();
    }
}
