/*
 * Talks to a remote pay service over OkHttp for H5 payments. userToken gets a device token, pay
 * creates an order and returns its trade number and pay link, and payTran queries a trade. Results
 * arrive asynchronously through a CallBack whose methods default to no-ops, and null means
 * failure. Two static AtomicBoolean flags drop a token or pay call made while the previous one is
 * still waiting. Each flag is cleared at the start of its response or error callback, and a
 * fetched token is cached in SPStaticUtils under h5_pay_token.
 */
package com.jalbedor.h5pay;

import com.jalbedor.module.three.utils.ApiUtils;
import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.jalbedor.h5pay.bean.PayNoBean;
import com.jalbedor.h5pay.bean.PayResponBean;
import com.jalbedor.h5pay.bean.UserTokenBean;
import com.jalbedor.oaid.DevicesUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.concurrent.atomic.AtomicBoolean;

import okhttp3.Call;

public class H5PayUtils {
    public static String payDes = "aixi";
    public static String payName = "aixi";

    /**
     * Set while a token request is in flight, and a call made during that time returns at once
     * with no callback.
     */
    private static AtomicBoolean signUserTokenOne = new AtomicBoolean(false);
    private static AtomicBoolean signPayOne = new AtomicBoolean(false);


    /**
     * Returns a cached token synchronously when present. Otherwise it posts the package name and
     * the device OAID, and caches a nonempty token from the reply.
     */
    public static void userToken(final CallBack call) {
        if (signUserTokenOne.get()) {
            return;
        }
        signUserTokenOne.set(true);
        String get = SPStaticUtils.getString("h5_pay_token", "");
        if (!TextUtils.isEmpty(get)) {
            call.userToken(get);
            // The flag is cleared here because no network callback will run to clear it.
            signUserTokenOne.set(false);
            return;
        }
        OkHttpUtils.post()
                .url(ApiUtils.host("https://pay-api.example/user/DeviceRegist"))
                .addParams("PkgName", AppUtils.getAppPackageName())
                .addParams("DeviceId", DevicesUtil.getOaid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call httpCall, Exception e, int id) {
                        // Cleared before notifying so the CallBack can start a new token request
                        // from inside userToken.
                        signUserTokenOne.set(false);
                        LogUtils.d(call, e, id);
                        call.userToken(null);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        signUserTokenOne.set(false);
                        UserTokenBean userTokenBean = null;
                        try {
                            // A malformed body makes Gson throw, which is reported as a null
                            // token, and nothing is cached.
                            userTokenBean = GsonUtils.fromJson(response, UserTokenBean.class);
                        } catch (Exception e) {
                            if (call != null) {
                                call.userToken(null);
                            }
                            return;
                        }
                        // the response carries the user token, so only the id is logged
                        LogUtils.d("userToken response", id);
                        if (call != null) {
                            if (userTokenBean != null) {
                                String token = userTokenBean.getToken();
                                if (!TextUtils.isEmpty(token)) {
                                    SPStaticUtils.put("h5_pay_token", token);
                                    call.userToken(token);
                                    return;
                                }
                            }
                            // Reached for a null bean or an empty token, so a failed registration
                            // is never cached.
                            call.userToken(null);
                        }
                    }
                });
    }

    /**
     * Posts an order to the PayType's endpoint with the token and amount, while goods name, id,
     * package name and trade type are fixed. It is guarded by signPayOne the same way userToken is
     * guarded.
     */
    public static void pay(PayType type, String token, String money, final CallBack call) {
        if (signPayOne.get()) {
            return;
        }
        signPayOne.set(true);
        LogUtils.d(type, money);
        OkHttpUtils.post()
                .url(ApiUtils.host(type.mUrl))
                .addParams("token", token)
                .addParams("goodsName", payName)
                .addParams("goodsId", "40fbe58f-183d-4c7b-93e4-fa1aa1219121")
                .addParams("pkgname", "com.jalbedor.h5pay")
                .addParams("remark", AppUtils.getAppPackageName())
                .addParams("money", money)
                .addParams("tradetype", "h5")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call httpCall, Exception e, int id) {
                        signPayOne.set(false);
                        LogUtils.d(httpCall, e, id);
                        if (call != null) {
                            call.pay(null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d(response, id);
                        // Reset before parsing so that any later failure still allows another pay
                        // call.
                        signPayOne.set(false);
                        PayNoBean payNoBean = null;
                        try {
                            payNoBean = GsonUtils.fromJson(response, PayNoBean.class);
                        } catch (Exception e) {
                            if (call != null) {
                                call.pay(null);
                            }
                            return;
                        }
                        if (call != null) {
                            if (payNoBean == null) {
                                call.pay(null);
                                return;
                            }
                            // payNo is called before pay, so a CallBack that stores the trade
                            // number already has it when pay runs. With an empty tradeNo, payNo is
                            // skipped but pay still gets the link.
                            String payLink = payNoBean.payLink();
                            String tradeNo = payNoBean.getTradeNo();
                            if (!TextUtils.isEmpty(tradeNo)) {
                                call.payNo(tradeNo);
                            }
                            if (!TextUtils.isEmpty(payLink)) {
                                call.pay(payLink);
                                return;
                            }
                            // Null here means the reply had no pay link, even if a trade number
                            // was already delivered.
                            call.pay(null);
                        }
                    }
                });
    }


    /**
     * Has no in-flight guard, so repeated queries all run, and transNo is appended as it stands to
     * the URL's query string.
     */
    public static void payTran(String transNo, final CallBack call) {
        OkHttpUtils.post()
                .url(ApiUtils.host("https://pay-api.example/pay/QueryTran?transno=" + transNo))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call httpCall, Exception e, int id) {
                        LogUtils.d(httpCall, e, id);
                        if (call != null) {
                            call.payTran(null);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.d(response, id);
                        PayResponBean payResponBean = null;
                        try {
                            payResponBean = GsonUtils.fromJson(response, PayResponBean.class);
                        } catch (Exception e) {
                            if (call != null) {
                                call.payTran(null);
                            }
                            return;
                        }
                        if (call != null) {
                            if (payResponBean != null) {
                                PayResponBean.Detail detail = payResponBean.getDetail();
                                if (detail != null) {
                                    // The result is the detail's pay time string, and a missing
                                    // bean or detail gives null.
                                    call.payTran(detail.getPayDT());
                                    return;

                                }
                            }
                            call.payTran(null);
                        }
                    }
                });
    }

    /**
     * Each type carries the endpoint that pay passes through ApiUtils.host.
     */
    public enum PayType {
        Wx("https://pay-api.example/pay/WXVIPPayOut"),
        Ali("https://pay-api.example/pay/AliWapVIPPayOut"),
        ;

        public String mUrl;

        PayType(String url) {
            mUrl = url;
        }
    }

    /**
     * Every method is a no-op, so a subclass overrides only the steps it needs.
     */
    public static abstract class CallBack {
        protected void userToken(String token) {
        }

        protected void payNo(String tradeNo) {
        }

        protected void pay(String payUrl) {
        }

        protected void payTran(String payDt) {
        }
    }
}
