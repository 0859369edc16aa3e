package com.jalbedor.lib.ui.splash;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.MetaDataUtils;
import com.blankj.utilcode.util.SPStaticUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.jalbedor.module.three.data.bean.HttpResultBean;
import com.jalbedor.oaid.DevicesUtil;
import com.jalbedor.sdk.Ad;
import com.jalbedor.sdk_3.Hs;

import java.util.List;

/**
 * Fetches the ad configuration from the maker's server and stores it for the next ads: "is_open_ad"
 * (ads on), "Close_App_isOpen_ad" and "is_ad_order" (which platform comes first). When ads are on,
 * the maker's own ad SDK is set up. Any failure stores ads as off.
 */
public final class AdvertisingUtils {
    private AdvertisingUtils() {
    }

    public static void initSmConifg() {
        AdHttpHolderUtils.getOderList(ADConstant.INSTANCE.getAPPID(), System.currentTimeMillis(),
                DevicesUtil.getOaid(), DeviceUtils.getAndroidID(),
                MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL"), AppUtils.getAppVersionName(),
                AppUtils.getAppPackageName(), AppUtils.getAppName(), new AdHttpHolderUtils.OnApiResult() {
                    @Override
                    public void onResponse(String data) {
                        HttpResultBean.AdResult result;
                        try {
                            HttpResultBean bean = new Gson().fromJson(data, HttpResultBean.class);
                            result = bean == null ? null : bean.getData();
                        } catch (RuntimeException e) {
                            result = null;
                        }
                        if (result == null) {
                            onFailure("body error");
                            return;
                        }
                        SPStaticUtils.put("is_open_ad", result.getIsopenad());
                        SPStaticUtils.put("Close_App_isOpen_ad", result.isCloseAppAdResult());
                        // The first entry of the order list names the platform; an empty list keeps
                        // the stored order.
                        List<HttpResultBean.Isoreder> order = result.getIsOreder();
                        if (order != null && !order.isEmpty()) {
                            SPStaticUtils.put("is_ad_order", order.get(0).getSdktype());
                        }
                        if (result.getIsopenad()) {
                            Hs.config(Utils.getApp(), ADConstant.INSTANCE.getCONFIG_ID(), ADConstant.INSTANCE.getCONFIG_ID());
                            Ad.configAD(Utils.getApp());
                            Ad.prepareSplashAd(Utils.getApp(), ADConstant.INSTANCE.getAPPID(), ADConstant.INSTANCE.getSTART_SCREEN());
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        SPStaticUtils.put("is_open_ad", false);
                        SPStaticUtils.put("Close_App_isOpen_ad", false);
                    }
                });
    }
}
