/*
 * Shows a popup offering a VIP purchase to a user about to leave. It lists privileges from a
 * caller-supplied list, and the caller sets the coupon texts. The constructor stores the list.
 * showDialog builds a separate Dialog, binds its views and attaches a vertical RecyclerView with
 * PrerogativeVipAdapter over that list. The chained setters write into views bound by showDialog,
 * so they and cloaseDialog must follow it.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbedor.lib.R;
import com.jalbedor.login.ui.adapter.PrerogativeVipAdapter;
import com.jalbedor.login.ui.bean.PrerogativeBean;

import java.util.ArrayList;
import java.util.List;

public class GiveUpVipDialog extends Dialog {
    private View dialogView;
    private RelativeLayout ll_up;
    private Dialog dialog;
    private FrameLayout message_ad_menu;
    private Button phone_btn;
    private Button fzwechat_btn;
    private Button fzqq_btn;
    private Button leave_btn;
    private Button buy_vip_dialog_btn;
    private ImageView colse_img;
    private TextView title_text;
    private TextView dtcoupon_money;
    private TextView dtcoupon_time;
    private TextView dtcoupon_tickemoney;
    private RecyclerView recycler_prerogativeview;
    private List<PrerogativeBean.Prerogative> prerogativeBeans = new ArrayList<>();
    private String kfCode;
    /**
     * Holds the caller's list reference, which showDialog hands unchanged to the adapter.
     */
    private List<PrerogativeBean.Prerogative> mPrices = new ArrayList<>();
    private Activity mContext;

    /**
     * The caller's list replaces the default empty list; showDialog lists it in
     * recycler_prerogativeview.
     */
    public GiveUpVipDialog(Context context, List<PrerogativeBean.Prerogative> mPrices) {
        super(context);
        this.mPrices = mPrices;

    }

    public static final int WRAP_CONTENT = -2;


    public void showDialog(final Activity activity) {
        mContext = activity;
        // A fresh inner Dialog is built on each call. The caller holds this instance, but the
        // window shown is the inner one, and every view field is rebound to it.
        dialog = new Dialog(activity, R.style.custom_dialog);
        dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_giveup_layout_sdk, null);
        ll_up = dialogView.findViewById(R.id.ll_up);
        dialog.setContentView(dialogView);
        // Outside taps, the back key and the close icon all dismiss the popup.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        colse_img = dialog.findViewById(R.id.colse_img);
        fzqq_btn = dialog.findViewById(R.id.fzqq_btn);
        fzwechat_btn = dialog.findViewById(R.id.fzwechat_btn);
        dtcoupon_money = dialog.findViewById(R.id.dtcoupon_money);
        dtcoupon_time = dialog.findViewById(R.id.dtcoupon_time);
        message_ad_menu = dialog.findViewById(R.id.message_ad_menu);
        dtcoupon_tickemoney = dialog.findViewById(R.id.dtcoupon_tickemoney);
        phone_btn = dialog.findViewById(R.id.phone_btn);
        title_text = dialog.findViewById(R.id.title_text);
        leave_btn = dialog.findViewById(R.id.leave_btn);
        buy_vip_dialog_btn = dialog.findViewById(R.id.buy_vip_dialog_btn);
        recycler_prerogativeview = dialog.findViewById(R.id.recycler_prerogativeview);
        // The adapter is created once per showDialog and receives mPrices as it stands at that
        // moment.
        recycler_prerogativeview.setLayoutManager(new LinearLayoutManager(activity));
        recycler_prerogativeview.setAdapter(new PrerogativeVipAdapter(activity, mPrices));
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
     * Neither the leave nor the buy button closes the popup by itself; the supplied listener has
     * to call cloaseDialog for that.
     */
    public GiveUpVipDialog setOnleave_btn(View.OnClickListener clickListener) {
        leave_btn.setOnClickListener(clickListener);
        return this;
    }

    public GiveUpVipDialog setbuy_vip(View.OnClickListener clickListener) {
        buy_vip_dialog_btn.setOnClickListener(clickListener);
        return this;
    }

    /**
     * Each text setter writes to a view bound in showDialog and returns this, so calls chain, e.g.
     * setTitleText(a).setDtcoupon_Money(b).
     */
    public GiveUpVipDialog setTitleText(CharSequence CharSequence) {
        title_text.setText(CharSequence);
        return this;

    }

    public GiveUpVipDialog setDtcoupon_Money(CharSequence CharSequence) {
        dtcoupon_money.setText(CharSequence);
        return this;
    }

    public GiveUpVipDialog setDtcoupon_Time(CharSequence CharSequence) {
        dtcoupon_time.setText(CharSequence);
        return this;
    }

    public GiveUpVipDialog setDtcoupon_tickeMoney(CharSequence CharSequence) {
        dtcoupon_tickemoney.setText(CharSequence);
        return this;
    }

    /**
     * Appends the view to message_ad_menu; Android's addView throws if the view already has a
     * parent.
     */
    public GiveUpVipDialog addViewToFrameLayout(View View) {
        message_ad_menu.addView(View);
        return this;
    }
    /**
     * Dismisses the inner popup built by the latest showDialog.
     */
    public  void cloaseDialog(){
        dialog.dismiss();
    }

}
