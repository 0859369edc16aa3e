package com.jalbedor.login.ui.bean;

import java.io.Serializable;

/**
 * VIP prices. The account server's list (Conts.GETVIPPRICES) comes as a PriceResult whose Detail
 * holds one Prices per VIP level.
 */
public class VipPrices {

    public static class Prices implements Serializable {
        private String GoodsDescription;
        /**
         * List price, shown struck through.
         */
        private double Price;
        /**
         * The price charged.
         */
        private double PriceNow;

        public String getGoodsDescription() {
            return GoodsDescription;
        }

        public double getPrice() {
            return Price;
        }

        public double getPriceNow() {
            return PriceNow;
        }
    }
}
