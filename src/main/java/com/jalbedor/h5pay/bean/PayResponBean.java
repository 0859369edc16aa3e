package com.jalbedor.h5pay.bean;

/**
 * Answer of a trade query. Detail.PayDT, the time the trade was paid, stays empty while it is
 * unpaid.
 */
public class PayResponBean {
    private Detail Detail;

    public Detail getDetail() {
        return Detail;
    }

    public static class Detail {
        private String PayDT;

        public String getPayDT() {
            return PayDT;
        }
    }
}
