package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope whose data lists the identity types bound to the account (5 = WeChat).
 */
public class BindListBean {

    private int code;
    private String message;
    private List<Integer> data;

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

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
