/*
 * Plain holder for the third-party product list response: a status code plus a nested object whose
 * own data field holds the item list, so callers reach an item through getData().getData(). Each
 * item's fields are named in snake_case to match the service's keys, and every value, including
 * price, sales count and time, is kept as a string.
 */
package com.selsano.park.entity.find;

import java.util.List;

/**
 * Third-party product list (success is code 1): data.data.
 */
public class FindProductBean {

    /**
     * Status from the service. This bean never checks it, so readers compare it with 1 themselves
     * before trusting data.
     */
    private int code;
    private DataBeanX data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBeanX getData() {
        return data;
    }

    public void setData(DataBeanX data) {
        this.data = data;
    }

    public static class DataBeanX {

        /**
         * Nothing here creates this list, so it stays null until it is set and cannot be assumed
         * to be an empty list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {

            private String product_id;
            private String product_title;
            private String title;
            /**
             * Price and sales count are held as the text received, so sorting or summing them
             * needs a parse first.
             */
            private String sale_price;
            private String sale_amount;
            private String face_img;
            /**
             * yyyy-MM-dd HH:mm:ss.
             */
            private String end_time;

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getProduct_title() {
                return product_title;
            }

            public void setProduct_title(String product_title) {
                this.product_title = product_title;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getSale_price() {
                return sale_price;
            }

            public void setSale_price(String sale_price) {
                this.sale_price = sale_price;
            }

            public String getSale_amount() {
                return sale_amount;
            }

            public void setSale_amount(String sale_amount) {
                this.sale_amount = sale_amount;
            }

            public String getFace_img() {
                return face_img;
            }

            public void setFace_img(String face_img) {
                this.face_img = face_img;
            }

            public String getEnd_time() {
                return end_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }
        }
    }
}
