package com.jalbedor.h5pay.bean;

/**
 * Answer of the pay server's device registration: the token later orders are made with.
 */
public class UserTokenBean {
    private String Token;

    public String getToken() {
        return Token;
    }
}
