package com.jalbedor.h5pay.bean;

/**
 * Answer of an order request: the trade number and the H5 page that takes the payment.
 */
public class PayNoBean {
    private String TradeNo;
    private String PayLink;

    public String getTradeNo() {
        return TradeNo;
    }

    public String payLink() {
        return PayLink;
    }
}
