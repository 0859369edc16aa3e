/*
 * Shows a second privacy-consent dialog that fills the screen width and cannot be closed by back
 * press or an outside tap. Its text holds tappable agreement links, and its two buttons report the
 * user's choice through OnClick and then dismiss the dialog. onCreate inflates the layout, fills
 * the hint and body texts with ClickableSpan links, and adjusts the buttons by analytics channel.
 * MyClickableSpanBottom opens a policy page chosen by its text. MyClickableSpan replaces this
 * dialog with a CommonPrivacyPolicyDialog whose answers go to the same OnClick, and an agree there
 * also sends a report and stores a flag.
 */
package com.jalbedor.baselibrary.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.AppUtils;
import com.jalbedor.baselibrary.utils.CommonUtils;
import com.jalbedor.lib.R;
import com.jalbedor.module.three.dialog.CommonPrivacyPolicyDialog;
import com.jalbedor.module.three.utils.ApiUtils;
import com.umeng.analytics.AnalyticsConfig;

public class CommonPrivacyPolicySecondaryDialog extends Dialog implements DialogInterface.OnCancelListener {

    private Context mContext;
    private String mUserTag = "sm";

    OnClick onClick;
    private Window window;

    private CheckBox BBox6;
    private TextView tv_hint;

    /**
     * Read only by onCancel: while it is false, a cancel is reported as a left click.
     */
    private boolean isClick = false;
    private CommonPrivacyPolicyDialog commonPrivacyPolicyDialog;

    /**
     * Delegates with the tag "sm", the same value the field starts with.
     */
    public CommonPrivacyPolicySecondaryDialog(Context context, OnClick onClick) {
        this(context, "sm", onClick);
    }

