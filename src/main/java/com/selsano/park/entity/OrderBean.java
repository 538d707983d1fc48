/*
 * Holds one page of the user's parking orders. Each record gives ids, the source and status codes,
 * the order number and park name, the creation time and two amounts in fen: totalAmount for the
 * list row and payableAmount for payment.
 */
package com.selsano.park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Page of the user's parking orders: data.records.
 */
public class OrderBean {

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
         * Null if the JSON has no records key; an empty page arrives as an empty list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * Serializable because MyOrderAdapter holds these rows beside the charge records
         * that it hands on as Serializable extras.
         */
        public static class RecordsBean implements Serializable {

            private String id;
            /**
             * Id of the car park, separate from the order's own id; both are Strings.
             */
            private String parkId;
            /**
             * 1: own car park (reservation/order detail), 2: other car park.
             */
            private int source;
            /**
             * Status code as sent by the server; a missing key reads as 0.
             */
            private int status;
            /**
             * Shown on the order list row (MyOrderAdapter) with totalAmount (fen); payableAmount
             * (fen) is what the pay button passes on.
             */
            private String orderNo;
            private String parkTitle;
            private String createTime;
            private int totalAmount;
            private int payableAmount;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getParkId() {
                return parkId;
            }

            public void setParkId(String parkId) {
                this.parkId = parkId;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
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
             * Has no setter: Gson sets the field by reflection, so only parsing fills it. Fen:
             * 2000 shows as 20.00 yuan.
             */
            public int getTotalAmount() {
                return totalAmount;
            }

            /**
             * Fen, like totalAmount: 1800 would be 18.00 yuan.
             */
            public int getPayableAmount() {
                return payableAmount;
            }

            public void setPayableAmount(int payableAmount) {
                this.payableAmount = payableAmount;
            }
        }
    }
}
