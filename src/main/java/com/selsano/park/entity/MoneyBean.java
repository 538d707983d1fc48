package com.selsano.park.entity;

/**
 * Response envelope of the wallet balance; callers read nothing from it, so data is kept as
 * whatever JSON arrives.
 */
public class MoneyBean {

    private int code;
    private String message;
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
