/*
 * Carries the coupons shown on the home screen: code and message beside a list of DataBean. Each
 * coupon has a title, description and amount, plus a validType that decides which of the validity
 * fields apply: the begin and end strings, validDay or validLater. Methods only get or set their
 * field.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of the coupons offered on the home screen.
 */
public class HomeCouponBean {

    private int code;
    private String message;
    /**
     * Null until setData is called; the setter keeps the given list.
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

        private String title;
        private String description;
        /**
         * Shown as sent, without conversion to yuan.
         */
        private int amount;
        /**
         * 1 valid between validTimeBegin and validTimeEnd, 2 expires after validDay days,
         * 3 becomes valid after validLater days.
         */
        private int validType;
        /**
         * Both bounds are kept as text; nothing here parses or orders them.
         */
        private String validTimeBegin;
        private String validTimeEnd;
        /**
         * Matters only when validType is 2; otherwise it holds whatever was set, 0 by default.
         */
        private int validDay;
        /**
         * Matters only when validType is 3.
         */
        private int validLater;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * Picks the reading: with 1 use the two time strings, with 2 validDay, e.g. 7 means it
         * lapses 7 days on, with 3 validLater, e.g. 3 means it starts 3 days on.
         */
        public int getValidType() {
            return validType;
        }

        public void setValidType(int validType) {
            this.validType = validType;
        }

        public String getValidTimeBegin() {
            return validTimeBegin;
        }

        public void setValidTimeBegin(String validTimeBegin) {
            this.validTimeBegin = validTimeBegin;
        }

        public String getValidTimeEnd() {
            return validTimeEnd;
        }

        public void setValidTimeEnd(String validTimeEnd) {
            this.validTimeEnd = validTimeEnd;
        }

        public int getValidDay() {
            return validDay;
        }

        public void setValidDay(int validDay) {
            this.validDay = validDay;
        }

        public int getValidLater() {
            return validLater;
        }

        public void setValidLater(int validLater) {
            this.validLater = validLater;
        }
    }
}
