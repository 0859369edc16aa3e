/*
 * Response with an int code, a message and a single string Detail, where ApiResult instead carries
 * a typed Detail.
 */
package com.jalbedor.module.three.data.bean;

/**
 * 通用单个数据的JSON结构
 */

public class CommonResponseBean {

    private int Code;
    private String Msg;
    private String Detail;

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

    @Override
    public String toString() {
        // Msg and Detail are wrapped in single quotes, so a null value prints as 'null'.
        return "CommonResponseBean{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Detail='" + Detail + '\'' +
                '}';
    }
}
