/*
 * Models one page of the user's VIP purchases: code and message wrap a DataBean whose records list
 * holds one RecordsBean per order. Each record gives the product title, order number, creation
 * time as text, the price paid in fen and the number of valid days. All fields are plain getters
 * and setters, and nothing is computed or checked.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Page of VIP purchases: data.records.
 */
public class VipOrderBean {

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

        private List<RecordsBean> records;

        /**
         * Returns the list as it was set, or null when none was.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String productTitle;
            private String orderNo;
            /**
             * Kept as text, not parsed.
             */
            private String createTime;
            /**
             * Fen.
             */
            private int price;
            private int validDay;

            public String getProductTitle() {
                return productTitle;
            }

            public void setProductTitle(String productTitle) {
                this.productTitle = productTitle;
            }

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

            /**
             * A price of 3000 reads as 30.00 yuan.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            /**
             * A plain count of days; no date arithmetic happens here.
             */
            public int getValidDay() {
                return validDay;
            }

            public void setValidDay(int validDay) {
                this.validDay = validDay;
            }
        }
    }
}
