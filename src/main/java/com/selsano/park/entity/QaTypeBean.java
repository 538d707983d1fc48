/*
 * Lists question categories as a top-level data array, each with a display name and a type string.
 * The type is kept as a String, so it is passed on unchanged, exactly as the server sent it.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Question categories; type is the category sent to the question list.
 */
public class QaTypeBean {

    private int code;
    private String message;
    /**
     * Null when omitted; an empty array gives no categories.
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

        private String name;
        private String type;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
