/*
 * Holds the full view of one invoice request: buyer, e-mail, status, total and the orders it
 * covers. orderVos has no typed bean, so each order arrives as a map and callers look values up by
 * key. totalAmount is a String here, while the list page's record holds it as an int.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one invoice request.
 */
public class InvoiceHistoryDetailBean {

    private int code;
    private String message;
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

    public static class DataBean {

        private String buyerName;
        /**
         * In fen, as a string; it goes straight to Utils.changeMoney(String).
         */
        private String totalAmount;
        private String email;
        /**
         * 1 while the e-invoice may still be resent.
         */
        private int emailStatus;
        /**
         * Status of the request as an int code; a missing key reads as 0.
         */
        private int status;
        /**
         * The orders covered, as Gson maps: their count, park title and price (fen) are read.
         */
        private List<Object> orderVos;

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public int getEmailStatus() {
            return emailStatus;
        }

        public void setEmailStatus(int emailStatus) {
            this.emailStatus = emailStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Each element is a Gson map, so JSON numbers inside come out as Double. A price of 1500
         * fen reads as 1500.0 and has to be narrowed before integer use.
         */
        public List<Object> getOrderVos() {
            return orderVos;
        }

        public void setOrderVos(List<Object> orderVos) {
            this.orderVos = orderVos;
        }
    }
}
