/*
 * Decides which splash ad to show, shows it, and then hands off to the app's main flow through a
 * privacy-policy dialog. onCreate asks AdHttpHolderUtils for a remote config and saves the open-ad
 * flag and the first ad order in SPStaticUtils. The result reaches handlerInitSplash, which either
 * starts initAD or schedules a short delayed jump. initAD picks the SplashFullScreenAD path
 * (adType 1), the TTAdNative path (3) or the GDT SplashAD path (2). The paths fall back in a
 * chain: TTAdNative errors lead to GDT, and GDT's onNoAD leads to SmAd. Every exit ends in the
 * shared callbacks Runnable, and isClickAd together with onStop/onResume decides when a pending
 * jump is dropped or replayed.
 */
package com.jalbedor.module.three.splash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.google.gson.Gson;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.jalbedor.module.base.SMActivity;
import com.jalbedor.module.base.sm.MoreConstant;
import com.jalbedor.module.base.utils.UtilsHelp;
import com.jalbedor.module.three.R;
import com.jalbedor.module.three.data.bean.HttpResultBean;
import com.jalbedor.lib.ui.splash.ADConstant;
import com.jalbedor.lib.ui.splash.AdHttpHolderUtils;
import com.jalbedor.lib.ui.splash.SplashActivityLifecycleCallBack;
import com.jalbedor.lib.ui.splash.TTAdManagerHolder;
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog;
import com.jalbedor.sdk.Ad;
import com.jalbedor.sdk.SplashADInfo;
import com.jalbedor.sdk.SplashFullScreenAD;
import com.jalbedor.sdk_3.Hs;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import pub.devrel.easypermissions.EasyPermissions;

public abstract class SplashActivity extends SMActivity implements SplashADListener {

    /**
     * Format used only by onADTick, whose seconds value is rounded and not truncated.
     */
    private static final String SKIP_TEXT = "click jump %d";
    /**
     * Set to the wall-clock time in milliseconds each time onCreate runs; being public static,
     * other code can read when the splash last opened.
     */
    public static long openTime;

    //变量
    private TTAdNative mTTAdNative;
    /**
     * Starts true, but getExtraInfo overwrites it from the launching intent before csjAD builds
     * its AdSlot.
     */
    private boolean mIsExpress = true; //是否请求模板广告

    /**
     * Load timeout in milliseconds passed to TTAdNative.loadSplashAd; a timeout falls back to
     * gdtAd.
     */
    private static final int AD_TIME_OUT = 3000;

    ImageView imgSplash;
    TextView mTvSkip;
    private RelativeLayout container;
    private RelativeLayout adsRl;
    private TextView appname_text;
    private SplashAD splashADScreen;//广点通
    private MyCountDownTimer mCountDownTimer;

    /**
     * Carries the delayed jump posted as the callbacks Runnable; removeCallbacksAndMessages(null)
     * on an ad click cancels it.
     */
    private final SmHandler handler = new SmHandler(this);

    /**
     * Set when any ad path registers a click or touch; onResume then jumps at once, and the
     * time-over and dismiss callbacks stop jumping on their own.
     */
    private boolean isClickAd;
    /**
     * True when the launching intent carries isAd=true; callbacks then only finishes this activity
     * and skips gotoMain.
     */
    private boolean isAD = false;
    private int count = 0;
    boolean isClickedAD = false;//判断圣迈大广告是否点击过
    /**
     * Click report for SmAd: indices 0 and 1 hold the touch-down raw x and y, and indices 2 and 3
     * hold the touch-up raw x and y, all as strings.
     */
    private final String[] umb = new String[4];
    private float ClickX;
    private float ClickY;
    /**
     * Records in onStop whether a delayed jump was still pending, so that onResume can post it
     * again.
     */
    private boolean jumpStopped;

