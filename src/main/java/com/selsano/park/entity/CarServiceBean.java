/*
 * Carries one page of car-service orders: code and message sit beside a DataDTO whose records list
 * holds RecordsDTO orders. Each order keeps its number, creation time, title, amount in fen, a
 * type that splits year checks from car washes, and a status. Every method only gets or sets one
 * field.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of car-service orders (year check or car wash).
 */
public class CarServiceBean {

    private int code;
    private String message;
    /**
     * Null until setData runs, so a reader must check it before asking for records.
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Null, not empty, when never set; the setter keeps the caller's list itself.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public static class RecordsDTO {

            private String orderNo;
            private String createTime;
            private String title;
            /**
             * In fen.
             */
            private int amount;
            /**
             * 1 is a year check, anything else a car wash.
             */
            private int type;
            private int status;

            public String getOrderNo() {
                return orderNo;
            }

            public void setOrderNo(String orderNo) {
                this.orderNo = orderNo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns fen, e.g. 2500 means 25.00 yuan; divide by 100 for display.
             */
            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            /**
             * Any value other than 1, including the default 0 of an unset field, counts as a car
             * wash.
             */
            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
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
