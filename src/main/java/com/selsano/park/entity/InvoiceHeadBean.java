/*
 * Carries the invoice headers the user has saved: buyer name, tax number, address, phone, bank and
 * account. data holds one DataBean per header. status marks the default one, and choose is set on
 * the client to track which header is picked in the list.
 */
package com.selsano.park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of the user's invoice headers. DataBean travels between the invoice
 * screens as an Intent extra, so it is Serializable.
 */
public class InvoiceHeadBean {

    private int code;
    private String message;
    /**
     * Null if the reply has no data array, while an empty array gives an empty list, so both cases
     * need handling before indexing.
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

    /**
     * Every field is non-transient, choose included, so a header sent as an extra arrives with the
     * selection flag it had when sent.
     */
    public static class DataBean implements Serializable {

        /**
         * Server id of the header, kept as a String even if it looks numeric, so compare it with
         * equals rather than ==.
         */
        private String id;
        /**
         * 1 marks the default header.
         */
        private int status;
        /**
         * The buyer fields are plain strings as the server sends them; an optional one left out of
         * the JSON reads as null, not as an empty string.
         */
        private String buyerName;
        private String buyerTaxNum;
        private String buyerAddress;
        private String buyerTel;
        private String buyerBankName;
        private String buyerAccount;
        /**
         * Selection state of the list; set on the client, not sent by the server.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Any value other than 1 is a non-default header; 0 is also what a missing status key
         * gives.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerTaxNum() {
            return buyerTaxNum;
        }

        public void setBuyerTaxNum(String buyerTaxNum) {
            this.buyerTaxNum = buyerTaxNum;
        }

        public String getBuyerAddress() {
            return buyerAddress;
        }

        public void setBuyerAddress(String buyerAddress) {
            this.buyerAddress = buyerAddress;
        }

        public String getBuyerTel() {
            return buyerTel;
        }

        public void setBuyerTel(String buyerTel) {
            this.buyerTel = buyerTel;
        }

        public String getBuyerBankName() {
            return buyerBankName;
        }

        public void setBuyerBankName(String buyerBankName) {
            this.buyerBankName = buyerBankName;
        }

        public String getBuyerAccount() {
            return buyerAccount;
        }

        public void setBuyerAccount(String buyerAccount) {
            this.buyerAccount = buyerAccount;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
