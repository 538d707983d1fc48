package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of the invited-friends list. No caller names the entry fields, so the
 * entries are kept as whatever JSON arrives.
 */
public class InviteListBean {

    private int code;
    private String message;
    private List<Object> data;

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

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }
}
