/*
 * User info or login response: an int code, a message and a Detail holding the login module's
 * User, with plain accessors.
 */
package com.jalbedor.module.three.data.bean;

import com.jalbedor.login.ui.bean.UserBean.User;

/**
 * 用户信息、登录相关的JSON数据
 */

public class UserInfoResult {

    private int Code;
    private String Msg;
    private User Detail;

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

    public User getDetail() {
        return Detail;
    }

    public void setDetail(User detail) {
        Detail = detail;
    }

}
