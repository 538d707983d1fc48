/*
 * Describes the VIP screen reply: code and message wrap a DataBean with the member's status,
 * valid-until date and pay type, and two lists, the plans on sale and the member coupons. Each
 * plan has an id, a title, its own payType, three prices and a choose flag kept on the client.
 * Each coupon has a title, an amount and a threshold rule with a minimum spend. Every field is a
 * plain getter and setter pair, and an unset field reads as 0, false or null.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * VIP status with the plans on sale and the member coupons. Prices are int fen.
 */
public class VipInfoBean {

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
         * A raw int with no values defined here; an unset status reads 0.
         */
        private int status;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String validDate;
        /**
         * Account-level pay type, a separate field from each plan's own payType.
         */
        private int payType;
        /**
         * Both lists are null, not empty, when never set, so a loop over them needs a null check.
         */
        private List<ProductListBean> productList;
        private List<CouponListBean> couponList;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getValidDate() {
            return validDate;
        }

        public void setValidDate(String validDate) {
            this.validDate = validDate;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        public static class ProductListBean {

            private String id;
            private String title;
            /**
             * 1: auto-renewing plan, charged firstPrice the first time.
             */
            private int payType;
            /**
             * For a plan with payType 1, a firstPrice of 990 means the first charge is 9.90 yuan.
             */
            private int firstPrice;
            private int price;
            /**
             * No relation between price and oldPrice is checked here.
             */
            private int oldPrice;
            /**
             * Client-side selection state.
             */
            private boolean choose;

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

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public int getFirstPrice() {
                return firstPrice;
            }

            public void setFirstPrice(int firstPrice) {
                this.firstPrice = firstPrice;
            }

            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }

            public int getOldPrice() {
                return oldPrice;
            }

            public void setOldPrice(int oldPrice) {
                this.oldPrice = oldPrice;
            }

            /**
             * Starts false; nothing here stops two plans from being chosen at once.
             */
            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }

        public static class CouponListBean {

            private String title;
            /**
             * In fen, so 500 is 5.00 yuan.
             */
            private int amount;
            /**
             * 1 means no minimum spend; otherwise fullAmount is the minimum.
             */
            private int threshold;
            /**
             * Applies only when threshold is not 1: with threshold 2, fullAmount 3000 and amount
             * 500, the 500-fen coupon needs a minimum spend of 3000 fen (30.00 yuan).
             */
            private int fullAmount;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

            /**
             * An unset threshold reads 0, which is not 1, so fullAmount is then taken as the
             * minimum.
             */
            public int getThreshold() {
                return threshold;
            }

            public void setThreshold(int threshold) {
                this.threshold = threshold;
            }

            public int getFullAmount() {
                return fullAmount;
            }

            public void setFullAmount(int fullAmount) {
                this.fullAmount = fullAmount;
            }
        }
    }
}
