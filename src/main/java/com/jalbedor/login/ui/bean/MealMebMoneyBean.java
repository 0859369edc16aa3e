/*
 * Groups a money amount with a coupon's value, coupon money, VIP level id and coupon id as
 * separate fields. Nothing links money to TicketValue or TicketMoney, so any relation between them
 * comes from callers.
 */
package com.jalbedor.login.ui.bean;

import java.io.Serializable;

public class MealMebMoneyBean implements Serializable {
    /**
     * All three amounts are doubles defaulting to 0.0. Setting money to 10.0 leaves TicketValue
     * and TicketMoney at 0.0 until they are set.
     */
    private double money;
    private double TicketValue;
    private double TicketMoney;
    private String VIPLevelId;
    private String TicketId;

    public double getTicketValue() {
        return TicketValue;
    }

    public void setTicketValue(double ticketValue) {
        TicketValue = ticketValue;
    }

    public double getTicketMoney() {
        return TicketMoney;
    }

    public void setTicketMoney(double ticketMoney) {
        TicketMoney = ticketMoney;
    }

    public String getVIPLevelId() {
        return VIPLevelId;
    }

    public void setVIPLevelId(String VIPLevelId) {
        this.VIPLevelId = VIPLevelId;
    }

    public String getTicketId() {
        return TicketId;
    }

    public void setTicketId(String ticketId) {
        TicketId = ticketId;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
