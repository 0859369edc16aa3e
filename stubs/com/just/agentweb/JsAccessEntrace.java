// Stand-in for the AgentWeb library's JsAccessEntrace: calls a page's JavaScript function with
// string arguments through WebView.evaluateJavascript.
package com.just.agentweb;

import android.webkit.WebView;

import org.json.JSONObject;

public class JsAccessEntrace {
    private final WebView webView;

    JsAccessEntrace(WebView webView) {
        this.webView = webView;
    }

    public void quickCallJs(String method, String... params) {
        StringBuilder js = new StringBuilder(method).append('(');
        for (int i = 0; i < params.length; i++) {
            if (i > 0) {
                js.append(',');
            }
            js.append(JSONObject.quote(params[i]));
        }
        js.append(')');
        webView.post(() -> webView.evaluateJavascript(js.toString(), null));
    }
}
