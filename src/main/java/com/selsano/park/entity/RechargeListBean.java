/*
 * Holds the recharge options as a top-level data array rather than a paged records object. Each
 * entry pairs an id with two fen amounts and a choose flag. The flag starts false unless the reply
 * has a matching key, and the screen flips it.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Wallet recharge products.
 */
public class RechargeListBean {

    private int code;
    private String message;
    /**
     * Null when the reply omits data.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String id;
        /**
         * Amount paid, fen.
         */
        private int price;
        /**
         * Bonus credited, fen.
         */
        private int money;
        /**
         * Client-side selection state.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Divide by 100 for yuan: a price of 10000 with money 2000 reads as 100.00 paid and 20.00
         * bonus.
         */
        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * Changes only this entry, so keeping a single choice means clearing the flag on every
         * other entry.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
