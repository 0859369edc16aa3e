// Stand-in for the AgentWeb library's URL loader: loads a page into the WebView.
package com.just.agentweb;

import android.webkit.WebView;

public class UrlLoader {
    private final WebView webView;

    UrlLoader(WebView webView) {
        this.webView = webView;
    }

    public void loadUrl(String url) {
        webView.post(() -> webView.loadUrl(url));
    }
}