    public CommonPrivacyPolicySecondaryDialog(Context context, String userTag, OnClick onClick) {
        super(context, R.style.custom_smSDK_dialog);
        mContext = context;
        mUserTag = userTag;
        this.onClick = onClick;

        // The dialog listens to its own cancel so onCancel can pass the cancel on to OnClick.
        setOnCancelListener(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        window = getWindow();
        View view = android.view.View.inflate(mContext, R.layout.smbase_dialog_privacy_secondary_policy, null);
        setContentView(view);
        // Width is stretched to the screen while height wraps the content, and setAttributes is
        // what applies the change to the window.
        WindowManager.LayoutParams parms = window.getAttributes();
        parms.width = WindowManager.LayoutParams.MATCH_PARENT;
        parms.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(parms);
        // Back press and outside taps are both disabled, so the buttons and links are the ways
        // out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);



        Button bt_lefttwo = (Button) view.findViewById(R.id.bt_lefttwo);
        Button bt_righttwo = (Button) view.findViewById(R.id.bt_righttwo);
        TextView tv_privacyContent = (TextView) view.findViewById(R.id.tv_privacy_content);
        BBox6 = (CheckBox) view.findViewById(R.id.BBox6);
        tv_hint = (TextView) view.findViewById(R.id.tv_hint);
        SpannableString span1 = new SpannableString("《用户协议》");//设置内容
        SpannableString span2 = new SpannableString("《隐私政策》");
        MyClickableSpanBottom myClickableSpanBottom1 = new MyClickableSpanBottom("《用户协议》",mContext);
        MyClickableSpanBottom myClickableSpanBottom2 = new MyClickableSpanBottom("《隐私政策》",mContext);
        // End index 6 covers the whole string: 《用户协议》 is two brackets plus four characters, six
        // chars in all.
        span1.setSpan(myClickableSpanBottom1,0,6,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span2.setSpan(myClickableSpanBottom2,0,6,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // The hint reads 阅读《用户协议》和《隐私政策》, and both bracketed parts are links.
        tv_hint.setText("阅读");
        tv_hint.append(span1);//展示span内容
        tv_hint.append("和");
        tv_hint.append(span2);//展示span内容
        // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive
        // taps.
        tv_hint.setMovementMethod(LinkMovementMethod.getInstance());

        // The channel comes from the analytics configuration, and an empty channel leaves both
        // buttons as the layout defines them. For "yingyongbao" the left button is made visible
        // and the right button gets 20 px of left padding. Any other nonempty channel clears the
        // right button's padding.
        String channel = AnalyticsConfig.getChannel(mContext);
        if (!TextUtils.isEmpty(channel)) {
            if ("yingyongbao".equals(channel)) {
                bt_lefttwo.setVisibility(View.VISIBLE);
                bt_righttwo.setPadding(20, 0, 0, 0);
            } else {
                bt_righttwo.setPadding(0, 0, 0, 0);
            }
        }

        SpannableString span3 = new SpannableString("《个人信息保护》");//设置内容
        SpannableString span4 = new SpannableString("《隐私政策》");
        MyClickableSpan myClickableSpan3 = new MyClickableSpan("《个人信息保护》",mContext);
        MyClickableSpan myClickableSpan4 = new MyClickableSpan("《隐私政策》",mContext);
        // 《个人信息保护》 is eight chars, hence end 8, while 《隐私政策》 uses 6.
        span3.setSpan(myClickableSpan3,0,8,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        span4.setSpan(myClickableSpan4,0,6,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // The body wraps the app name into the consent sentence, and only span3 is appended as a
        // link.
        tv_privacyContent.setText("进入"+ AppUtils.getAppName()+"App前,需先同意");
        tv_privacyContent.append(span3);//展示span内容
        tv_privacyContent.append("指引,否则将退出应用");
        tv_privacyContent.setMovementMethod(LinkMovementMethod.getInstance());


        // Each button notifies the listener before dismissing, so the callback runs while the
        // dialog is still showing.
        bt_lefttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null) {
                    onClick.onLeftClick();
                }
                dismiss();
            }
        });
        bt_righttwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClick != null){
                    onClick.onRight();
                }
                dismiss();
            }
        });

        // Returning true consumes the long press, so the body text offers no long-press action.
        tv_privacyContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });
    }


    /**
     * Back press and outside touch are disabled, so this runs when cancel() is called, and while
     * isClick is false it counts as a left click.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        if (!isClick)
        if (onClick != null){
            onClick.onLeftClick();
        }
    }

    /**
     * onLeftClick receives the left button, a cancel, or a decline in the follow-up dialog.
     * onRight receives the right button or an agree there.
     */
    public interface OnClick {
        void onLeftClick();
        void onRight();
    }


    //第一步创建ClickableSpan对象
    public class MyClickableSpanBottom extends ClickableSpan {

        String str ;
        Context context;
        public MyClickableSpanBottom(String str , Context context){
            this.str = str;
            this.context = context;
        }

        /**
         * Only the colour is set, because super is not called, so ClickableSpan's default
         * underline is not drawn.
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#3774F9"));;       //设置文字颜色
        }

        /**
         * Routes by substring: text containing 用户协议 opens that page, text containing 隐私政策 opens
         * the policy page, and anything else is only logged.
         */
        @Override
        public void onClick(View widget) {
            if (str.contains("用户协议")) {
                CommonUtils.startPrivacyActivity(context, "用户协议");
                Log.i("devtest", "privacytest111+"+str);

            } else if (str.contains("隐私政策")) {
                CommonUtils.startPrivacyActivity(context, "隐私政策");
                Log.i("devtest", "privacytest222+"+str);
            }else {
                Log.i("devtest", "privacytest333+"+str);
            }
        }
    }

    //第一步创建ClickableSpan对象
    public class MyClickableSpan extends ClickableSpan {

        String str ;
        Context context;
        public MyClickableSpan(String str , Context context){
            this.str = str;
            this.context = context;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#3774F9"));        //设置文字颜色
        }

        /**
         * Shows the follow-up dialog and then dismisses this one, which is the outer dialog since
         * ClickableSpan has no dismiss.
         */
        @Override
        public void onClick(View widget) {
             new CommonPrivacyPolicyDialog(context, new CommonPrivacyPolicyDialog.OnClick() {
                 @Override
                 public void onLeftClick() {
                     if (onClick != null) {
                         onClick.onLeftClick();
                     }
                 }

                 @Override
                 public void onRight() {
                     Log.d("mrs","=======onRight11111=======");
                     // On agree, the event is reported and true is stored under the first-show key
                     // before onRight is forwarded.
                     ApiUtils.reportprivacyopup("PRIVACYPOPUPRAGREE");
                     SPStaticUtils.put("KEY_IS_SHOW_PRIVACYDIALOGISFRIST",true);
                     if (onClick != null) {
                         onClick.onRight();
                     }
                 }
             }).show();
            dismiss();
        }
    }

}
