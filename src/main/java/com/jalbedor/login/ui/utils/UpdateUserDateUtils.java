/*
 * Refreshes the locally stored login and VIP state from the server's user-info endpoint.
 * UpdateUserDate picks a token and sends an asynchronous GET request. The callback parses the JSON
 * reply into UserInfoBean and writes flags through SharedPUtils. Token expiry is checked first.
 * VIP expiry is only evaluated while the token is still valid, so an expired token leaves the
 * stored VIP flags as they were.
 */
package com.jalbedor.login.ui.utils;

import com.jalbedor.module.three.utils.ApiUtils;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.jalbedor.login.ui.bean.UserBean;
import com.jalbedor.login.ui.bean.UserInfoBean;
import com.jalbedor.login.ui.common.Conts;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class UpdateUserDateUtils {
    /**
     * Returns before any response arrives. The stored flags change later, when the callback runs,
     * and nothing is reported back to the caller.
     */
    public static void UpdateUserDate(final Context context) {
        String userOfflinetoken = "";
        // A logged-in user's token comes from the saved login record; otherwise the separately
        // stored offline token is used. A null login record leaves the token empty.
        if (SharedPUtils.getUserSuccess(context)) {
            UserBean.User login = SharedPUtils.getUserLogin(context);
            if (login != null) {
                userOfflinetoken = login.getToken();
            }
        } else {
            userOfflinetoken = SharedPUtils.getString(context, "userOfflinetoken");
        }
        // With a null or empty token no request is made and stored state stays untouched.
        if (TextUtils.isEmpty(userOfflinetoken)) {
            return;
        }
        OkHttpUtils.get().url(ApiUtils.host(Conts.GETUSERINFO))
                .addParams("token", userOfflinetoken).build()
                .execute(new StringCallback() {
                    // Request failures are ignored, so the stored flags keep their previous
                    // values.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any exception while parsing or writing is printed and swallowed; writes
                        // made before it stay in place.
                        try {
                            if (!TextUtils.isEmpty(response)) {
                                UserInfoBean userInfoBean = GsonUtils.fromJson(response, UserInfoBean.class);
                                if (userInfoBean != null) {
                                    // Only a reply that carries a non-empty token expiry leads to
                                    // any update; a reply without detail or tokenExpired changes
                                    // nothing.
                                    if (userInfoBean.getDetail() != null && !TextUtils.isEmpty(userInfoBean.getDetail().getTokenExpired())) {
                                        boolean dateTimeSP = AppUtilsDevices.DateTimeSP(userInfoBean.getDetail().getTokenExpired());
                                        if (dateTimeSP) {
                                            //token过期
                                            SharedPUtils.setUserSuccess(context, false);
                                        } else {
                                            // An empty VIP expiry is treated as no membership:
                                            // both flags are cleared and an empty expiry is
                                            // stored.
                                            if (!TextUtils.isEmpty(userInfoBean.getDetail().getVIPExpired())) {
                                                //判断VIP过期
                                                boolean dateTime = AppUtilsDevices.DateTimeSP(userInfoBean.getDetail().getVIPExpired());
                                                // An expired VIP clears both VIP flags but keeps the
                                                // previously stored expiry string.
                                                if (dateTime) {
                                                    //过期
                                                    SharedPUtils.setIsVip(context, false);
                                                    SharedPUtils.setIsVipLife(context, false);
                                                } else {
                                                    //Vip没过期
                                                    SharedPUtils.setVipExpire(context, userInfoBean.getDetail().getVIPExpired());
                                                    SharedPUtils.setIsVip(context, true);
                                                    //判断是否为终身VIP
                                                    boolean dateTimeYear = AppUtilsDevices.DateTimeSPYear(userInfoBean.getDetail().getVIPExpired());
                                                    // isVipLife is only set to true here; when
                                                    // DateTimeSPYear returns false the earlier stored
                                                    // value is kept.
                                                    if (dateTimeYear) {
                                                        //终身VIP
                                                        SharedPUtils.setIsVipLife(context, true);
                                                    }
                                                }
                                            } else {
                                                //不是VIP
                                                SharedPUtils.setIsVip(context, false);
                                                SharedPUtils.setIsVipLife(context, false);
                                                SharedPUtils.setVipExpire(context, "");
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
