/*
 * Carries the user's current parking order: code and message beside a DataBean with the order id,
 * the park title and an int status. Methods only read or write their field.
 */
package com.selsano.park.entity;

/**
 * Response envelope of the user's current parking order, shown on the home screen.
 */
public class InOrderBean {

    private int code;
    private String message;
    /**
     * Null until setData is called, so readers check it before reading the order.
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
         * Null when no id was set.
         */
        private String orderId;
        private String parkTitle;
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getParkTitle() {
            return parkTitle;
        }

        public void setParkTitle(String parkTitle) {
            this.parkTitle = parkTitle;
        }

        /**
         * An unset status reads as 0.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
