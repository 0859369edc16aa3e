/*
 * Holds one response as an integer Code, a Msg string, a Param string and a list of coupon records
 * in Detail. The nested DtCoupon type describes one coupon by id, app, name, value, rule text,
 * random-value range, total, money trigger, channel, package, VIP level and validity strings.
 * Every member is a plain field behind a getter and setter, and no method computes or validates
 * anything, so what is set is returned unchanged. Both types are Serializable, and the nested type
 * is static, so coupons can be built and serialized on their own.
 */
package com.jalbedor.login.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A bean whose setters were never called reports Code as 0, and Msg, Param and Detail as null,
 * since these are Java's field defaults.
 */
public class DtCouponBean implements Serializable {

    private int Code;
    private String Msg;
    private String Param;
    /**
     * The list is kept by reference: getDetail returns the very list passed to setDetail, so
     * adding or removing coupons through either handle is seen by both. A null list stays null.
     */
    private List<DtCoupon> Detail;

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

    public void setParam(String param) {
        Param = param;
    }

    public String getParam() {
        return Param;
    }

    public List<DtCoupon> getDetail() {
        return Detail;
    }

    public void setDetail(List<DtCoupon> detail) {
        Detail = detail;
    }


    /**
     * Being static, this type needs no enclosing bean: new DtCouponBean.DtCoupon() works directly,
     * and serializing a coupon writes only its own fields.
     */
    public static class DtCoupon implements Serializable {
        private String TicketId;
        private String AppId;
        private String TicketName;
        private double TicketValue;
        private String Rule;
        /**
         * The accessors for this field are named isRandomValue and setRandomValue, so JavaBean
         * introspection reports the property as randomValue rather than the field's spelling. The
         * same holds for IsTrigerBySomeMoney.
         */
        private boolean IsRandomValue;
        /**
         * No check ties RandomStart to RandomEnd or to IsRandomValue. A start of 5.0 and an end of
         * 2.0 are stored exactly as given.
         */
        private double RandomStart;
        private double RandomEnd;
        private int Total;
        private boolean IsTrigerBySomeMoney;
        private double TrigerMoney;
        private String ChannelId;
        private String PkgName;
        private String VIPLevelId;
        /**
         * Both validity bounds are raw strings, and nothing in this class parses or compares them.
         */
        private String ValidStart;
        private String ValidEnd;

        /**
         * Of the coupon types in these beans, only this one has goodsMoneyNow. It stays 0.0 until
         * set and is not derived from TicketValue or TrigerMoney.
         */
        public double getGoodsMoneyNow() {
            return goodsMoneyNow;
        }

        public void setGoodsMoneyNow(double goodsMoneyNow) {
            this.goodsMoneyNow = goodsMoneyNow;
        }

        private double goodsMoneyNow;
        public String getTicketId() {
            return TicketId;
        }

        public void setTicketId(String ticketId) {
            TicketId = ticketId;
        }

        public String getAppId() {
            return AppId;
        }

        public void setAppId(String appId) {
            AppId = appId;
        }

        public String getTicketName() {
            return TicketName;
        }

        public void setTicketName(String ticketName) {
            TicketName = ticketName;
        }

        public double getTicketValue() {
            return TicketValue;
        }

        public void setTicketValue(double ticketValue) {
            TicketValue = ticketValue;
        }

        public String getRule() {
            return Rule;
        }

        public void setRule(String rule) {
            Rule = rule;
        }

        public boolean isRandomValue() {
            return IsRandomValue;
        }

        public void setRandomValue(boolean randomValue) {
            IsRandomValue = randomValue;
        }

        public double getRandomStart() {
            return RandomStart;
        }

        public void setRandomStart(double randomStart) {
            RandomStart = randomStart;
        }

        public double getRandomEnd() {
            return RandomEnd;
        }

        public void setRandomEnd(double randomEnd) {
            RandomEnd = randomEnd;
        }

        public int getTotal() {
            return Total;
        }

        public void setTotal(int total) {
            Total = total;
        }

        public boolean isTrigerBySomeMoney() {
            return IsTrigerBySomeMoney;
        }

        public void setTrigerBySomeMoney(boolean trigerBySomeMoney) {
            IsTrigerBySomeMoney = trigerBySomeMoney;
        }

        public double getTrigerMoney() {
            return TrigerMoney;
        }

        public void setTrigerMoney(double trigerMoney) {
            TrigerMoney = trigerMoney;
        }

        public String getChannelId() {
            return ChannelId;
        }

        public void setChannelId(String channelId) {
            ChannelId = channelId;
        }

        public String getPkgName() {
            return PkgName;
        }

        public void setPkgName(String pkgName) {
            PkgName = pkgName;
        }

        public String getVIPLevelId() {
            return VIPLevelId;
        }

        public void setVIPLevelId(String VIPLevelId) {
            this.VIPLevelId = VIPLevelId;
        }

        public String getValidStart() {
            return ValidStart;
        }

        public void setValidStart(String validStart) {
            ValidStart = validStart;
        }

        public String getValidEnd() {
            return ValidEnd;
        }

        public void setValidEnd(String validEnd) {
            ValidEnd = validEnd;
        }
    }
}
