/*
 * Carries a reservation quote reply: a status code and message around a DataBean with the fee in
 * fen and the hold time as text. Only getter and setter pairs, with no validation.
 */
package com.selsano.park.entity;

/**
 * Reservation quote: the fee and how long the space is held.
 */
public class ReserveBean {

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
         * Fen.
         */
        private int subscribeAmount;
        /**
         * Parsed with Integer.parseInt by the caller.
         */
        private String durationMinutes;

        /**
         * In fen, so 500 is a 5.00 yuan fee.
         */
        public int getSubscribeAmount() {
            return subscribeAmount;
        }

        public void setSubscribeAmount(int subscribeAmount) {
            this.subscribeAmount = subscribeAmount;
        }

        /**
         * Returned as text: Integer.parseInt turns "30" into 30 but throws NumberFormatException
         * on null, on blank text and on text with non-digits such as "30m".
         */
        public String getDurationMinutes() {
            return durationMinutes;
        }

        public void setDurationMinutes(String durationMinutes) {
            this.durationMinutes = durationMinutes;
        }
    }
}
