/*
 * Holds one page of the user's coupons through getData().getRecords(). Each record gives the
 * coupon's id, title, value, spending condition, expiry and status. The money fields are int fen
 * and have the same names as the coupon fields of OrderDetailBean.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of the user's coupons.
 */
public class MyCouponBean {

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

        /**
         * Null if the JSON lacks records; an empty page is an empty list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            private String title;
            /**
             * Amounts in fen.
             */
            private int amount;
            /**
             * threshold and fullAmount together give the spending rule; both default to 0 when
             * absent.
             */
            private int threshold;
            private int fullAmount;
            /**
             * Expiry as the server's text; not parsed here.
             */
            private String validTimeEnd;
            /**
             * Status code as sent. A record here has no choose flag, unlike the coupons in
             * OrderDetailBean.
             */
            private int status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Fen: 500 means a coupon worth 5.00 yuan.
             */
            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            public int getThreshold() {
                return threshold;
            }

            public void setThreshold(int threshold) {
                this.threshold = threshold;
            }

            public int getFullAmount() {
                return fullAmount;
            }

            public void setFullAmount(int fullAmount) {
                this.fullAmount = fullAmount;
            }

            public String getValidTimeEnd() {
                return validTimeEnd;
            }

            public void setValidTimeEnd(String validTimeEnd) {
                this.validTimeEnd = validTimeEnd;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
