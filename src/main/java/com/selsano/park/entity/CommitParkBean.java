/*
 * Carries the reply to a submitted parking or reservation order: code and message beside a
 * DataBean with an outcome errCode, the order id, an amount to pay in fen, and the park, floor and
 * space the order was placed on. Each method only gets or sets its field.
 */
package com.selsano.park.entity;

/**
 * Response envelope of a submitted parking or reservation order.
 */
public class CommitParkBean {

    private int code;
    private String message;
    /**
     * Null until setData is called, so errCode can only be read after checking data.
     */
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
         * Outcome of the submit that the screens branch on (-1, 0, 1, 2, 6).
         */
        private int errCode;
        private String orderId;
        /**
         * In fen; above 0 the reservation must be paid.
         */
        private int payAmount;
        private String parkTitle;
        private String floorTitle;
        private String carportNo;

        /**
         * An unset errCode reads as 0, one of the outcomes the screens branch on, so a missing
         * field cannot be told apart from a real 0.
         */
        public int getErrCode() {
            return errCode;
        }

        public void setErrCode(int errCode) {
            this.errCode = errCode;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Fen, e.g. 800 is 8.00 yuan; an unset amount reads as 0, which needs no payment.
         */
        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public String getParkTitle() {
            return parkTitle;
        }

        public void setParkTitle(String parkTitle) {
            this.parkTitle = parkTitle;
        }

        public String getFloorTitle() {
            return floorTitle;
        }

        public void setFloorTitle(String floorTitle) {
            this.floorTitle = floorTitle;
        }

        public String getCarportNo() {
            return carportNo;
        }

        public void setCarportNo(String carportNo) {
            this.carportNo = carportNo;
        }
    }
}
