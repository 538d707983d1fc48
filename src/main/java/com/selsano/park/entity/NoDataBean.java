package com.selsano.park.entity;

import java.io.Serializable;

/**
 * Envelope whose data has no fixed shape. Also the type of every error body the models
 * parse, and it travels as the "noData" extra, hence Serializable.
 */
public class NoDataBean implements Serializable {

    private int code;
    private String message;
    /**
     * Kept as Object: a JSON string arrives as String (callers cast it), a JSON
     * number as Double, so amounts that are toString()ed should come as strings.
     */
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
