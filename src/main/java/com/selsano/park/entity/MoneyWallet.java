/*
 * Holds the user's wallet summary: balance in fen, coupon and points counts, and membership state
 * with its expiry date.
 */
package com.selsano.park.entity;

/**
 * Response envelope of the user's wallet summary.
 */
public class MoneyWallet {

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
         * Balance in fen.
         */
        private int money;
        /**
         * Plain counts of coupons and points, with no unit conversion, unlike money.
         */
        private int couponNum;
        private int integralNum;
        /**
         * 1 not a member, 2 member, 3 expired.
         */
        private int vipStatus;
        /**
         * Membership expiry as text, to be read together with vipStatus, which tells whether the
         * membership is current or expired.
         */
        private String vipValidDate;

        /**
         * Returns fen: 12345 means 123.45 yuan.
         */
        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(int couponNum) {
            this.couponNum = couponNum;
        }

        public int getIntegralNum() {
            return integralNum;
        }

        public void setIntegralNum(int integralNum) {
            this.integralNum = integralNum;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public void setVipStatus(int vipStatus) {
            this.vipStatus = vipStatus;
        }

        public String getVipValidDate() {
            return vipValidDate;
        }

        public void setVipValidDate(String vipValidDate) {
            this.vipValidDate = vipValidDate;
        }
    }
}
