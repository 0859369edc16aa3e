/*
 * Carries a single coupon in Detail, together with an integer Code and the Msg and Param strings,
 * using the same coupon fields as the list-based response but for one record. Getters return
 * exactly what setters stored, with no conversion or checks. The nested DtCoupon is an inner
 * (non-static) class, so each coupon instance belongs to an enclosing DtInitCouponBean and is
 * created through one, as in bean.new DtCoupon().
 */
package com.jalbedor.login.ui.bean;

import java.io.Serializable;

/**
 * Until its setters are called, a new bean reports Code 0 and null Msg, Param and Detail.
 */
public class DtInitCouponBean implements Serializable {


    private int Code;
    private String Msg;
    private String Param;
    /**
     * Holds a single coupon rather than a list, and is null until setDetail is called.
     */
    private DtCoupon Detail;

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

    public DtCoupon getDetail() {
        return Detail;
    }

    public void setDetail(DtCoupon detail) {
        Detail = detail;
    }

    /**
     * As an inner class, each coupon keeps a hidden reference to the bean that created it. Default
     * serialization writes that enclosing bean along with the coupon, which works because the
     * outer type is Serializable too.
     */
    public class DtCoupon implements Serializable {
        private String TicketId;
        private String AppId;
        private String TicketName;
        private double TicketValue;
        private String Rule;
        /**
         * Both booleans default to false, and their accessors drop the Is prefix, so introspection
         * sees randomValue and trigerBySomeMoney.
         */
        private boolean IsRandomValue;
        private double RandomStart;
        private double RandomEnd;
        private int Total;
        /**
         * TrigerMoney is stored and returned whatever IsTrigerBySomeMoney holds; nothing here
         * makes one depend on the other.
         */
        private boolean IsTrigerBySomeMoney;
        private double TrigerMoney;
        private String ChannelId;
        private String PkgName;
        private String VIPLevelId;
        private String ValidStart;
        /**
         * The validity bounds stay opaque strings, with no parsing or ordering check between
         * ValidStart and ValidEnd.
         */
        private String ValidEnd;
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
