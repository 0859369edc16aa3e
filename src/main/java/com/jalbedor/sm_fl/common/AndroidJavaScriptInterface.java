/*
 * Bridges the JavaScript in an AgentWeb page to native Android behaviour. Most entry points only
 * forward their arguments to the one onShareLineterClick listener set by the host, and do nothing
 * when no listener is set. Others run locally: they read device and app facts, track a reading
 * timer, keep a coin total in shared preferences, show dialogs, or start an APK download. Native
 * results go back to the page through quickCallJs on named JS functions. Several methods cast the
 * Activity to HomaMainActivity, so those calls need that activity as host.
 */
package com.jalbedor.sm_fl.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.just.agentweb.AgentWeb;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.module.base.utils.ToastUtils;
import com.jalbedor.module.three.reward.GetCoinDialog;
import com.jalbedor.oaid.DevicesUtil;
import com.jalbedor.sm_fl.activity.HomaMainActivity;
import com.jalbedor.sm_fl.activity.MyWebViewActivity;
import com.jalbedor.sm_fl.dialog.ADDilaog;
import com.jalbedor.sm_fl.utils.Contants;
import com.jalbedor.sm_fl.utils.DownLoadUtils;
import com.jalbedor.sm_fl.utils.DownloadObserver;
import com.jalbedor.sm_fl.utils.HelpUtils;
import com.jalbedor.sm_fl.utils.SPUtil;

public class AndroidJavaScriptInterface {
    /**
     * Used both to load URLs and to call back into page JavaScript through
     * getJsAccessEntrace().quickCallJs.
     */
    private AgentWeb agent;
    /**
     * The page's host activity. watchAd, ADialog, GetCoinDialog, finish, GoToWeb and hideAd cast
     * it to HomaMainActivity and throw ClassCastException under any other host.
     */
    private Activity context;
    /**
     * A flag the page sets and reads itself through setInBaiduTrue, setInInBaiduFalse and
     * getInBaidu; nothing else here reads it.
     */
    private boolean inBaidu;
    /**
     * True from ReadNowStart or ReadNowing until ReadNowEnd resets it; the page polls it through
     * getIsReading.
     */
    private boolean isReading;
    //分享和第三方登录通过回调拿结果
    private onShareLineterClick mOnShareLineterClick;
    /**
     * Bound to the main looper so that share callbacks and Toasts posted from the JS bridge thread
     * run on the UI thread.
     */
    private Handler deliver = new Handler(Looper.getMainLooper());
    private Handler delivergetPhone = new Handler(Looper.getMainLooper());
    private DownloadObserver mDownloadObserver;//内容观察者


    /**
     * Start and end times in epoch milliseconds for one reading session. ReadNowEnd sets both to
     * -1 afterwards.
     */
    private long timeCountStart;
    private long timeCountEnd;

    /**
     * Holds only references; the bridge does nothing until JS calls it, and the share and login
     * entries stay no-ops until setOnShareLineterClick is called.
     */
    public AndroidJavaScriptInterface(AgentWeb agent, Activity context) {
        this.agent = agent;
        this.context = context;
        Log.d("mrs","------------AndroidJavaScriptInterface----------------");

    }

    /***
     * 接口回调监听
     * @param mOnShareLineterClick
     */
    public void setOnShareLineterClick(onShareLineterClick mOnShareLineterClick) {
        // A later call replaces the earlier listener, and passing null turns every delegating
        // entry point back into a no-op.
        this.mOnShareLineterClick = mOnShareLineterClick;
    }

