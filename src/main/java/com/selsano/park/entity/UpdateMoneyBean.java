/*
 * Holds the reply after an appeal changes a reservation's money: code and message plus a DataBean
 * with the new total and the owner's earnings. Both amounts are int fen.
 */
package com.selsano.park.entity;

/**
 * Amounts of a reservation after an appeal, int fen.
 */
public class UpdateMoneyBean {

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
         * A totalAmount of 800 with earnings of 600 reads as 8.00 and 6.00 yuan; no relation
         * between the two is checked here.
         */
        private int totalAmount;
        private int earnings;

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getEarnings() {
            return earnings;
        }

        public void setEarnings(int earnings) {
            this.earnings = earnings;
        }
    }
}
