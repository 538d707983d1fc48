/*
 * Holds the reply listing points exchange offers. Each offer carries an id, title, price text,
 * usage rules, credit cost, stock figures and status. The id is sent back when exchanging, and
 * status and num decide whether an offer can be taken.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of the points exchange list; data holds one entry per offer.
 */
public class BranchExchangeBean {

    private int code;
    private String message;
    /**
     * One entry per offer, in server order.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Sent back as the exchangeId of an exchange.
         */
        private String id;
        /**
         * Heading shown on the offer card.
         */
        private String title;
        /**
         * Display text, set on a TextView as it is.
         */
        private String price;
        /**
         * Usage rules text, shown as received.
         */
        private String useRule;
        /**
         * Points the offer costs, compared against the user's balance before exchanging.
         */
        private int credits;
        /**
         * Full stock. With total 100 and num 30, thirty of the hundred are still available.
         */
        private int total;
        /**
         * Number still available out of total.
         */
        private int num;
        /**
         * 0 means the offer cannot be exchanged.
         */
        private int status;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getUseRule() {
            return useRule;
        }

        public void setUseRule(String useRule) {
            this.useRule = useRule;
        }

        public int getCredits() {
            return credits;
        }

        public void setCredits(int credits) {
            this.credits = credits;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
