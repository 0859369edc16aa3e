/*
 * Result of a unified order request: a code, a message, a string Detail and a trade number.
 */
package com.jalbedor.module.three.data.bean;

/**
 * 统一下单返回的结果
 */
public class WxPayResult {

    private int Code;
    private String Msg;
    private String Detail;
    private String TradeNo;

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getDetail() {
        return Detail;
    }

    public void setDetail(String detail) {
        Detail = detail;
    }

    public String getTradeNo() {
        return TradeNo;
    }

    public void setTradeNo(String tradeNo) {
        TradeNo = tradeNo;
    }

    @Override
    public String toString() {
        // TradeNo is not included, so logged output shows only Code, Msg and Detail.
        return "WxPayResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Detail='" + Detail + '\'' +
                '}';
    }
}
