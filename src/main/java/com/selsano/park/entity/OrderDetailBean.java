/*
 * Holds everything shown for one parking order. That covers where the car was parked (park,
 * address, floor, spot and coordinates), which car, the times and duration, the money figures and
 * the coupons the order may use. Times stay as text and amounts as int fen, so the values are
 * converted only where they are shown. couponList is the only nested list, and its rows are
 * Serializable so the list can be passed on whole.
 */
package com.selsano.park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one parking order. Amounts are int fen.
 */
public class OrderDetailBean {

    private int code;
    private String message;
    /**
     * Null when the reply has no data object, so every field read needs a non-null DataBean.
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
         * Order number shown to the user; the park fields below describe where the car was parked.
         */
        private String orderNo;
        private String parkId;
        private String parkTitle;
        private String parkAddress;
        /**
         * Plate as one string, unlike MyCarBean, which splits it into parts.
         */
        private String carNo;
        private String floorTitle;
        /**
         * carportNo is the spot's label and carportId its server id; both are Strings.
         */
        private String carportNo;
        private String carportId;
        /**
         * Display text (set straight on a TextView), as is payType.
         */
        private String carportType;
        private String payType;
        /**
         * yyyy-MM-dd HH:mm:ss; createTime is also parsed for the countdown.
         */
        private String createTime;
        /**
         * Start and end of parking as server text, not parsed here; an absent key leaves null.
         */
        private String beginTime;
        private String endTime;
        /**
         * Parking duration in seconds.
         */
        private int parkSecond;
        /**
         * Order status as an int code; a missing key gives 0.
         */
        private int status;
        /**
         * The four amounts are separate fields with no arithmetic between them here, so each is
         * shown as the server sent it; 1500 means 15.00 yuan.
         */
        private int totalAmount;
        private int discountAmount;
        private int payAmount;
        private int payableAmount;
        /**
         * Coordinates of the park as doubles; if the keys are missing, both stay 0.0.
         */
        private double lat;
        private double lng;
        /**
         * Coupons usable on this order; passed on as the "couponList" extra.
         */
        private List<CouponListBean> couponList;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getParkId() {
            return parkId;
        }

        public void setParkId(String parkId) {
            this.parkId = parkId;
        }

        public String getParkTitle() {
            return parkTitle;
        }

        public void setParkTitle(String parkTitle) {
            this.parkTitle = parkTitle;
        }

        public String getParkAddress() {
            return parkAddress;
        }

        public void setParkAddress(String parkAddress) {
            this.parkAddress = parkAddress;
        }

        public String getCarNo() {
            return carNo;
        }

        public void setCarNo(String carNo) {
            this.carNo = carNo;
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

        public String getCarportId() {
            return carportId;
        }

        public void setCarportId(String carportId) {
            this.carportId = carportId;
        }

        public String getCarportType() {
            return carportType;
        }

        public void setCarportType(String carportType) {
            this.carportType = carportType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        /**
         * Seconds: 5400 is 1 h 30 min, from 5400 / 3600 = 1 hour and (5400 % 3600) / 60 = 30
         * minutes.
         */
        public int getParkSecond() {
            return parkSecond;
        }

        public void setParkSecond(int parkSecond) {
            this.parkSecond = parkSecond;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTotalAmount() {
            return totalAmount;
        }

        public void setTotalAmount(int totalAmount) {
            this.totalAmount = totalAmount;
        }

        public int getDiscountAmount() {
            return discountAmount;
        }

        public void setDiscountAmount(int discountAmount) {
            this.discountAmount = discountAmount;
        }

        public int getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(int payAmount) {
            this.payAmount = payAmount;
        }

        public int getPayableAmount() {
            return payableAmount;
        }

        public void setPayableAmount(int payableAmount) {
            this.payableAmount = payableAmount;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        /**
         * Null when the JSON has no couponList key, so check it before passing it on; an empty
         * array gives an empty list.
         */
        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }

        /**
         * Serializable so the list can ride in an Intent extra. choose is non-transient, so a
         * selection made before passing it on is kept.
         */
        public static class CouponListBean implements Serializable {

            private String id;
            private String title;
            /**
             * Value of the coupon in fen: 300 is worth 3.00 yuan.
             */
            private int amount;
            /**
             * 1 means no minimum spend; otherwise fullAmount is the minimum.
             */
            private int threshold;
            /**
             * Minimum spend in fen, read only when threshold is not 1: with fullAmount 5000 the
             * order has to reach 50.00 yuan.
             */
            private int fullAmount;
            /**
             * Expiry as server text; this class does not parse or compare it.
             */
            private String validTimeEnd;
            /**
             * Client-side selection state, not sent by the server.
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

            public int getAmount() {
                return amount;
            }

            public void setAmount(int amount) {
                this.amount = amount;
            }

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

            public String getValidTimeEnd() {
                return validTimeEnd;
            }

            public void setValidTimeEnd(String validTimeEnd) {
                this.validTimeEnd = validTimeEnd;
            }

            public boolean isChoose() {
                return choose;
            }

            public void setChoose(boolean choose) {
                this.choose = choose;
            }
        }
    }
}
