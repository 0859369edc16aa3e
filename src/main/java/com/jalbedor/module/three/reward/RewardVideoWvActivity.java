/*
 * Plays a locally stored video with an optional tappable banner, and lets the user leave only
 * through a button that appears after a delay. Three strings read from SPUtils drive it: the video
 * file path, an optional banner image URL, and a link that the banner opens. onCreate inflates the
 * layout, binds the views in initView and only then wires playback, the banner and the timer in
 * initData, so initView must run first or the fields used there are null.
 */
package com.jalbedor.module.three.reward;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.jalbedor.module.three.R;

public class RewardVideoWvActivity extends AppCompatActivity {
    private VideoView main_video;
    private RelativeLayout webview_main;
    private String DPlineStr;
    private String videoPath;
    private String banner2;
    private ImageView banner_img;
    private Button buttons_menu;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webagment_video);
        initView();
        initData();
    }


    protected void initView() {
        webview_main = findViewById(R.id.webview_video_main);
        banner_img = findViewById(R.id.banner_img);
        buttons_menu = findViewById(R.id.buttons_menu);
        main_video = findViewById(R.id.main_video);
    }

    protected void initData() {

        // Values are read once per launch; SPUtils.getString(key) falls back to an empty string
        // for a missing key, which is why the checks below test emptiness rather than null.
        videoPath = SPUtils.getInstance().getString("videoPath");
        DPlineStr = SPUtils.getInstance().getString("dplink");
        banner2 = SPUtils.getInstance().getString("banner2");

        if (!TextUtils.isEmpty(banner2)) {
            Glide.with(this).load(banner2).into(banner_img);
        }
        // The stored value is treated as a filesystem path, turned into a file URI, and playback
        // starts at once.
        main_video.setVideoPath("file:///" + videoPath);
        main_video.start();
        banner_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no stored link a tap does nothing.
                if (TextUtils.isEmpty(DPlineStr)) {
                    return;
                }
                Intent intent = new Intent();
                // A generic VIEW intent is used, so any installed app that handles the link's
                // scheme or host receives it.
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse(DPlineStr);
                intent.setData(content_url);
                startActivity(intent);
            }
        });
        // Handler() binds to the main looper here, so the button becomes visible on the UI thread
        // 13000 ms (13 s) after initData runs.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                buttons_menu.setVisibility(View.VISIBLE);
            }
        }, 13000);

        // This is the only way out, because onBackPressed is overridden to do nothing.
        buttons_menu.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // back is disabled while the video plays
    }


}
