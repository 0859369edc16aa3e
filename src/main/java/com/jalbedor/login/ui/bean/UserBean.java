/*
 * Holds the signed-in user as a plain set of strings, each read and written through its getter and
 * setter. User is Serializable, so it can travel in an Intent or Bundle.
 */
package com.jalbedor.login.ui.bean;

import java.io.Serializable;

/**
 * The signed-in user as SharedPUtils keeps it (file ProjectDB).
 */
public class UserBean implements Serializable {

    /**
     * Every field is a String and stays null until it is set.
     */
    public static class User implements Serializable {
        private String nickname;
        private String token;
        private String headimgurl;
        /**
         * Sex is kept as text, 男 or 女, as the sign-in and edit screens write it.
         */
        private String sex;
        private String userid;
        private String mobile;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
