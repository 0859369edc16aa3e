/*
 * Shows a full-screen dialog that offers a recommended background built from a list of three URLs.
 * Index 0 is the content image, index 2 is the button image, and index 1 is the image saved when
 * the button is tapped. The constructor records a show event. onCreate wires the close button,
 * which records a decline and dismisses, and the confirm button, which disables itself and calls
 * saveBg. saveBg downloads the image on an IO thread, stores its path and time in MMKV, posts the
 * path to the background LiveData and dismisses on success.
 */
package com.jalbedor.smclass.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.jalbedor.module.base.utils.MMKVUtils;
import com.jalbedor.module.base.utils.TagUtils;
import com.jalbedor.module.three.utils.ApiUtils;
import com.jalbedor.smclass.R;
import com.jalbedor.smclass.live.MoreLive;
import com.jalbedor.smclass.ui.bg.BGActivity;
import com.xuexiang.xui.widget.dialog.BaseDialog;
import com.xuexiang.xui.widget.toast.XToast;

import java.io.File;
import java.util.List;

public class LoadRecommendedDialog extends BaseDialog {
    ImageView recommended_close;

    ImageView recommended_cont;
    ImageView recommended_btn;
    ImageView recom_loading;
    private List<String> result;

    public LoadRecommendedDialog(Activity activity, List<String> result1) {
        super(activity, R.layout.class_dialog_recommended);
        // Lists of any other size leave result null, so onCreate loads no images and saveBg
        // finishes at once, which leads straight to dismiss.
        if (result1.size() == 3) {
            result = result1;
        }
        TagUtils.INSTANCE.tryUp("hart_bg_show");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the window to the screen's full width and height in pixels, so the layout covers
        // the whole screen.
        getWindow().setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
        recommended_close = findViewById(R.id.recommended_close);
        recommended_cont = findViewById(R.id.recommended_cont);
        recommended_btn = findViewById(R.id.recommended_btn);
        recom_loading = findViewById(R.id.recom_loading);
        recommended_close.setOnClickListener(v -> {
            TagUtils.INSTANCE.tryUp("hart_bg_show_no");
            dismiss();
        });
        recommended_btn.setOnClickListener(v -> {
            // Disabling the button stops a second tap from starting another save while one is
            // running; only onFail enables it again.
            v.setEnabled(false);
            saveBg();
            TagUtils.INSTANCE.tryUp("hart_bg_show_ok");
        });
        if (result != null) {
            Glide.with(recommended_cont).load(result.get(0)).into(recommended_cont);
            Glide.with(recommended_btn).load(result.get(2)).into(recommended_btn);
        }
        // The loading animation loads whether or not result is set, so it shows even when there
        // are no images.
        Glide.with(recom_loading).load(com.jalbedor.module.base.R.raw.base_loading).into(recom_loading);

    }

    private void saveBg() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                if (result == null)
                    return null;
                // Naming the file with the MD5 hex of the URL maps the same URL to the same file.
                // If that file already exists, nothing is downloaded, no preference is written and
                // no value is posted; the dialog simply closes.
                String ps = EncryptUtils.encryptMD5ToString(result.get(1));
                File file = new File(BGActivity.Companion.getBG_PATH(), ps + ".png");
                if (!file.exists()) {
                    ApiUtils.download(result.get(1), file);
                    MMKVUtils.INSTANCE.put("BG_PATH", file.getAbsolutePath());
                    MMKVUtils.INSTANCE.put("BG_PATH_TIME", System.currentTimeMillis());
                    // postValue is used because this runs on the IO thread, not the main thread.
                    MoreLive.INSTANCE.getBgLive().postValue(file.getAbsolutePath());
                }
                return null;
            }

            @Override
            public void onSuccess(@Nullable Object result) {
                dismiss();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                // The button and toast are updated through the top activity's UI thread; if there
                // is no top activity, the button stays disabled.
                Activity topActivity = ActivityUtils.getTopActivity();
                if (topActivity == null)
                    return;
                topActivity.runOnUiThread(() -> {
                    recommended_btn.setEnabled(true);
                    XToast.warning(topActivity, "保存失败，请重试").show();
                });

            }
        });
    }

}
