/*
 * Response shape for an order confirmation: a status code and message wrap a DataBean holding
 * park, car, billing window, payment-method flags and amounts. Both classes implement
 * Serializable, so the whole object can go through Java serialization. Every field is reached
 * through plain getters and setters that do no checks.
 */
package com.selsano.park.entity;

import java.io.Serializable;

public class ConfirmOrderBean implements Serializable {

    /**
     * Returned as sent; nothing here checks it, so callers decide which codes mean success.
     */
    private int code;
    private String message;
    /**
     * Starts null and stays null unless set, so callers check it before reading DataBean fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Must stay Serializable itself, or serializing the outer bean throws
     * NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private String parkId;
        private String parkTitle;
        private String parkAddress;
        private String carNo;
        /**
         * Typed Object, so serializing works only if the value stored here is itself serializable.
         */
        private Object carTitle;
        /**
         * The start and end of the billed period are kept as raw strings; nothing here parses them
         * or checks their order.
         */
        private String costTimeBegin;
        private String costTimeEnd;
        /**
         * Independent flags, one per payment channel; this one, aliPay and balancePay each default
         * to false when unset.
         */
        private boolean wechatPay;
        private boolean aliPay;
        /**
         * Amounts are ints with no unit fixed in this class, and each defaults to zero.
         */
        private int parkServicePrice;
        private int vipParkServicePrice;
        private int money;
        private boolean balancePay;
        /**
         * Plain int, default zero; nothing here compares it with money or enforces it.
         */
        private int balancePayThreshold;

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkTitle() {
            return parkTitle;
        }

        public void setParkTitle(String parkTitle) {
            this.parkTitle = parkTitle;
        }

        public String getParkAddress() {
            return parkAddress;
        }

        public void setParkAddress(String parkAddress) {
            this.parkAddress = parkAddress;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
        }

        public Object getCarTitle() {
            return carTitle;
        }

        public void setCarTitle(Object carTitle) {
            this.carTitle = carTitle;
        }

        public String getCostTimeBegin() {
            return costTimeBegin;
        }

        public void setCostTimeBegin(String costTimeBegin) {
            this.costTimeBegin = costTimeBegin;
        }

        public String getCostTimeEnd() {
            return costTimeEnd;
        }

        public void setCostTimeEnd(String costTimeEnd) {
            this.costTimeEnd = costTimeEnd;
        }

        public boolean isWechatPay() {
            return wechatPay;
        }

        public void setWechatPay(boolean wechatPay) {
            this.wechatPay = wechatPay;
        }

        public boolean isAliPay() {
            return aliPay;
        }

        public void setAliPay(boolean aliPay) {
            this.aliPay = aliPay;
        }

        public int getParkServicePrice() {
            return parkServicePrice;
        }

        public void setParkServicePrice(int parkServicePrice) {
            this.parkServicePrice = parkServicePrice;
        }

        public int getVipParkServicePrice() {
            return vipParkServicePrice;
        }

        public void setVipParkServicePrice(int vipParkServicePrice) {
            this.vipParkServicePrice = vipParkServicePrice;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public boolean isBalancePay() {
            return balancePay;
        }

        public void setBalancePay(boolean balancePay) {
            this.balancePay = balancePay;
        }

        public int getBalancePayThreshold() {
            return balancePayThreshold;
        }

        public void setBalancePayThreshold(int balancePayThreshold) {
            this.balancePayThreshold = balancePayThreshold;
        }
    }
}
