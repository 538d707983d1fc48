/*
 * Holds only the status code and message of a start-charging reply; it has no data payload to
 * read.
 */
package com.selsano.park.entity;

/**
 * Reply to a start-charging request.
 */
public class StartChargeBean {

    private int code;
    private String message;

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
}
