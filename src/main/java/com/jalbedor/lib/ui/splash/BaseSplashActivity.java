package com.jalbedor.lib.ui.splash;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.jalbedor.lib.R;
import com.jalbedor.lib.ad.AdManager;
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog;

import kotlin.Unit;

/**
 * The launch screen. Until the user has accepted the privacy policy (CommonPrivacyPolicyDialog.show)
 * it starts nothing; declining twice closes the app. Then it runs startAction, shows the CSJ splash
 * ad when ads are on and leaves through gotoMain. Opened with "isAd" (after a mini-program, or
 * coming back to the app) it only shows the ad and closes.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {
    private static final int AD_TIME_OUT = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable jump = this::next;
    private boolean isAd;
    private boolean adClicked;

    protected abstract void gotoMain();

    protected abstract void startAction();

    protected abstract void initSDK();

    /** Wait in ms before leaving when no splash ad is shown. */
    protected long getInitJump() {
        return 600;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.three_activity_splash);
        isAd = getIntent().getBooleanExtra("isAd", false);
        // Before consent the app's start-up set nothing up, so the SDKs come up here once the
        // user agrees; later launches had them set up with the app.
        boolean agreed = SPStaticUtils.getBoolean(CommonPrivacyPolicyDialog.KEY, false);
        CommonPrivacyPolicyDialog.Companion.show(this, () -> {
            if (!agreed) initSDK();
            start();
            return Unit.INSTANCE;
        });
    }

    protected void initView() {
        ((TextView) findViewById(R.id.appname_text)).setText(AppUtils.getAppName());
        findViewById(R.id.skipButton).setOnClickListener(v -> next());
        if (getIntent().getBooleanExtra("noBg", false)) {
            findViewById(R.id.start_img).setVisibility(View.INVISIBLE);
        }
    }

    private void start() {
        startAction();
        if (SPStaticUtils.getBoolean("is_open_ad") && !AdManager.isAdFree()) {
            loadAd();
        } else {
            handler.postDelayed(jump, getInitJump());
        }
    }

    private void loadAd() {
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(ADConstant.CSJ_SPLASH_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight())
                .build();
        TTAdManagerHolder.get().createAdNative(this).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                next();
            }

            @Override
            public void onTimeout() {
                next();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                View view = ad == null ? null : ad.getSplashView();
                if (view == null || isFinishing()) {
                    next();
                    return;
                }
                ViewGroup box = findViewById(R.id.adsRl);
                box.removeAllViews();
                box.addView(view);
                ad.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        adClicked = true;
                        AdHttpHolderUtils.report(3, 1, 9);
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        AdHttpHolderUtils.report(3, 1, 5);
                    }

                    @Override
                    public void onAdSkip() {
                        next();
                    }

                    @Override
                    public void onAdTimeOver() {
                        // After a click, coming back (onResume) leaves instead.
                        if (!adClicked) next();
                    }
                });
            }
        }, AD_TIME_OUT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adClicked) next();
    }

    /** Leaves the splash once: to the main screen, unless it was opened only for the ad. */
    private void next() {
        handler.removeCallbacks(jump);
        if (isFinishing()) return;
        if (!isAd) gotoMain();
        finish();
    }
}
