/*
 * Holds a list of a user's coupon entries in Detail, alongside an integer Code and the Msg and
 * Param strings. Each DtCoupon entry records whether it was used, an amount, a SysUserId, a
 * use-time string, and a nested userDtCoupon in TicketInfos that carries the full coupon
 * definition. Data flows from the outer list, through each entry, to its TicketInfos object. Both
 * nested types are inner classes, so their instances are created through an enclosing
 * UserDtCouponBean. No method computes or validates anything.
 */
package com.jalbedor.login.ui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * With no setters called, Code is 0, and Msg, Param and Detail are null.
 */
public class UserDtCouponBean implements Serializable {
    private int Code;
    private String Msg;
    private String Param;
   /**
    * getDetail returns the stored list itself rather than a copy, so callers share one list with
    * this bean. An empty list and a null list are both kept as given.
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
     * An inner class, so creation looks like bean.new DtCoupon(), and serializing an entry also
     * writes its enclosing bean.
     */
    public class DtCoupon implements Serializable {
        /**
         * Defaults to false, meaning an entry is reported as unused until setUsed(true) is called.
         * The accessor pair isUsed/setUsed gives the JavaBean property name used.
         */
        private boolean IsUsed;
        /**
         * Money is independent of TicketInfos.TicketValue: an entry with Money 3.0 and a coupon
         * value of 5.0 is stored without complaint.
         */
        private double Money;
        private String SysUserId;
        /**
         * Null until setTicketInfos is called, so callers reading coupon details through
         * getTicketInfos must handle null.
         */
        private userDtCoupon TicketInfos;
        /**
         * The use time is kept as an unparsed string and may be null.
         */
        private String UseDT;

        public boolean isUsed() {
            return IsUsed;
        }

        public void setUsed(boolean used) {
            IsUsed = used;
        }

        public double getMoney() {
            return Money;
        }

        public void setMoney(double money) {
            Money = money;
        }

        public String getSysUserId() {
            return SysUserId;
        }

        public void setSysUserId(String sysUserId) {
            SysUserId = sysUserId;
        }

        public userDtCoupon getTicketInfos() {
            return TicketInfos;
        }

        public void setTicketInfos(userDtCoupon ticketInfos) {
            TicketInfos = ticketInfos;
        }

        public String getUseDT() {
            return UseDT;
        }

        public void setUseDT(String useDT) {
            UseDT = useDT;
        }
    }
    /**
     * Holds the same coupon fields as the coupon types in the other beans, here as an inner class
     * of this bean, so an instance is created through an enclosing UserDtCouponBean and is tied to
     * it.
     */
    public class userDtCoupon implements Serializable {
        private String TicketId;
        private String AppId;
        private String TicketName;
        private double TicketValue;
        private String Rule;
        /**
         * IsRandomValue defaults to false, and RandomStart and RandomEnd default to 0.0. No code
         * here checks that the range is ordered.
         */
        private boolean IsRandomValue;
        private double RandomStart;
        private double RandomEnd;
        private int Total;
        /**
         * IsTrigerBySomeMoney and TrigerMoney are stored separately, so TrigerMoney keeps its
         * value whichever way the flag is set.
         */
        private boolean IsTrigerBySomeMoney;
        private double TrigerMoney;
        private String ChannelId;
        private String PkgName;
        private String VIPLevelId;
        /**
         * ValidStart and ValidEnd are free-form strings with no parsing or ordering check.
         */
        private String ValidStart;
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
