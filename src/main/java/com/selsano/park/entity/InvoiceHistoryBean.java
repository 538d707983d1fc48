/*
 * Holds one page of the user's past invoice requests, reached as getData().getRecords(). Each
 * record gives the request's id, time, status, how many orders it covers and its total in fen.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of invoice requests.
 */
public class InvoiceHistoryBean {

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
         * Null when the JSON omits records; an empty page comes back as an empty list.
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
            private String createTime;
            /**
             * Status code as sent by the server; a missing key reads as 0.
             */
            private int status;
            /**
             * Number of orders the invoice covers.
             */
            private int orderNum;
            /**
             * In fen.
             */
            private int totalAmount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            /**
             * Returns fen, not yuan: 2350 stands for 23.50 yuan, so divide by 100 before showing
             * it.
             */
            public int getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(int totalAmount) {
                this.totalAmount = totalAmount;
            }
        }
    }
}
