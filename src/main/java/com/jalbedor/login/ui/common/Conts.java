package com.jalbedor.login.ui.common;

/**
 * Account server addresses. The server is the one H5PayUtils registers devices and takes VIP
 * orders with.
 */
public class Conts {
    public static final String HOST = "https://pay-api.example";
    /**
     * GET, parameter token: the user's record with its token and VIP expiry (UserInfoBean).
     */
    public static final String GETUSERINFO = HOST + "/user/GetUserInfo";
    /**
     * GET, parameter pkgname: the VIP price list (PriceResult).
     */
    public static final String GETVIPPRICES = HOST + "/pay/GetVIPPrices";
}
