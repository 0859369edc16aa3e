/*
 * Price list response: an int code, a message and a Detail list of VipPrices.Prices entries from
 * the login module, with plain accessors.
 */
package com.jalbedor.module.three.data.bean;

import com.jalbedor.login.ui.bean.VipPrices;

import java.util.List;

public class PriceResult {

    private int Code;
    private String Msg;
    /**
     * List of VipPrices.Prices entries; null when unset, so check it before iterating.
     */
    private List<VipPrices.Prices> Detail;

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

    /**
     * Returns the stored list itself, so changes made through it show in this object.
     */
    public List<VipPrices.Prices> getDetail() {
        return Detail;
    }

    public void setDetail(List<VipPrices.Prices> detail) {
        Detail = detail;
    }
}
