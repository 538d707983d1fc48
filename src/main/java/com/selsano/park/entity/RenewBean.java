/*
 * Holds a reply with the user's VIP auto-renewal settings: an int status code, a text message and
 * a nested DataBean with the product title, the next renewal date, the price and two payment
 * fields. Every field is a plain private value with one getter and one setter. Nothing is
 * validated or defaulted beyond Java's own 0 and null, so an absent field reads back as 0 or null.
 */
package com.selsano.park.entity;

/**
 * VIP auto-renewal settings.
 */
public class RenewBean {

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

        private String productTitle;
        /**
         * Kept as a String; nothing here parses or checks the date.
         */
        private String renewalDate;
        /**
         * Fen.
         */
        private int renewalPrice;
        private int payMethod;
        /**
         * 1 means auto-renewal is on.
         */
        private int payType;

        public String getProductTitle() {
            return productTitle;
        }

        public void setProductTitle(String productTitle) {
            this.productTitle = productTitle;
        }

        public String getRenewalDate() {
            return renewalDate;
        }

        public void setRenewalDate(String renewalDate) {
            this.renewalDate = renewalDate;
        }

        /**
         * Amount in fen, so 1500 stands for 15.00 yuan.
         */
        public int getRenewalPrice() {
            return renewalPrice;
        }

        public void setRenewalPrice(int renewalPrice) {
            this.renewalPrice = renewalPrice;
        }

        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }

        /**
         * An unset int reads 0, which is not 1, so a reply without this field reads as
         * auto-renewal off.
         */
        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }
    }
}
