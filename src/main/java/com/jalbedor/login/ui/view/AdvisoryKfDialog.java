/*
 * Shows a customer-service contact popup that lets the user copy the service account ID or save
 * the QR-code panel to the gallery. showDialog builds a separate Dialog from the layout and shows
 * exactly one of two panels: the ID panel when mKfCode is non-empty, otherwise the QR-code panel.
 * The download icon runs checkPermission, which either saves at once or asks for storage
 * permission and saves on grant. saveView renders wxCode_menu, which is bound only in showDialog,
 * so showDialog has to run first.
 */
package com.jalbedor.login.ui.view;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalbedor.lib.R;
import com.jalbedor.module.base.utils.ImageUtils;
import com.jalbedor.login.ui.utils.RequestPermissionUtil;

import java.io.File;

public class AdvisoryKfDialog extends Dialog {
    private View dialogView;
    private RelativeLayout ll_up;
    private Dialog dialog;
    private RelativeLayout wechat_menu;
    private RelativeLayout wxCode_menu;
    private Button phone_btn;
    private Button fzwechat_btn;
    private Button fzqq_btn;
    private ImageView colse_img;
    private String mKfCode;
    private TextView title_text;
    private TextView kf_code_text;
    private ImageView iv_login_download;
    Context mContext;

    /**
     * The context is kept for permission checks and file paths. checkPermission casts it to
     * Activity when requesting permissions, so on that path it has to be an Activity.
     */
    public AdvisoryKfDialog(Context context, String mKfCode) {
        super(context);
        this.mKfCode = mKfCode;
        this.mContext=context;
    }

    /**
     * Same value as the Android layout constant WRAP_CONTENT; it sizes the popup window to its
     * content.
     */
    public static final int WRAP_CONTENT = -2;


    public void showDialog(final Activity activity) {
        // The visible popup is this inner Dialog with its own style, not the AdvisoryKfDialog
        // instance itself. Each call builds a fresh one and rebinds every view field.
        dialog = new Dialog(activity, R.style.custom_dialog_sdk);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_advisory_layout_sdk, null);
        ll_up = dialogView.findViewById(R.id.ll_up);
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        wechat_menu = dialog.findViewById(R.id.wechat_menu);
        wxCode_menu = dialog.findViewById(R.id.wxCode_menu);
        colse_img = dialog.findViewById(R.id.colse_img);
        fzqq_btn = dialog.findViewById(R.id.fzqq_btn);
        fzwechat_btn = dialog.findViewById(R.id.fzwechat_btn);
        phone_btn = dialog.findViewById(R.id.phone_btn);
        title_text = dialog.findViewById(R.id.title_text);
        kf_code_text = dialog.findViewById(R.id.kf_code_text);
        iv_login_download = dialog.findViewById(R.id.iv_login_download);
        // Centres the window, sizes it to its content and dims the activity behind it.
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.gravity = Gravity.CENTER;
            lp.width = WRAP_CONTENT;
            lp.height = WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // With a service ID, the ID panel is shown and the QR panel hidden. With a null or empty
        // ID, the QR panel is shown instead, and kf_code_text is left unset.
        if (!TextUtils.isEmpty(mKfCode)) {
            kf_code_text.setText("客服号: " + mKfCode);
            wechat_menu.setVisibility(View.VISIBLE);
            wxCode_menu.setVisibility(View.GONE);
            title_text.setText("您可以通过搜索微信号添加客服");
        } else {
            wechat_menu.setVisibility(View.GONE);
            wxCode_menu.setVisibility(View.VISIBLE);
            title_text.setText("添加微信客服");
        }

        dialog.show();
        colse_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        // Copies mKfCode unchanged to the clipboard. The button sits in the ID panel, which is
        // only visible when mKfCode is non-empty.
        fzwechat_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                cmb.setText(mKfCode);
                ToastUtils.showShort("复制成功");
            }
        });
        // Saving the QR panel always goes through the permission check first.
        iv_login_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermission();
            }
        });

    }

    /**
     * Reads the display width in pixels from the given context's resource display metrics.
     */
    private int getScreenPixelsWidth(Context activity) {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        return width;
    }
    public void checkPermission() {

        // Both checks query PackageManager for the app's own package. Each result is folded to 1
        // for granted and 0 otherwise, and saving proceeds only when both are 1.
        int storagePermission = 0;
        int filePermission = 0;

        PackageManager pm = mContext.getPackageManager();
        storagePermission = pm.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, mContext.getPackageName());
        filePermission = pm.checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, mContext.getPackageName());

        storagePermission = storagePermission == PackageManager.PERMISSION_GRANTED ? 1 : 0;
        filePermission = filePermission == PackageManager.PERMISSION_GRANTED ? 1 : 0;


        if (storagePermission != 0 && filePermission != 0) {
            saveView();
        } else {
            // If either permission is missing, an explanation dialog offers to request both
            // storage permissions with request code 2. A grant saves the image, a denial shows a
            // short toast, and Cancel does nothing.
            new AlertDialog.Builder(getContext())
                    .setTitle("需要存储权限")
                    .setMessage("该权限用于访问或者存储设备上的照片，用来保存二维码。")
                    .setPositiveButton("授予权限", (dialog, which) -> {
                        //请求权限
                        new RequestPermissionUtil().requestPermissions((Activity) mContext, new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                        }, 2, new RequestPermissionUtil.OnHzhPermissionListener() {
                            @Override
                            public void onHzhPermissionGrantedListener(int requestCode, String[] permissions) {
                                saveView();
                            }

                            @Override
                            public void onHzhPermissionDenitedListener(int requestCode, String[] permissions) {
                                Toast.makeText(mContext,"权限获取失败",Toast.LENGTH_SHORT).show();

                            }
                        });
                    })
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .show();
        }
    }

    /**
     * Saves the QR code area as a rounded image to the gallery.
     */
    final void saveView(){
        // The bitmap is taken from wxCode_menu as currently laid out, then passed through
        // bitmapRadius with 5 dp converted to pixels by SizeUtils.
        Bitmap bitmap= ImageUtils.view2Bitmap(wxCode_menu,0);
        bitmap =ImageUtils.bitmapRadius(bitmap,5,SizeUtils.dp2px(5),true);
        // The file name is save_temp followed by the millisecond clock and .PNG, so saves made in
        // different milliseconds get distinct names in the external cache directory.
        File cacheFile = new File(mContext.getExternalCacheDir(), "save_temp" + System.currentTimeMillis() +".PNG");
        ImageUtils.saveImageToGallery(getContext(),bitmap, cacheFile);
        ToastUtils.showShort("保存成功");

    }
}
