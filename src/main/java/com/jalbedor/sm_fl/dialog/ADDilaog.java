/*
 * Shows a cancelable confirmation dialog warning that coins are still unclaimed, with the coin
 * figure drawn in a highlight color. The left button reports an exit tag and calls onLeftClick.
 * The right button reports a stay tag and calls onRight, and both buttons then dismiss the dialog.
 * show() fixes the window width at 325 dp on a transparent background and reports that the dialog
 * appeared. onDestory drops the held references, so call it only once the dialog is no longer in
 * use.
 */
package com.jalbedor.sm_fl.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.jalbedor.module.base.utils.TagUtils;
import com.jalbedor.sm_fl.R;
import com.jalbedor.sm_fl.banner.CSJBANNERUtils;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ADDilaog extends Dialog {

    private Context mContext;
    private OnClick onClick;
    private FrameLayout layout1, layout_2;
    TTAdNative mTTAdNative;
    private String coinNum; //带回的积分数额
    private int type;
    private int stringType;

    public interface OnClick {
        void onLeftClick();

        void onRight();
    }

    /**
     * coinNum must not be null, because onCreate takes its length to place the color span; type is
     * kept for onDestory.
     */
    public ADDilaog(Context context, String coinNum, int type, OnClick onClick) {
        super(context, R.style.custom_dialog);
        this.mContext = context;
        this.onClick = onClick;
        this.type = type;
        this.coinNum = coinNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置自定义Dialog的界面
        View view = View.inflate(mContext, R.layout.dialog_ad, null);
        setContentView(view);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        //获取布局控件
        TextView bt_left = view.findViewById(R.id.bt_left);
        TextView bt_right = view.findViewById(R.id.bt_right);
        TextView content = view.findViewById(R.id.content);
        layout1 = view.findViewById(R.id.container);
        LinearLayout llType1 = view.findViewById(R.id.ll_type_1);
        llType1.setVisibility(View.VISIBLE); //展示要展示的布局

        //获取控件数据
        SpannableString spanStr = new SpannableString("您还有" + coinNum + "金币待领取，确定要放弃领取吗？");
        //需要变色的内容
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#F86040"));
        //设置颜色
        spanStr.setSpan(colorSpan, 3, coinNum.length() + 3, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The span starts at 3, the length of the fixed prefix 您还有, and ends after coinNum; for
        // coinNum "120" it colors indices 3 to 6, which are exactly the digits.
        content.setText(spanStr);

        //退出按钮
        bt_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagUtils.INSTANCE.tryUp("btn_exit");
                onClick.onLeftClick();
                dismiss();
            }
        });

        //留下按钮
        bt_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TagUtils.INSTANCE.tryUp("btn_stay");
                onClick.onRight();
                dismiss();
            }
        });
        // From here on type is 3, and onDestory destroys the shared banner only when type equals
        // 2.
        type = 3;
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The fixed width of 325 dp is converted to pixels for the screen in use.
        params.width = AutoSizeUtils.dp2px(getContext(), 325);
        getWindow().setAttributes(params);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE |
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TagUtils.INSTANCE.tryUp("btn_exited_dialog");
        Log.d("mtta", SPStaticUtils.getInt("is_ad_order")+"");
    }

    /**
     * Nulls onClick, so a button tap after this call would throw; call it only once the dialog is
     * dismissed.
     */
    public void onDestory() {
        if (type == 2) { //banner
            CSJBANNERUtils.onDestory();
        }
        layout_2 = null;
        type = -1;
        mContext = null;
        onClick = null;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