    /***
     * js-android 分享入口
     */
    @JavascriptInterface
    public void callAndroid(String msg, String shareUrl, String title, String content, int type) {
        // Dispatch is posted to the main thread, so this returns to JS at once and the share
        // happens later. Input is only checked inside the runnable.
        deliver.post(new Runnable() {
            @Override
            public void run() {
                // An empty action or URL drops the request with no feedback to the page. Action
                // names other than the five matched below are also ignored.
                if (TextUtils.isEmpty(msg) || TextUtils.isEmpty(shareUrl)) {
                    return;
                }
                // Both WeChat actions go through getWechatApi, which picks friend or moments
                // sharing from the boolean; "shareMoments" passes false.
                if ("shareWechat".equals(msg)) {
                    getWechatApi(shareUrl, title, true,content,type);
                }
                else if ("shareMoments".equals(msg)) {
                    getWechatApi(shareUrl, title, false,content,type);
                }
                else if ("shareQQ".equals(msg)) {
                    if (mOnShareLineterClick != null) {
                        mOnShareLineterClick.shareQQ(msg,shareUrl,title,content,type);
                    }
                }
                else if ("shareQzone".equals(msg)) {
                    if (mOnShareLineterClick != null) {
                        mOnShareLineterClick.shareQQQzone(msg,shareUrl,title,content,type);
                    }
                }
                else if ("shareWeibo".equals(msg)) {
                    // An exception from the Weibo share callback is caught here and shown to the
                    // user as a Toast asking them to install the Weibo client.
                    try {
                        if (mOnShareLineterClick != null) {
                            mOnShareLineterClick.shareWB(shareUrl,title,content,type);
                        }
                    } catch (Exception e) {
                        //若没有安装新浪微博客户端，会抛出异常
                        Toast.makeText(context, "检查到您手机没有安装微博客户端，请安装后使用该功能", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /***
     * 主动获取基本信息
     */
    @JavascriptInterface
    public void getPhoneBaseInfo() {

        // Posted to the main thread, but the runnable only writes a log line; no device
        // information goes back to the page.
        delivergetPhone.post(new Runnable() {
            @Override
            public void run() {
                Log.d("zz","===========================>getPhoneBaseInfo=========================");
            }
        });

    }


    /***
     * 开始新闻
     */
    @JavascriptInterface
    public void startNews() {
        // Like the other plain forwarders, this runs directly on the JS bridge thread, so the
        // listener must switch threads itself before touching UI.
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onStartNews();
        }
    }

    /***
     * 开始game
     */
    @JavascriptInterface
    public void onStartGame() {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onStartGame();
        }
    }


    /***
     * 唤起小程序
     */
    @JavascriptInterface
    public void openMiniProgram(String appId) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onStartWechaApplet(appId);
        }
    }


    /***
     * 第三方登录
     */
    @JavascriptInterface
    public void loginByThirdParty(String loginType,String loginData) {
        // loginData goes through as the second argument, which the interface names
        // wechatLoginCode.
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.LoginWechat(loginType,loginData);
        }
    }

    @JavascriptInterface
    public void login() {
    }


    /***
     * 独立模块
     */
    @JavascriptInterface
    public void startSeparateModule() {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.startSeparateModule();
        }
    }

    /***
     * 获取验证码
     */
    @JavascriptInterface
    public void getCaptcha(String phone,String content) {
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.openSMS(phone,content);
        }
    }

    @JavascriptInterface
    public void MsgLoadUserInfoData() {
        Log.d("zz","===========================>MsgLoadUserInfoDate=========================");
    }


    /***
     * app下载
     */
    @JavascriptInterface
    public void appDownload(String url) {
        Log.d("zz","===========================>=appDownload========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.onAppDowload(url);
        }
    }


    /***
     * useApp
     */
    @JavascriptInterface
    public void useApp(String appName) {
        Log.d("zz","===========================>=useApp========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.useApp(appName);
        }
    }

    /***
     * 唤起微信
     * @param shareUrl
     * @param isSession true 分享给好友, false 分享到朋友圈
     */
    private void getWechatApi(String shareUrl, String title, boolean isSession, String content, int type) {

        // A null listener silently drops the share; isSession true goes to shareWX, false to
        // shareWXfrindes.
        if (mOnShareLineterClick != null) {
            if (isSession) {
                mOnShareLineterClick.shareWX(shareUrl,title,content,type);
            } else {
                mOnShareLineterClick.shareWXfrindes(shareUrl,title,content,type);
            }
        }
    }


    /***
     * 开启一级界面
     */
    @JavascriptInterface
    public void startFristActivity() {
        Log.d("zz","===========================>=startFristActivity========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.startMainActivty();
        }
    }

    /***
     * 充话费
     */
    @JavascriptInterface
    public void payPhoneTopUp(String phone,String cpu, String userId) {
        Log.d("zz","===========================>=payPhoneTopUp========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.payPhoneTopUp(phone,cpu,userId);
        }
    }



    /***
     * Q币
     * @param phone
     * @param cpu
     * @param userId
     */
    @JavascriptInterface
    public void payQCoinTopUp(String phone,String cpu, String userId) {
        Log.d("zz","===========================>=payPhoneTopUp========================");
        if (mOnShareLineterClick != null) {
            mOnShareLineterClick.payQCoinTopUp(phone,cpu,userId);
        }
    }


    /***
     * 获取页面滑动id
     * @param id
     */
    @JavascriptInterface
    public  void getOnPageScrollFlag(String id){
        Log.d("zz","===========================>=getOnPageScrollFlag========================");
        if(mOnShareLineterClick!=null){
            mOnShareLineterClick.getOnPageScrollFlag(id);
        }
    }


