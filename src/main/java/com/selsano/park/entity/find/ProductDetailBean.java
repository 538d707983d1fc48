/*
 * Holds the third-party product detail response: a status code plus one object whose only field is
 * app_url.
 */
package com.selsano.park.entity.find;

/**
 * Third-party product detail (success is code 1): the page to open.
 */
public class ProductDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Unset until a setter or mapper fills it, so check code before opening it.
         */
        private String app_url;

        public String getApp_url() {
            return app_url;
        }

        public void setApp_url(String app_url) {
            this.app_url = app_url;
        }
    }
}
