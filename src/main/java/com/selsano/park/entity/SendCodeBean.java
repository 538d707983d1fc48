package com.selsano.park.entity;

/**
 * Reply to an SMS-code request; message is shown to the user.
 */
public class SendCodeBean {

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