    /***
     * 获取用户签到状态
     * @param id
     */
    @JavascriptInterface
    public  void getUserSignStatus(String id){
        Log.d("zz","===========================>=getUserSignStatus========================"+id);
        if(mOnShareLineterClick!=null){
            mOnShareLineterClick.getUserSignStatus(id);
        }
    }

    /***
     * 获取用户活动标记
     * @param id
     */
    @JavascriptInterface
    public  void getActivityFlag(String id){
        Log.d("zz","===========================>=getActivityFlag========================"+id);
        if(mOnShareLineterClick!=null){
            mOnShareLineterClick.getActivityFlag(id);
        }
    }

    /***
     * 日志内容
     * @param id
     */
    @JavascriptInterface
    public  void setLogContent(String id){
        if(mOnShareLineterClick!=null){
            mOnShareLineterClick.setLogContent(id);
        }
    }


    @JavascriptInterface
    public  void AppStartsmallProgram(String id,String path,int type){
        if(mOnShareLineterClick!=null){
            mOnShareLineterClick.AppStartsmallProgram(id,path,type);
        }
    }

    /***
     * 下载
     * @param id
     */
    @JavascriptInterface
    public  void ApkDownload(String id,String productid, String channelId,String platform){
        if(mOnShareLineterClick!=null){
            mOnShareLineterClick.ApkDownload(id,productid,channelId,platform);
        }
    }



    /*--------------------------------------------------Vue相关测试-----------------------------------------------------------*/

    @JavascriptInterface
    public void VueTest() {
        LogUtils.d("vue Test ok");
    }

    @JavascriptInterface
    public void watchAd(int type) {
        // An empty string and the AgentWeb instance are passed along so the reward-video helper
        // can call back into the page.
        HelpUtils.ShowRewardVideo((HomaMainActivity)context,"",agent,type);
    }

    @JavascriptInterface
    public void toMarket() {
        // Opens the store listing for this app's own package name.
        goToMarket(context,AppUtils.getAppPackageName());
    }


    @JavascriptInterface
    @Deprecated
    public void sign(int date,int coin) {
        try {
            // The stored total is read back as a long, so it must have been written as a long;
            // another stored type raises ClassCastException, which the catch only logs. For
            // example, a total of 120 and coin 30 store 150.
            long count = (long) SPUtil.get(context,"total",(long)0);
            SPUtil.put(context,"total",count+coin);
            LogUtils.d("签到成功"+coin);
        } catch (Exception e) {
            LogUtils.d(e.toString());
        }
    }

    //以下为百度相关的测试
    @JavascriptInterface
    public void gotoBaidu() {
        // Navigates the current WebView away to the fixed URL in ADConstant.
        agent.getUrlLoader().loadUrl(ADConstant.BAIDU_URL);
    }

    @JavascriptInterface
    public void setInBaiduTrue() {
        inBaidu=true;
    }

    @JavascriptInterface
    public boolean getInBaidu() {
        return inBaidu;
    }

    @JavascriptInterface
    public void setInInBaiduFalse() {
        inBaidu=false;
    }


    @JavascriptInterface
    public void ReadNowStart() {
        try {
            timeCountStart = System.currentTimeMillis();
            Log.d("timeCount",String.valueOf(timeCountStart));
            // Marks reading as active in the same call that records the start time, so
            // getIsReading turns true at once.
            ReadNowing();
        } catch (Exception e) {
            Log.d("timeCount",e.toString());
        }
    }

    @JavascriptInterface
    public void ReadNowEnd() {
        timeCountEnd = System.currentTimeMillis();
        Log.d("timeCount",String.valueOf(timeCountEnd));
        // Whole seconds, truncated by integer division. For example, a start of 10_000 and an end
        // of 75_500 give 65. ReadNowStart must run first: otherwise the start is 0 or -1 and the
        // result is close to the full epoch time in seconds.
        long dur = (timeCountEnd-timeCountStart)/1000;
        Log.d("timeCount",String.valueOf(dur)+" s");
        // Reports the duration to the page's readOver function as a string.
        agent.getJsAccessEntrace().quickCallJs("readOver",String.valueOf(dur));
        // Resetting to -1 ends the session, so the next duration counts from a fresh ReadNowStart.
        timeCountEnd = -1;
        timeCountStart = -1;
        isReading = false;
    }

    @JavascriptInterface
    public boolean getIsReading() {
        return isReading;
    }

