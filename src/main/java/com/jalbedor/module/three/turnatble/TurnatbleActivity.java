/*
 * Hosts a web page in a WebView whose address comes from ActionHttp under key s4, exposes JObject
 * to it as "sm", and calls back into the page after a rewarded ad. initView starts fetching the
 * address and builds the WebView, while initListener prepares the ad SDK and loads the page if an
 * address is already known. Navigation is filtered by scheme and host, geolocation prompts are
 * tied to the runtime location permission, and the WebView is paused, resumed and destroyed along
 * with the activity. The url field is shared by the loader, the host filter, the title handler and
 * the permission result.
 */
package com.jalbedor.module.three.turnatble;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.module.three.R;
import com.jalbedor.module.three.reward.RewardUtils;
import com.jalbedor.module.three.utils.ActionHttp;

import pub.devrel.easypermissions.EasyPermissions;

public class TurnatbleActivity extends BaseActivity {


    private WebView webview_main;
    private TextView iv_title;
    /**
     * Starts empty so the async callback can tell whether a page has been loaded yet.
     */
    private String url = "";//加载网页

    @Override
    protected int getLayout() {

        return R.layout.smbase_activity_web_view;
    }


    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        ActionHttp.getValueAsync("s4", () -> {
            // With nothing kept yet the page comes only with the server's answer, after setListener.
            boolean first = url.isEmpty() && webview_main != null;
            // A callback that arrives after a page is already loading only refreshes the field;
            // the new address then drives host checks and reloads without reloading the page now.
            url = ActionHttp.getValue("s4");
            if (first) webview_main.loadUrl(url);
        });
        // Runs after the fetch is started; if the callback fired before this line, webview_main
        // would still be null, first would be false, and setListener would load the stored address
        // instead.
        loadViewLayout();
    }

    @Override
    protected void initListener() {
        RewardUtils.initGDTAd();
        setListener();
    }

    protected void loadViewLayout() {
        findViewById(R.id.iv_back).setOnClickListener(view -> {//返回
            finish();
        });
        webview_main = (WebView) findViewById(R.id.webview_main);
        iv_title = findViewById(R.id.iv_title);
        WebSettings webSetting = webview_main.getSettings();
        if (webSetting != null) {
            settingWebView(webSetting);
        }
        webview_main.setWebViewClient(new WebViewClient() {  /// 在加载页面时覆盖WebView

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler httpAuthHandler, SslError error) {
                // 证书错误时不再继续加载
                httpAuthHandler.cancel();
            }

            @Override

            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Below API 21 every request takes the default handling.
                if (Build.VERSION.SDK_INT >= 21) {


                    Uri url = request.getUrl();

                    Log.d("snmitest","webview:url="+request.getUrl());
                    LogUtils.w(url.getScheme(), url.getHost(), url.getAuthority());

                    String scheme = url.getScheme();
                    if (scheme != null) {
                        switch (scheme) {
                            // file URLs stay in the WebView.
                            case "file":
                                break;
                            case "http":
                            case "https":
                                // Another host's page opens in the browser, out of reach of the "sm" bridge.
                                if (!TextUtils.equals(url.getHost(), Uri.parse(TurnatbleActivity.this.url).getHost())) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, url));
                                    return true;
                                }
                                break;
                            // This scheme is handed to an external app and the activity closes.
                            case "wtloginmqq":
                                Intent intent = new Intent();
                                intent.setData(Uri.parse(String.valueOf(request.getUrl())));//Url 就是你要打开的网址
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                                return true;

                            // Any other scheme is swallowed: returning true stops the WebView from
                            // loading it, and nothing else opens it.
                            default:
                                return true;
                        }
                    }
                }


                // A null scheme, file links and same-host links reach here, and the default lets
                // the WebView load them.
                return super.shouldOverrideUrlLoading(view, request);
            }


        });
        webview_main.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // For that one address the title bar shows a fixed label; for any other, it shows
                // the page title when non-empty.
                if (!url.equals("http://verify.h5120.com")) {
                    //从webview获取title
                    if (!TextUtils.isEmpty(title) && iv_title != null) {
                        iv_title.setText(title);
                    }
                } else {
                    iv_title.setText("职场攻略");
                }
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                // With both location permissions granted, the origin is allowed and remembered;
                // otherwise they are requested under code 101 and callback is left uninvoked, and
                // a later grant reloads the page instead.
                if (EasyPermissions.hasPermissions(TurnatbleActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    // 用户已经同意
                    /**
                     * origin 你提供的域 也就是当前访问的网页地址
                     * allow  是否允许获取地理位置
                     * remember 是否记住该状态(这里当false时，在次进这个网页还是会走到这里，并没有被保存)
                     */
                    callback.invoke(origin, true, true);
                } else {
                    // 没有许可，申请权限
                    EasyPermissions.requestPermissions(
                            TurnatbleActivity.this,
                            "需要获取定位的权限",
                            101,
                            Manifest.permission.ACCESS_COARSE_LOCATION,
                            Manifest.permission.ACCESS_FINE_LOCATION);
                }
            }
        });
        webview_main.getSettings().setGeolocationEnabled(true);

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first result is checked; a denial, an empty result or any other request code
        // shows the toast.
        if (requestCode == 101 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            webview_main.loadUrl(url);//重新加载

        } else {
            Toast.makeText(this, "需要定位权限", Toast.LENGTH_SHORT).show();
        }
    }

    protected void setListener() {
        if (!TextUtils.isEmpty(url)) {
            webview_main.loadUrl(url);//加载后台链接
            Log.d("snmitest","urltest=="+url);
        }
        // Exposed under the name sm, so page scripts call, for example, sm.isLogin().
        webview_main.addJavascriptInterface(new JObject(webview_main), "sm");
    }

    private void settingWebView(WebSettings webSetting) {
        webSetting.setJavaScriptEnabled(true);
        webSetting.setTextZoom(100);
        webSetting.setDomStorageEnabled(true);// 开启DOM storage API 功能
        // File URLs may not reach other files or other origins, while the WebView itself keeps
        // file and content access.
        webSetting.setAllowFileAccessFromFileURLs(false);
        webSetting.setAllowUniversalAccessFromFileURLs(false);

        webSetting.setAllowFileAccess(true);// 设置可以访问文件
        webSetting.setAllowContentAccess(true);
    }

    @Override
    public void onBackPressed() {
        // With no WebView yet, back behaves normally; otherwise it walks back through the page
        // history before closing.
        if (webview_main == null) {
            super.onBackPressed();
            return;
        }
        if (webview_main.canGoBack()) {
            webview_main.goBack();// 返回上一页面
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onResume() {

        if(webview_main!=null){
            webview_main.onResume();
            webview_main.resumeTimers();
        }
        super.onResume();
        // RewardUtils.isShowed is a shared static flag; clearing it before posting makes the
        // page's handlePlayCallBack run once per shown ad, after the view is ready.
        if (RewardUtils.isShowed && webview_main != null) {
            RewardUtils.isShowed = false;
            webview_main.post(() -> {
                // API 19 and above use evaluateJavascript and ignore the result; older versions
                // fall back to a javascript: URL.
                if (Build.VERSION.SDK_INT >= 19) {
                    webview_main.evaluateJavascript("javascript:handlePlayCallBack()", value -> {

                    });
                } else {
                    webview_main.loadUrl("javascript:handlePlayCallBack()");
                }
            });
        }
    }

    @Override
    protected void onPause() {
        // pauseTimers is process-wide, so it also pauses timers in any other WebView.
        if(webview_main!=null){
            webview_main.onPause();
            webview_main.pauseTimers();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed after super.onDestroy, once the activity has finished its own
        // teardown.
        super.onDestroy();
        if (webview_main != null) {
            webview_main.destroy();
        }
    }
}
