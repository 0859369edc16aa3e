/*
 * Holds three string fields of personal account info with plain getters and setters; nothing is
 * validated, and each field stays null until it is set.
 */
package com.jalbedor.module.three.data.bean;

/**
 * 个人信息
 */

public class AboutBean {
    String wxnickname;
    String transdt;
    String viptype;

    public String getWxnickname() {
        return wxnickname;
    }

    public void setWxnickname(String wxnickname) {
        this.wxnickname = wxnickname;
    }

    public String getTransdt() {
        return transdt;
    }

    public void setTransdt(String transdt) {
        this.transdt = transdt;
    }

    public String getViptype() {
        return viptype;
    }

    public void setViptype(String viptype) {
        this.viptype = viptype;
    }
}