    @JavascriptInterface
    public void ReadNowing() {
        isReading = true;
    }


    /**
     * Each ADialog or GetCoinDialog call replaces these references with a new dialog; the earlier
     * one is not dismissed here.
     */
    private ADDilaog adDilaog;
    private GetCoinDialog getDialog;

    @JavascriptInterface
    public void ADialog(String str) {
        ((HomaMainActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The dialog gets the page text and the "is_ad_order" preference
                // (SPStaticUtils.getInt default when unset). Both button callbacks are empty, so
                // clicks only affect the dialog itself.
                adDilaog = new ADDilaog(context, str, SPStaticUtils.getInt("is_ad_order"), new ADDilaog.OnClick() {
                    @Override
                    public void onLeftClick() {
                    }

                    @Override
                    public void onRight() {

                    }
                });
                adDilaog.show();
            }
        });

    }


    /***
     * 签到获得的金币弹窗
     * @param str
     */
    @JavascriptInterface
    public void GetCoinDialog(String str) {
        ((HomaMainActivity)context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The close callback is an empty lambda, so closing the dialog sends nothing back
                // to the page.
                getDialog = new GetCoinDialog(context, str, SPStaticUtils.getInt("is_ad_order"), () -> {

                });
                getDialog.show();
            }
        });

    }



    @JavascriptInterface
    public void finish() {
        ((HomaMainActivity)context).finish();
    }

    /**
     * Opens MyWebViewActivity with no extras, so that activity has to know for itself which page
     * to load.
     */
    @JavascriptInterface
    public void GoToWeb() {
        ((HomaMainActivity)context).startActivity(new Intent((HomaMainActivity)context,MyWebViewActivity.class));
    }

    @JavascriptInterface
    public void hideAd() {
        Log.d("mtta","hideAd");
        // The cast happens on the bridge thread before posting; only DeleteAd runs on the UI
        // thread.
        HomaMainActivity homaMainActivity = (HomaMainActivity) context;
        homaMainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                homaMainActivity.DeleteAd();
            }
        });
    }

    @JavascriptInterface
    public void getDevicedId() {
        String id;
        // Prefers the OAID. TextUtils.isEmpty treats both null and "" as missing and then falls
        // back to the Android ID.
        id = DevicesUtil.getOaid();
        if (TextUtils.isEmpty(id))
            id = DeviceUtils.getAndroidID();
        Log.d("getDevicedId",id);
        // The ID is pushed to the page's getDeviceid function rather than returned, so the page
        // has to define that function to receive it.
        agent.getJsAccessEntrace().quickCallJs("getDeviceid", id);
    }

    @JavascriptInterface
    public void getVersionName() {
        String id;
        id = AppUtils.getAppVersionName();
        Log.d("getVersionName",id);
        agent.getJsAccessEntrace().quickCallJs("getVersionName", id);
    }

    /**
     * 获取包名
     * 先读取Contants.APP_PKG
     * 若为空 则去读取PackageName
     */
    @JavascriptInterface
    public void getPkg() {
        // A non-empty Contants.APP_PKG overrides the real package name reported to the page.
        if (!TextUtils.isEmpty(Contants.APP_PKG)) {
            agent.getJsAccessEntrace().quickCallJs("getPackageName", Contants.APP_PKG);
            return;
        }
        String id;
        id = AppUtils.getAppPackageName();
        Log.d("getpkg",id);
        agent.getJsAccessEntrace().quickCallJs("getPackageName", id);
    }

    @JavascriptInterface
    public void getAppName() {
        String id;
        id = AppUtils.getAppName();
        Log.d("getappname",id);
        agent.getJsAccessEntrace().quickCallJs("getAppName", id);
    }

    @JavascriptInterface
    public void installApk() {
        Log.d("installApk","installApk");
        // Installation is left to DownLoadUtils.checkStatus, which works from whatever download it
        // is tracking.
        DownLoadUtils.checkStatus(context);
    }

    @JavascriptInterface
    public void total() {
        try {
            // Returns the total kept by sign; with nothing stored the default 0 is sent as "0". A
            // failure is shown as a Toast with the exception text.
            long count = (long) SPUtil.get(context,"total",(long)0);
            Log.d("totalll",""+count);
            agent.getJsAccessEntrace().quickCallJs("total",String.valueOf(count));
        } catch (Exception e) {
            ToastUtils.allShow(e.toString());
        }
    }

    @JavascriptInterface
    public void download(String url) {
        Log.d("urlllll",url);
        // A null or empty URL shows a Toast and stops before a download starts.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.allShow("下载链接未配置");
            return;
        }
        ToastUtils.allShow("正在下载");
            try {
                // The APK is always named app.apk, and roaming downloads are not allowed. A second
                // download reuses the same file name.
                DownLoadUtils.Builder builder = new DownLoadUtils.Builder()
                    .setAllowedOverRoaming(false)
                    .setSaveFilePath(Environment.getExternalStorageState()) //apk的保存地址
                    .setFileName("app.apk")
                    .setFileUrl(url) //apk下载地址
                    .setNotificationTitle("下载任务")
                    .setNotificationShowText("下载中");

                DownLoadUtils mDownLoadUtils = builder.create(context);
                mDownLoadUtils.createDownload();
                // Starts progress polling only after createDownload returns without an exception;
                // on failure nothing is polled and the error is only logged.
                mHandler.sendEmptyMessage(1);
            } catch (Exception e) {
                Log.d("errorrr",e.toString());
            }
    }



    /**
     * Runs a polling loop. what == 1 asks DownLoadUtils for the percentage, and any other message
     * is read as a progress report in arg1. The handler has no explicit looper, so it binds to the
     * looper of the thread that builds this object.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The handler is passed along so that DownLoadUtils.getDownloadPercent can post its
            // result back here as a non-1 message.
            if(msg.what == 1) {
                //获取下载进度百分比
                DownLoadUtils.getDownloadPercent(context,mHandler,DownLoadUtils.getDownloadId());
            }else {
                // Each report goes to the page's updateProgressCount. Unless arg1 is exactly 100,
                // another what == 1 is queued, so polling repeats until a report of 100 arrives.
                // For example, 40 triggers another poll, while 100 ends the loop.
                if(agent!=null){
                    agent.getJsAccessEntrace().quickCallJs("updateProgressCount",""+msg.arg1);
                    Log.d("下载进度",""+msg.arg1);
                }
                //进度未到100,继续获取下载百分比
                if(msg.arg1!=100)sendEmptyMessage(1);
            }
        }
    };

    public static void goToMarket(Context context, String packname) {
        Uri uri = Uri.parse("market://details?id=" + packname);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks the host implements to carry out bridge requests. Each method matches one JS entry
     * point above and receives that entry point's arguments in the same order, whatever the
     * parameter names here say.
     */
    public interface onShareLineterClick {


        //share
        /****
         * QQ分享
         */
        void shareQQ(String shareQQ,String url,String title,String content,int type);

        /****
         * QQ空间分享
         */
        void shareQQQzone(String shareQzone,String url,String title,String content,int type);

        /****
         * WX分享给好友
         */
        void shareWX(String shareWX,String url,String title,int type);

        /****
         * WX分享到朋友圈
         */
        void shareWXfrindes(String shareWXfrindes,String url,String title,int type);

        /****
         * WB分享
         */
        void shareWB(String shareWB,String url,String title,int type);



        //获取验证码

        /****
         * 点击获取验证码
         */
        void openSMS(String phone,String type);


        /****
         * 主动获取用户信息
         */
        void setJsUserInfo();


        /****
         * 第三方登录
         */
        void LoginWechat(String type,String wechatLoginCode);



        /****
         * 新闻
         */
        void onStartNews();


        /****
         * game
         */
        void onStartGame();

        /****
         * 独立模块
         */
        void startSeparateModule();



        /****
         * 启动一级界面
         */
        void startMainActivty();



        /****
         * 唤起小程序
         */
        void onStartWechaApplet(String mPrograutid);



        /****
         * 开关下载
         */
        void onAppDowload(String mPrograutid);




        /****
         * 使用App
         */
        void useApp(String mPrograutid);


        /****
         * 充话费
         */
        void payPhoneTopUp(String cpu,String gold, String actionId);




        /****
         * QCoin
         */
        void payQCoinTopUp(String actionId, String cpuCode,String cpuName);




        /****
         * 获取页面滑动情况
         * @param id
         */
        void getOnPageScrollFlag(String id);


        /****
         * 获取用户签到情况
         * @param id
         */
        void getUserSignStatus(String id);


        /****
         * 获取用户活动标记
         * @param id
         */
        void getActivityFlag(String id);

        /****
         * 设置日志
         * @param id
         */
        void setLogContent(String id);




        /***
         * 唤起小程序
         * @param id
         * @param path
         */
        void AppStartsmallProgram(String id,String path,int type);



        /***
         * 下载App
         * @param id
         * @param description
         * @param productId
         * @param platform
         */
        void ApkDownload(String id,String description,String productId,String platform);
    }
}
