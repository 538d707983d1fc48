/*
 * Holds a reply with the dictionary entries used as home-screen filters: data is a list of
 * DataBean. Each entry pairs its value text with a choose flag. The flag starts false and only
 * client code changes it to track what is selected.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Dictionary entries offered as home filters; value is shown and sent back.
 */
public class ScreenBean {

    private int code;
    private String message;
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
         * The same text serves as the label and as the value sent back.
         */
        private String value;
        /**
         * Client-side selection state.
         */
        private boolean choose;

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * False until setChoose(true) is called, since a Java boolean field defaults to false.
         */
        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
