/*
 * Bridge object whose annotated methods page JavaScript can call, offering WeChat sharing,
 * rewarded ads, login, and read-only app and user details. Sharing fetches the page-supplied image
 * with Glide, saves it as a JPEG on external storage and hands the saved path to ShareUtils. Login
 * gives the current activity a one-shot lifecycle callback that reloads the held WebView when the
 * user comes back signed in. The share, ad and login actions look up the top activity first and
 * return early when there is none.
 */
package com.jalbedor.module.three.turnatble;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.jalbedor.baselibrary.CommonWebJs;
import com.jalbedor.baselibrary.activity.BaseActivity;
import com.jalbedor.module.three.utils.ApiUtils;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.login.ui.UserLoginActivity;
import com.jalbedor.login.ui.bean.UserBean;
import com.jalbedor.login.ui.utils.SharedPUtils;
import com.jalbedor.module.base.utils.ShareUtils;
import com.jalbedor.module.three.reward.FLHelpUtils;
import com.jalbedor.module.three.reward.RewardUtils;
import com.jalbedor.oaid.DevicesUtil;

import java.io.File;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class JObject extends CommonWebJs {

    public JObject(WebView webView) {
        super(webView);
    }

    /**
     * Shares to a single WeChat chat; shareWx treats any flag other than 1 as a friend share, and
     * the timeline variant passes 1.
     */
    @JavascriptInterface
    public void wxShareHttp(String title, String des, String url, String imgUrl) {
        shareWx(title, des, url, imgUrl, 0);
    }

    @JavascriptInterface
    public void wxShareHttpTimeline(String title, String des, String url, String imgUrl) {
        shareWx(title, des, url, imgUrl, 1);
    }

    @JavascriptInterface
    public void watchAd(int key) {
        // Returns without showing anything when FLHelpUtils.isFastClick reports false, which
        // throttles repeated calls from the page.
        if (!FLHelpUtils.isFastClick()) return;
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;
        RewardUtils.ShowRewardVideo(activity);
    }

    @JavascriptInterface
    public void login() {
        //跳转登录界面
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) {
            return;
        }
        // Only a BaseActivity can hold the callback; any other activity still opens the login
        // screen, but the page is not reloaded afterwards.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setBaseLife(getReloadActionLife(() -> {
                //如果不是登录成功的返回就不再处理
                if (SharedPUtils.getUserSuccess(activity)) {
                    if (mWeb != null) {
                        mWeb.reload();
                    }
                }
            }));
        }
        // The callback is installed before the login screen opens, so it is already in place when
        // this activity resumes on return.
        UserLoginActivity.login(activity, ADConstant.ONE_LOGIN, ADConstant.WE_CHAT_ID);
    }


    @JavascriptInterface
    public boolean isLogin() {
        // Uses the application context, so it answers even when no activity is on top.
        return SharedPUtils.getUserSuccess(Utils.getApp());
    }


    @JavascriptInterface
    public int appVersionCode() {
        return AppUtils.getAppVersionCode();
    }

    @JavascriptInterface
    public String appVersionName() {
        return AppUtils.getAppVersionName();
    }

    @JavascriptInterface
    public String appPackageName() {
        return AppUtils.getAppPackageName();
    }

    @JavascriptInterface
    public String userValue(String key) {
        try {
            UserBean.User imUser = SharedPUtils.getUserLogin(Utils.getApp());

            // Only the key userId is recognised; any other key, or any exception while reading (a
            // null stored user included), yields an empty string.
            switch (key) {
                case "userId":
                    return imUser.getUserid();
            }
        } catch (Exception ignored) {

        }
        return "";
    }
    @JavascriptInterface
    /*获取设备信息*/
    public String getDinfo() {
        return DevicesUtil.getOaid();
    }

    /**
     * 分享到微信
     *
     * @param title    标题
     * @param des      描述
     * @param url      分享跳转网页
     * @param imgUrl   分享网址图片
     */
    private void shareWx(String title, String des, String url, String imgUrl, int wxcircle) {
        // The share is reported before the activity check, so it is counted even when nothing ends
        // up being shared.
        ApiUtils.report("act_share");
        Activity activity = ActivityUtils.getTopActivity();
        if (activity == null) return;

        try {
            // Blocks for at most 1 second while Glide fetches a 150x150 bitmap; Glide forbids this
            // blocking get on the main thread, and bridge calls arrive on a WebView background
            // thread. A timeout, failed load or interruption lands in a catch below and nothing is
            // shared.
            Bitmap bitmap = Glide.with(activity).asBitmap().load(imgUrl).submit(150, 150).get(1, TimeUnit.SECONDS);
            // Every share overwrites the same share.jpg in the external pictures directory.
            File file = new File(PathUtils.getExternalPicturesPath(), "share.jpg");
            String absolutePath = file.getAbsolutePath();
            ImageUtils.save(bitmap, absolutePath, Bitmap.CompressFormat.JPEG);

            if (wxcircle == 1) {
                ShareUtils.shareWechatTimeline(activity, absolutePath);
            } else {
                ShareUtils.shareWechatFriend(activity, absolutePath);
            }
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (TimeoutException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only onActivityResumed acts: it removes itself from the BaseActivity, so it fires once, then
     * runs the given callback.
     */
    private Application.ActivityLifecycleCallbacks getReloadActionLife(Runnable resumeCallBack) {
        return new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                ((BaseActivity) activity).setBaseLife(null);
                if (resumeCallBack != null) {
                    resumeCallBack.run();
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        };
    }

}
