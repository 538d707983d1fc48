/*
 * Holds the reply to the invitation-totals request. code and message describe the outcome, and
 * data carries the totals and reward shown to the inviting user. Gson fills the fields by name, so
 * a key missing from the JSON does not become -1: an absent int stays 0 and an absent String stays
 * null.
 */
package com.selsano.park.entity;

/**
 * Response envelope of the invitation totals; the int counts use -1 for "none yet".
 */
public class InviteFriendBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object, so every count getter needs a non-null DataBean
     * first.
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
         * Shown as a count, so it needs no fen conversion, unlike money.
         */
        private int totalNum;
        /**
         * Display text, set on a TextView as it is.
         */
        private String credits;
        private int peopleNum;
        /**
         * In fen.
         */
        private int money;

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }
    }
}
