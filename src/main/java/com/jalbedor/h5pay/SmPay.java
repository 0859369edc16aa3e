/*
 * Chains the H5 payment steps into one call: fetch a token, create an order with it, then hand the
 * link and trade number to PayWebViewActivity. Any failed step is reported as an ErrType. One
 * anonymous CallBack serves both requests, so the trade number caught in payNo is still there when
 * pay arrives.
 */
package com.jalbedor.h5pay;

import android.text.TextUtils;

import com.jalbedor.h5pay.ui.PayWebViewActivity;

public class SmPay {
    public enum ErrType {
        TOKEN, PAYNO, PAYLINK, RESULT, SUCCESS
    }

    public interface ErrorBack {
        void err(ErrType err);
    }

    /**
     * call is used without a null check and must be non-null, and a call made while a token or pay
     * request is pending gets no answer.
     */
    public static void pay(final String money, final H5PayUtils.PayType type, final int reqCode, final ErrorBack call) {
        H5PayUtils.userToken(new H5PayUtils.CallBack() {
            /**
             * 订单号
             */
            String mPayNo;

            @Override
            protected void userToken(String token) {
                if (TextUtils.isEmpty(token)) {
                    call.err(ErrType.TOKEN);
                    return;
                }
                // Passes this same callback so its mPayNo field is filled by the order reply.
                H5PayUtils.pay(type, token, money, this);
            }

            @Override
            protected void payNo(String payNo) {
                mPayNo = payNo;
            }

            @Override
            protected void pay(String payUrl) {
                // The trade number is checked before the link, so a reply lacking both is reported
                // as PAYNO.
                if (TextUtils.isEmpty(mPayNo)) {
                    call.err(ErrType.PAYNO);
                    return;
                }
                if (TextUtils.isEmpty(payUrl)) {
                    call.err(ErrType.PAYLINK);
                    return;
                }
                // The error listener is kept in a static field of the activity, then the link,
                // trade number and reqCode go to PayWebViewActivity.pay.
                PayWebViewActivity.SmPay_2 = call;
                PayWebViewActivity.pay(payUrl, mPayNo, reqCode);
            }
        });
    }
}
