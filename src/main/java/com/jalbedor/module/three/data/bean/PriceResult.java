package com.jalbedor.module.three.data.bean;

import java.util.List;

public class PriceResult {

    private int Code;
    private String Msg;
    /**
     * List of PriceDetail entries; null when unset, so check it before iterating.
     */
    private List<PriceDetail> Detail;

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

    public List<PriceDetail> getDetail() {
        return Detail;
    }

    public void setDetail(List<PriceDetail> detail) {
        Detail = detail;
    }
}
