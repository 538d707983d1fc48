/*
 * Carries one invoice header: code and message beside a DataBean with the header id, a
 * personal-or-company type, a default flag and the buyer's name, tax number, address, phone, bank
 * and account. The envelope itself is not Serializable, so only DataBean can be passed on by
 * itself. Each method only gets or sets its field.
 */
package com.selsano.park.entity;

import java.io.Serializable;

/**
 * Response envelope of one invoice header. DataBean is handed to the edit screen as an
 * Intent extra, so it is Serializable.
 */
public class HeadDetailBean {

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

    /**
     * All fields are Strings or ints, so default Java serialization covers it completely.
     */
    public static class DataBean implements Serializable {

        private String id;
        /**
         * 0 personal, otherwise company.
         */
        private int type;
        /**
         * Non-zero marks the default header.
         */
        private int status;
        private String buyerName;
        /**
         * Tax number kept as text; nothing here checks it against type, so a personal header may
         * still carry one.
         */
        private String buyerTaxNum;
        private String buyerAddress;
        private String buyerTel;
        private String buyerBankName;
        private String buyerAccount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Only 0 means personal, so 1, 2 or any other value all read as company.
         */
        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Any non-zero value, e.g. 1 or 2, marks the default header; an unset status reads as 0,
         * not default.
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
    }
}
