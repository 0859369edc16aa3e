package com.jalbedor.baselibrary;

import android.webkit.WebView;

/**
 * Base of the JavaScript bridges the app adds to its web pages; keeps the page's WebView.
 */
public class CommonWebJs {
    protected WebView mWeb;

    public CommonWebJs(WebView webView) {
        mWeb = webView;
    }
}
