/*
 * Wraps the reply for password-free payment settings: code, message and one int flag per payment
 * channel inside data. Both flags default to 0 when their key is absent, so a missing key reads
 * the same as not enabled.
 */
package com.selsano.park.entity;

/**
 * Password-free payment settings; 0 means not enabled.
 */
public class PaySetBean {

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
         * The flags are ints, not booleans, so test them against 0 rather than as true or false.
         */
        private int ali;
        private int wechatScore;

        public int getAli() {
            return ali;
        }

        public void setAli(int ali) {
            this.ali = ali;
        }

        public int getWechatScore() {
            return wechatScore;
        }

        public void setWechatScore(int wechatScore) {
            this.wechatScore = wechatScore;
        }
    }
}
