/*
 * Holds a response with Msg, an integer Code and a UserInfo record in Detail. UserInfo stores
 * fourteen string fields covering identity, VIP level and expiry, invite codes, token and token
 * expiry, mobile, sex, AlipayId and icon. Each toString joins its fields into a single line, and
 * the outer toString embeds the record's own toString. UserInfo is an inner (non-static) class, so
 * records are created through an enclosing UserInfoBean.
 */
package com.jalbedor.login.ui.bean;

import java.io.Serializable;

/**
 * A fresh bean has Code 0, and Msg and Detail null, until its setters are called.
 */
public class UserInfoBean implements Serializable {


    private String Msg;
    private int Code;
    /**
     * Null until setDetail is called; the outer toString then prints Detail=null, because string
     * concatenation turns a null reference into "null".
     */
    private UserInfo Detail;

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public int getCode() {
        return Code;
    }

    public void setCode(int code) {
        Code = code;
    }

    public UserInfo getDetail() {
        return Detail;
    }

    public void setDetail(UserInfo detail) {
        Detail = detail;
    }

    @Override
    public String toString() {
        // Concatenation calls Detail.toString() implicitly when Detail is set, so the output nests
        // a full UserInfo{...} block, as in UserInfoBean{Msg='ok', Code=0, Detail=UserInfo{...}}.
        return "UserInfoBean{" +
                "Msg='" + Msg + '\'' +
                ", Code=" + Code +
                ", Detail=" + Detail +
                '}';
    }

    /**
     * An inner class, so each record is created through an enclosing bean with bean.new
     * UserInfo(), and serializing a record also writes its enclosing bean.
     */
    public class UserInfo implements Serializable {

        private String UserId;
        private String UName;
        private String NickName;
        private String VIPLevelId;
        private String VIPLevelName;
        private String InviteCode;
        private String InviteBy;
        private String Token;
        private String Mobile;
        private String Sex;
        private String AlipayId;
        private String Icon;
        /**
         * VIPExpired and TokenExpired are kept as raw strings, and nothing in this class parses or
         * compares them.
         */
        private String VIPExpired;
        private String TokenExpired;

        /**
         * UName's accessors keep the field's capital N, as getUName and setUName.
         */
        public String getUName() {
            return UName;
        }

        public void setUName(String UName) {
            this.UName = UName;
        }

        public String getToken() {
            return Token;
        }

        public void setToken(String token) {
            Token = token;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String mobile) {
            Mobile = mobile;
        }

        public String getVIPLevelId() {
            return VIPLevelId;
        }

        public void setVIPLevelId(String VIPLevelId) {
            this.VIPLevelId = VIPLevelId;
        }

        public String getVIPLevelName() {
            return VIPLevelName;
        }

        public void setVIPLevelName(String VIPLevelName) {
            this.VIPLevelName = VIPLevelName;
        }

        public String getVIPExpired() {
            return VIPExpired;
        }

        public void setVIPExpired(String VIPExpired) {
            this.VIPExpired = VIPExpired;
        }

        public String getTokenExpired() {
            return TokenExpired;
        }

        public void setTokenExpired(String tokenExpired) {
            TokenExpired = tokenExpired;
        }

        public String getUserId() {
            return UserId;
        }

        public void setUserId(String userId) {
            UserId = userId;
        }

        public String getInviteCode() {
            return InviteCode;
        }

        public void setInviteCode(String inviteCode) {
            InviteCode = inviteCode;
        }

        public String getInviteBy() {
            return InviteBy;
        }

        public void setInviteBy(String inviteBy) {
            InviteBy = inviteBy;
        }

        public String getNickName() {
            return NickName;
        }

        public void setNickName(String nickName) {
            NickName = nickName;
        }

        public String getSex() {
            return Sex;
        }

        public void setSex(String sex) {
            Sex = sex;
        }

        public String getAlipayId() {
            return AlipayId;
        }

        public void setAlipayId(String alipayId) {
            AlipayId = alipayId;
        }

        public String getIcon() {
            return Icon;
        }

        public void setIcon(String icon) {
            Icon = icon;
        }

        @Override
        public String toString() {
            // Lists all fourteen fields, in an order different from their declaration order. Each
            // value is wrapped in single quotes, so an unset field prints as 'null', and a value
            // that itself contains a quote is printed without escaping.
            return "UserInfo{" +
                    "UName='" + UName + '\'' +
                    ", Token='" + Token + '\'' +
                    ", Mobile='" + Mobile + '\'' +
                    ", VIPLevelId='" + VIPLevelId + '\'' +
                    ", VIPLevelName='" + VIPLevelName + '\'' +
                    ", VIPExpired='" + VIPExpired + '\'' +
                    ", TokenExpired='" + TokenExpired + '\'' +
                    ", UserId='" + UserId + '\'' +
                    ", InviteCode='" + InviteCode + '\'' +
                    ", InviteBy='" + InviteBy + '\'' +
                    ", NickName='" + NickName + '\'' +
                    ", Sex='" + Sex + '\'' +
                    ", AlipayId='" + AlipayId + '\'' +
                    ", Icon='" + Icon + '\'' +
                    '}';
        }
    }
}
