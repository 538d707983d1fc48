/*
 * Holds the reply for one annual-inspection order: code and message wrap a DataBean. It holds the
 * seller and product, a contact name and phone, the province, city and street address, the order
 * number and time, the amount in fen and a payment method code. Every field is a plain getter and
 * setter pair, and nothing is derived or checked. Labels for payMethod and formatting of amount
 * are left to whoever reads these getters.
 */
package com.selsano.park.entity;

/**
 * Detail of one annual-inspection order.
 */
public class YearCheckDetailBean {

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

        private String sellerName;
        private String productName;
        private String phone;
        /**
         * Kept as text, not parsed.
         */
        private String createTime;
        private String orderNo;
        private String name;
        /**
         * Province, city and street address arrive as three separate strings and are not joined
         * here.
         */
        private String provinceName;
        private String cityName;
        private String address;
        /**
         * Fen.
         */
        private int amount;
        /**
         * 1 wallet, 2 WeChat, otherwise Alipay.
         */
        private int payMethod;

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * An amount of 19800 reads as 198.00 yuan.
         */
        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        /**
         * Under the rule on this field, 0 and any unlisted value such as 3 fall to Alipay, so a
         * reply that never set it also reads as Alipay.
         */
        public int getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(int payMethod) {
            this.payMethod = payMethod;
        }
    }
}
