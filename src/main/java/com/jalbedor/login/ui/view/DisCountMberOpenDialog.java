/*
 * Shows a discount-membership offer popup whose texts, buttons and extra content the caller fills
 * in. showDialog builds and shows a separate Dialog and binds its views into fields. The fluent
 * setters then write to those fields and return this for chaining. The views are assigned only in
 * showDialog, so every setter and cloaseDialog must be called after it; before that the fields are
 * still null.
 */
package com.jalbedor.login.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jalbedor.lib.R;

public class DisCountMberOpenDialog extends Dialog {
    private View dialogView;
    private RelativeLayout ll_up;
    private Dialog dialog;
    private FrameLayout message_ad_menu;
    private Button leave_btn;
    private Button buy_vip_dialog_btn;
    private Button immediateuse_btn;
    private ImageView colse_img;
    private TextView title_money_text;
    private TextView title_slogan_text;
    private TextView title_slogan_text_bottom;
    private Activity mContext;

    /**
     * Only the Dialog base is initialised; the activity and views are captured later in
     * showDialog.
     */
    public DisCountMberOpenDialog(@NonNull Context context) {
        super(context);
    }

    public static final int WRAP_CONTENT = -2;


    public void showDialog(final Activity activity) {
        mContext = activity;
        // Each call creates a fresh inner Dialog and replaces the stored views, so setters and
        // cloaseDialog act on the most recently shown popup.
        dialog = new Dialog(activity, R.style.custom_dialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_opendismber_layout, null);
        ll_up = dialogView.findViewById(R.id.ll_up);
        dialog.setContentView(dialogView);
        // Touching outside does not close it, but the back key and the close icon do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        colse_img = dialog.findViewById(R.id.colse_img);
        immediateuse_btn = dialog.findViewById(R.id.immediateuse_btn);
        buy_vip_dialog_btn = dialog.findViewById(R.id.buy_vip_dialog_btn);
        title_money_text = dialog.findViewById(R.id.title_money_text);
        title_slogan_text = dialog.findViewById(R.id.title_slogan_text);
        title_slogan_text_bottom = dialog.findViewById(R.id.title_slogan_text_bottom);
        message_ad_menu = dialog.findViewById(R.id.message_ad_menu);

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
        dialog.show();
        colse_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private int getScreenPixelsWidth(Context activity) {

        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        int width = dm.widthPixels;

        return width;
    }

    /**
     * The popup stays open after a tap unless the supplied listener calls cloaseDialog.
     */
    public DisCountMberOpenDialog setImmediateuse_btn(View.OnClickListener clickListener) {
        immediateuse_btn.setOnClickListener(clickListener);
        return this;

    }

    public DisCountMberOpenDialog setbuy_vip(View.OnClickListener clickListener) {
        buy_vip_dialog_btn.setOnClickListener(clickListener);
        return this;

    }

    /**
     * Each text setter writes to a view bound in showDialog and returns this, e.g.
     * setDisMebrMoney(a).setTitileSloganText(b).
     */
    public DisCountMberOpenDialog setDisMebrMoney(CharSequence CharSequence) {
        title_money_text.setText(CharSequence);
        return this;
    }

    public DisCountMberOpenDialog setTitileSloganText(CharSequence CharSequence) {
        title_slogan_text.setText(CharSequence);
        return this;
    }

    public DisCountMberOpenDialog setTitileSloganBottomText(CharSequence CharSequence) {
        title_slogan_text_bottom.setText(CharSequence);
        return this;
    }

    /**
     * Appends the view to message_ad_menu; Android's addView throws if the view already has a
     * parent.
     */
    public DisCountMberOpenDialog addViewToFrameLayout(View View) {
        message_ad_menu.addView(View);
        return this;
    }

    /**
     * Dismisses the inner popup built by the latest showDialog.
     */
    public void cloaseDialog() {
        dialog.dismiss();
    }

}
