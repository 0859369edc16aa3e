// Stand-in for the AgentWeb library's AgentWeb: wraps a platform WebView that the hosting screen
// creates; JavaScript calls and page loads are run on the WebView's UI thread.
package com.just.agentweb;

import android.webkit.WebView;

public class AgentWeb {
    private final JsAccessEntrace jsAccessEntrace;
    private final UrlLoader urlLoader;

    public AgentWeb(WebView webView) {
        jsAccessEntrace = new JsAccessEntrace(webView);
        urlLoader = new UrlLoader(webView);
    }

    public JsAccessEntrace getJsAccessEntrace() {
        return jsAccessEntrace;
    }

    public UrlLoader getUrlLoader() {
        return urlLoader;
    }
}
