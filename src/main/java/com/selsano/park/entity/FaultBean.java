/*
 * Carries the reportable fault types: code and message beside a list of DataBean, each holding
 * only a name. The methods just get and set their fields.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of the fault types a user can report; name is sent as the faultType.
 */
public class FaultBean {

    private int code;
    private String message;
    /**
     * Null until setData runs; the setter keeps the list it is given.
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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
