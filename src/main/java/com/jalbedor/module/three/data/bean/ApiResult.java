/*
 * Generic response envelope: an int code, a message and a Detail payload of type T, each with
 * plain accessors.
 */
package com.jalbedor.module.three.data.bean;

/**
 * 通用通信类
 *
 * @param <T> 实际的业务类
 */
public class ApiResult<T> {

    private int Code;
    private String Msg;
    private T Detail;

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

    public T getDetail() {
        return Detail;
    }

    public void setDetail(T Detail) {
        this.Detail = Detail;
    }

    @Override
    public String toString() {
        // Detail is printed through its own toString, and a null payload shows as null.
        return "ApiResult{" +
                "Code=" + Code +
                ", Msg='" + Msg + '\'' +
                ", Detail=" + Detail +
                '}';
    }
}
