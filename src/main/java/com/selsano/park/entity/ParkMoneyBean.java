/*
 * Wraps the owner's earnings reply: code, message and two int amounts in fen. Dividing by 100
 * gives yuan, so 12345 reads as 123.45, and an int holds at most 2147483647 fen.
 */
package com.selsano.park.entity;

/**
 * Owner earnings: still to withdraw and already withdrawn, both int fen.
 */
public class ParkMoneyBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data, so both amounts are unreachable.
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
         * Filled by field name, so willGetMonery and getedMonery must keep the spelling the reply
         * uses as its keys.
         */
        private int willGetMonery;
        private int getedMonery;

        public int getWillGetMonery() {
            return willGetMonery;
        }

        public void setWillGetMonery(int willGetMonery) {
            this.willGetMonery = willGetMonery;
        }

        public int getGetedMonery() {
            return getedMonery;
        }

        public void setGetedMonery(int getedMonery) {
            this.getedMonery = getedMonery;
        }
    }
}
