/*
 * Holds the response listing orders still open for invoicing: a code, a message and the order
 * items. Items are Serializable so that a chosen subset can move between screens. Each item
 * carries a choose flag for the client-side selection, which defaults to false in a new item until
 * setChoose marks it.
 */
package com.selsano.park.model;

import java.io.Serializable;
import java.util.List;

/**
 * Orders that can still be invoiced.
 */
public class InvoiceOrderBean {

    private int code;
    private String message;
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

    /**
     * Serializable: the chosen orders travel as the "chooseOrder" extra.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String orderNo;
        private String parkTitle;
        private String createTime;
        /**
         * Fen.
         */
        private int payAmount;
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

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getParkTitle() {
            return parkTitle;
        }

        public void setParkTitle(String parkTitle) {
            this.parkTitle = parkTitle;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * The amount is in fen as an int, so 1250 means 12.50 yuan. Summing in fen and dividing by
         * 100 only for display avoids rounding drift.
         */
        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public boolean isChoose() {
            return choose;
        }

        /**
         * choose is not transient, so a serialized item carries its selection flag along with the
         * extra.
         */
        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