    /**
     * Receives the config result from initHttp and runs it on the looper of the thread that built
     * the activity. what 1 (success) and what 2 (failure) are handled the same way, because
     * onFailure has already stored is_open_ad=false.
     */
    private Handler handlerInitSplash = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                    // Reads the flag that initHttp stored just before sending the message.
                    boolean isopenad = SPStaticUtils.getBoolean("is_open_ad");
                    if (isopenad) {
                        initAD();
                        if (mTvSkip != null) {
                            mTvSkip.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (mTvSkip != null) {
                            mTvSkip.setVisibility(View.GONE);
                        }
                        // With ads off, the app still shows the splash for getInitJump
                        // milliseconds (600 by default) before jumping.
                        handler.postDelayed(callbacks, getInitJump());
                    }
                    break;
            }
        }
    };

    /**
     * initCode runs in the constructor, before onCreate, so subclasses can set MoreConstant values
     * here. The TT ad manager is set up only when a CSJ app id is present.
     */
    public SplashActivity() {
        initCode();
        if (!TextUtils.isEmpty(MoreConstant.INSTANCE.getCSJ_APPID())) {
            TTAdManagerHolder.init(Utils.getApp());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_activity_splash);
        initSplashView();

        // Subclasses can return false from isSuperBigAd to skip registering the lifecycle
        // callback.
        if (isSuperBigAd()) {
            SplashActivityLifecycleCallBack.register(getApplication());
        }
        // When isTest returns true, no config request is made, so nothing in onCreate leads to
        // initAD or to a jump.
        if (!isTest()) {
            initHttp();
        }
        isAD = getIntent().getBooleanExtra("isAd", false);
        openTime = System.currentTimeMillis();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    private void initSplashView() {

        container = findViewById(R.id.web_menu);
        mTvSkip = findViewById(R.id.skipButton);
        adsRl = findViewById(R.id.adsRl);
        imgSplash = findViewById(R.id.start_img);
        appname_text = findViewById(R.id.appname_text);
        appname_text.setText(AppUtils.getAppName());
        mTvSkip.setOnClickListener(mTvSkipOnClickListener);
    }

    /**
     * Chooses the ad path from the stored is_ad_order value. 1 goes to SmAd, 2 goes to csjAD, and
     * any other value goes to GDT, or jumps directly when no GDT app id is set.
     */
    protected void initAD() {

        int adtype = SPStaticUtils.getInt("is_ad_order");
        // Order 2 needs a CSJ app id, so without one it is treated as order 1.
        if (adtype == 2 && TextUtils.isEmpty(MoreConstant.INSTANCE.getCSJ_APPID())) {
            adtype = 1;
        }

        if (adtype == 1) {
            AdTracker(1, 1, 0);
            SmAd();
        } else if (adtype == 2) {
            AdTracker(3, 1, 0);
            csjAD();
        } else {
            if (!TextUtils.isEmpty(MoreConstant.INSTANCE.getGDT_APPID())) {
                AdTracker(2, 1, 0);
                gdtAd();
            } else {
                callbacks.run();
            }
        }
    }

    /**
     * Called from the constructor, so an override runs before any view or intent exists.
     */
    protected abstract void initCode();

    /**
     * Called by callbacks after the privacy dialog completes, unless the activity was opened with
     * isAd=true.
     */
    protected abstract void gotoMain();

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards permission results so EasyPermissions can deliver them to this activity's
        // callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 广点通开屏广告
     */
    private void gdtAd() {
        // Passes 1 as the fetchDelay argument and uses this activity as the SplashADListener.
        fetchSplashAD(this, adsRl, mTvSkip, this, 1);
    }

    /**
     * 拉取并展示广点通开屏广告，已拉取过则不再重复拉取。
     *
     * @param activity      展示广告的activity
     * @param adContainer   展示广告的大容器
     * @param skipContainer 跳过按钮
     * @param listener      广告状态监听器
     * @param fetchDelay    拉取广告的超时时长
     */
    private void fetchSplashAD(Activity activity, ViewGroup adContainer, View skipContainer,
                               SplashADListener listener, int fetchDelay) {

        // Creates at most one SplashAD per activity, so a later gdtAd call (for example an error
        // followed by a timeout) does not fetch again.
        if (this.splashADScreen != null) {
            return;
        }

        String appId = MoreConstant.INSTANCE.getGDT_APPID();
        String placementId = MoreConstant.INSTANCE.getGDT_POSID();

        this.splashADScreen = new SplashAD(activity, appId, placementId, listener, fetchDelay);

        // Results arrive through this activity's SplashADListener methods, such as onADPresent,
        // onNoAD, onADClicked and onADDismissed.
        splashADScreen.fetchAndShowIn(adContainer);

    }

    //adType: 1圣迈，2广点通，3穿山甲
    public void csjAD() {
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this);

        // Must run before the AdSlot is built, because it can replace the code id and decides
        // mIsExpress.
        getExtraInfo();

        final DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        AdSlot adSlot = null;
        float expressWidth;
        float expressHeight;

        if (mIsExpress) {//模板广告
            // Express ads ask for the full app screen. The image size is the screen height minus
            // 80 dp; for example, on a 1080x2340 screen at density 3 the image size is 1080x2100.
            expressWidth = ScreenUtils.getAppScreenWidth();
            expressHeight = ScreenUtils.getAppScreenHeight();
            adSlot = new AdSlot.Builder()
                    .setCodeId(MoreConstant.INSTANCE.getCSJ_CODEID())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(screenWidth, screenHeight - SizeUtils.dp2px(80))
                    .setExpressViewAcceptedSize(expressWidth, expressHeight)
                    .build();
        } else {//原生广告
            // Native ads request a fixed 1080x1920 image.
            adSlot = new AdSlot.Builder()
                    .setCodeId(MoreConstant.INSTANCE.getCSJ_CODEID())
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .build();
        }

        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int i, String s) {
                // A failed or timed-out load falls back to the GDT path, which can itself fall
                // back to SmAd through onNoAD.
                gdtAd();
            }

            @Override
            public void onTimeout() {
                gdtAd();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                // A null ad returns without scheduling a jump.
                if (ttSplashAd == null) {
                    return;
                }
                View view = ttSplashAd.getSplashView();
                // The ad view is shown only while the activity is alive and the container exists;
                // otherwise the jump happens at once.
                if (view != null && adsRl != null && !isFinishing()) {
                    adsRl.removeAllViews();
                    adsRl.addView(view);
                } else {
                    callbacks.run();
                }
                //设置SplashView的交互监听器
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        // Clearing every pending jump leaves the next step to onResume, which
                        // jumps once the user returns because isClickAd is now true.
                        handler.removeCallbacksAndMessages(null);
                        isClickAd = true;
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdTracker(3, 1, 5);
                    }

                    @Override
                    public void onAdSkip() {
                        AdTracker(3, 1, 7);
                        callbacks.run();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // After a click the jump belongs to onResume, so the countdown ending does
                        // nothing here.
                        if (isClickAd) return;
                        callbacks.run();
                    }
                });
                //下载类广告
                if (ttSplashAd.getInteractionType() == 4) {
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        // Per-listener guard, so the toast, report and jump happen only on the
                        // first active-download callback.
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {

                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                showToast("下载中...");
                                AdTracker(3, 1, 10);
                                hasShow = true;
                                // The download continues in the background while the app jumps
                                // past the splash.
                                callbacks.run();
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载暂停...");
                            AdTracker(3, 1, 11);
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast("下载失败...");
                            AdTracker(3, 1, 12);
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            LogUtils.d(totalBytes, fileName, appName);
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            LogUtils.d(fileName, appName);
                        }
                    });
                }
            }
        }, AD_TIME_OUT);//超时3秒
    }

    /**
     * Reads two optional launch extras. A non-empty splash_rit replaces the stored CSJ code id,
     * and is_express defaults to false when absent.
     */
    private void getExtraInfo() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        String codeId = intent.getStringExtra("splash_rit");
        if (!TextUtils.isEmpty(codeId)) {
            MoreConstant.INSTANCE.setCSJ_CODEID(codeId);
        }
        mIsExpress = intent.getBooleanExtra("is_express", false);
    }

    /**
     * Shows the SplashFullScreenAD picture for the LOCK_START_SCREEN slot. With a picture, the
     * jump comes after 4 s; without one, it comes after getInitJump.
     */
    private void SmAd() {

        final SplashFullScreenAD splashFullScreenAD = new SplashFullScreenAD(this);
        final SplashADInfo splashAD = splashFullScreenAD.getSplashAD(ADConstant.INSTANCE.getLOCK_START_SCREEN());

        if (splashAD != null) {
            AdTracker(1, 1, 1);
            if (mTvSkip != null) {
                mTvSkip.setText("4s 跳过");
            }

            // The timer only updates the skip label; the jump itself is the separate 4000 ms post
            // on handler.
            mCountDownTimer = new MyCountDownTimer(4 * 1000, 1000);
            mCountDownTimer.start();
            handler.postDelayed(callbacks,
                    4 * 1000);
            ADConstant.INSTANCE.setIS_SCREEN(true);
            // The picture is decoded from a local file path provided by the ad info.
            imgSplash.setImageBitmap(BitmapFactory.decodeFile(splashAD.picLocalPath));
            imgSplash.setClickable(true);
            //上报展示
            splashFullScreenAD.sendSplashADShowLog(splashAD, container);
            imgSplash.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Any touch event marks the ad as clicked, so leaving and returning to the
                    // activity triggers the jump in onResume.
                    isClickAd = true;

                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            ClickX = event.getRawX();
                            ClickY = event.getRawY();
                            umb[0] = ClickX + "";
                            umb[1] = ClickY + "";
                            break;
                        case MotionEvent.ACTION_UP:
                            // Treats the gesture as a tap only when the finger moved less than 20
                            // px on both axes. For example, down at (100,200) and up at (110,215)
                            // counts as a tap, while up at (125,200) does not.
                            if (Math.abs(event.getRawX() - ClickX) < 20 && Math.abs(event.getRawY() - ClickY) < 20) {
                                umb[2] = event.getRawX() + "";
                                umb[3] = event.getRawY() + "";
                                // Reports the click to the SDK only once per activity, even after
                                // several taps.
                                if (!isClickedAD) {
                                    isClickedAD = true;
                                    splashFullScreenAD.clickSplashAD(splashAD, umb);
                                }

                            }
                            // This report is sent on every touch-up, whether or not the movement
                            // counted as a tap.
                            AdTracker(1, 1, 9);
                            break;
                    }
                    // Returning true consumes all touch events on the image.
                    return true;
                }
            });
        } else {
            // Marks that no screen ad is showing before the short fallback jump.
            ADConstant.INSTANCE.setIS_SCREEN(false);
            AdTracker(1, 1, 2);
            handler.postDelayed(callbacks,
                    getInitJump());
        }
    }

    /**
     * Requests the ad config with device, channel and app identifiers. Every outcome ends in one
     * message to handlerInitSplash, so the splash always continues from there.
     */
    private void initHttp() {

        AdHttpHolderUtils.getOderList("YOUR_APP_KEY", System.currentTimeMillis()
                , UtilsHelp.getDevicedId(this), DeviceUtils.getAndroidID()
                , MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), AppUtils.getAppVersionName(),
                AppUtils.getAppPackageName(), AppUtils.getAppName(), new AdHttpHolderUtils.OnApiResult() {
                    @Override
                    public void onResponse(String data) {
                        // Any parse exception, null bean or null data takes the same onFailure
                        // path, which turns ads off.
                        if (!TextUtils.isEmpty(data)) {
                            try {
                                HttpResultBean bean = new Gson().fromJson(data, HttpResultBean.class);
                                if (bean != null) {
                                    HttpResultBean.AdResult result = bean.getData();
                                    if (result != null) {
                                        SPStaticUtils.put("is_open_ad", result.getIsopenad());
                                        SPStaticUtils.put("Close_App_isOpen_ad", result.isCloseAppAdResult());
                                        List<HttpResultBean.Isoreder> oderList = result.getIsOreder();
                                        if (oderList != null && oderList.size() > 0) {
                                            // Only the first entry's sdktype is used as the ad
                                            // order.
                                            SPStaticUtils.put("is_ad_order", oderList.get(0).getSdktype());
                                            Message msg = new Message();
                                            msg.what = 1;
                                            handlerInitSplash.sendMessage(msg);
                                        } else {
                                            // With an empty order list, the ad order stored by an
                                            // earlier run stays in place, or getInt's default is
                                            // used.
                                            handlerInitSplash.sendEmptyMessage(1);
                                        }
                                    } else {
                                        onFailure("body error");
                                    }
                                } else {
                                    onFailure("body error");
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                onFailure("body error");
                            }
                        } else {
                            onFailure("body error");
                        }
                    }

                    // Stores both ad flags as false, so handlerInitSplash takes the no-ad delayed
                    // jump.
                    @Override
                    public void onFailure(String error) {
                        Log.d("mrs", "=================error===========");
                        SPStaticUtils.put("is_open_ad", false);
                        SPStaticUtils.put("Close_App_isOpen_ad", false);
                        Message msg = new Message();
                        msg.what = 2;
                        handlerInitSplash.sendMessage(msg);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from a started activity leads to the jump.
        if (resultCode == RESULT_OK) {
            callbacks.run();
        }
    }

    /**
     * After an ad click, returning jumps at once. Otherwise, a jump that onStop removed is posted
     * again with the full getInitJump delay rather than the remaining time; for example, a 4 s
     * SmAd jump interrupted at 1 s fires 600 ms after resuming.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isClickAd) callbacks.run();
        else if (jumpStopped) {
            jumpStopped = false;
            handler.postDelayed(callbacks, getInitJump());
        }
    }

    @Override
    protected void onStop() {
        // Drops a pending delayed jump while the activity is in the background; after an ad click,
        // onResume does the jump instead.
        // Only callbacks is posted to handler, so a message with what 0 is a pending jump.
        jumpStopped = handler.hasMessages(0);
        handler.removeCallbacks(callbacks);
        super.onStop();
    }

    /**
     * The single exit point for all paths. It shows the privacy dialog, and when the dialog
     * invokes the callback, it calls gotoMain (unless isAD is set) and then finish.
     */
    private Runnable callbacks = () -> CommonPrivacyPolicyDialog.Companion.show(this, new Function0<Unit>() {
        @Override
        public Unit invoke() {

            if (!isAD) gotoMain();

            finish();
            return null;
        }
    });

    /**
     * The GDT path falls back to the SmAd path when no ad is returned.
     */
    @Override
    public void onNoAD(AdError adError) {
        AdTracker(2, 1, 2);
        SmAd();
    }

    @Override
    public void onADPresent() {
        AdTracker(2, 1, 5);
        //广告展示后隐藏默认开屏图
        imgSplash.setVisibility(View.INVISIBLE);
    }

    /**
     * Cancels pending jumps and, when the ad's ext map has a non-empty clickUrl, opens it through
     * the /three/web route with the uri key.
     */
    @Override
    public void onADClicked() {
        AdTracker(2, 1, 9);
        isClickAd = true;
        handler.removeCallbacksAndMessages(null);
        String clickUrl = "";
        // getExt is called up to three times; the cast assumes the clickUrl value is a String.
        if (splashADScreen.getExt() != null
                && splashADScreen.getExt().containsKey("clickUrl")) {
            clickUrl = (String) splashADScreen.getExt().get("clickUrl");
        }
        if (!TextUtils.isEmpty(clickUrl)) {
            ARouter.getInstance().build("/three/web").withString("uri", clickUrl).navigation();
        }
    }

    /**
     * Rounds to the nearest second. For example, 2600 ms becomes 2.6, which rounds to 3, giving
     * "click jump 3".
     */
    @Override
    public void onADTick(long millisUntilFinished) {
        //广点通需要自己维护倒计时器
        mTvSkip.setText(String.format(SKIP_TEXT, Math.round(millisUntilFinished / 1000f)));
    }

    @Override
    public void onADExposure() {

    }

    /**
     * Clears pending jumps. After a click it returns and leaves the jump to onResume; otherwise it
     * jumps now.
     */
    @Override
    public void onADDismissed() {
        AdTracker(2, 1, 8);
        handler.removeCallbacksAndMessages(null);
        if (isClickAd) return;
        callbacks.run();
    }

    /**
     * Drives the SmAd skip label with 1 s ticks.
     */
    class MyCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    表示以「 毫秒为单位 」倒计时的总数
         *                          例如 millisInFuture = 1000 表示1秒
         * @param countDownInterval 表示 间隔 多少毫秒 调用一次 onTick 方法
         *                          例如: countDownInterval = 1000 ; 表示每 1000 毫秒调用一次 onTick ()
         */

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            mTvSkip.setText("0s 跳过");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 2950 ms shows "2s 跳过".
            mTvSkip.setText(millisUntilFinished / 1000 + "s 跳过");
        }
    }

    @Override
    public void onADLoaded(long expireTimestamp) {

    }

    /**
     * Keeps only a weak reference to the activity and does not override handleMessage, so it just
     * runs the posted callbacks Runnable.
     */
    static class SmHandler extends Handler {
        private WeakReference<Activity> weakReference;

        public SmHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }
    }

    private void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }


    /**
     * Configures the Hs and Ad SDKs only when the stored is_open_ad flag is true; otherwise it
     * does nothing.
     */
    public static void getAppSwitchConfig(Context context) {
        boolean isAD = SPStaticUtils.getBoolean("is_open_ad");
        if (isAD) {
            Hs.config(context, ADConstant.INSTANCE.getCONFIG_ID(), ADConstant.INSTANCE.getCONFIG_ID());
            Ad.configAD(context);
            Ad.initLockerAd(context, ADConstant.INSTANCE.getAPPID(), ADConstant.INSTANCE.getLOCK_START_SCREEN());
            Ad.prepareSplashAd(context, ADConstant.INSTANCE.getAPPID(), ADConstant.INSTANCE.getSTART_SCREEN());
        }
    }

    /**
     * Clears both SDKs and prints any exception instead of throwing it.
     */
    public static void clean(Context context) {
        try {
            Hs.clear(context);
            Ad.clear(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    ///广告上报
    //    adType: 1是圣迈，2是广点通，3是穿山甲
    public void AdTracker(int adType, int positionId, int actionType) {
        // Passes the ad type, position and action codes to AdHttpHolderUtils.report unchanged.
        AdHttpHolderUtils.report(adType, positionId, actionType);
    }

    /**
     * Override hook; the default true registers SplashActivityLifecycleCallBack in onCreate.
     */
    protected boolean isSuperBigAd() {
        return true;
    }

    /**
     * Override hook; returning true skips the config request in onCreate.
     */
    protected boolean isTest() {
        return false;
    }

    /**
     * Delay in milliseconds before the jump when no ad will show, and when replaying a jump in
     * onResume.
     */
    protected long getInitJump() {
        return 600;
    }

    /**
     * Tapping skip runs the jump immediately.
     */
    private View.OnClickListener mTvSkipOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            callbacks.run();
        }
    };
}
