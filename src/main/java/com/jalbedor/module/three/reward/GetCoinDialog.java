/*
 * Shows a coin award in a dialog whose message colours the number. When type is 2 it also loads a
 * banner ad into the container and releases it in dismiss. Both buttons end in dismiss, so the
 * banner is released on either path.
 */
package com.jalbedor.module.three.reward;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.jalbedor.module.three.R;
import com.jalbedor.module.three.databinding.DialogGetCoinAdBinding;
import com.jalbedor.sm_fl.banner.CSJBANNERUtils;

/**
 * Tells the coins just earned (sign-in on the welfare page). "领取" runs onGet, then closes; the
 * close icon only closes. With ad order 2 a banner ad sits under the message.
 */
public class GetCoinDialog extends Dialog {
    private final String coinNum;
    private final int type;
    private final Runnable onGet;

    public GetCoinDialog(Context context, String coinNum, int type, Runnable onGet) {
        super(context, R.style.custom_dialog);
        this.coinNum = coinNum;
        this.type = type;
        this.onGet = onGet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DialogGetCoinAdBinding binding = DialogGetCoinAdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SpannableString text = new SpannableString("恭喜获得" + coinNum + "金币");
        // The span starts after the four-character prefix and runs for the number's length; e.g.
        // coinNum "50" gives characters 4 to 6, just the digits.
        text.setSpan(new ForegroundColorSpan(Color.parseColor("#F86040")), 4, 4 + coinNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.content.setText(text);
        binding.tvGet.setOnClickListener(v -> {
            // The callback runs while the dialog is still open, before it closes.
            onGet.run();
            dismiss();
        });
        binding.closeDialogImg.setOnClickListener(v -> dismiss());
        if (type == 2) {
            CSJBANNERUtils.loadBanner(getContext(), binding.container);
        }
    }

    /**
     * Every way of closing passes through here, the close icon and a back press included, so the
     * banner cleanup always runs before the dialog goes.
     */
    @Override
    public void dismiss() {
        if (type == 2) {
            CSJBANNERUtils.onDestory();
        }
        super.dismiss();
    }
}
