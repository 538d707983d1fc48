/*
 * Carries the video-membership platforms: code and message beside a list of DataDTO, each holding
 * only a typeName string. The methods just get and set fields.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of the video-membership platforms; typeName identifies a platform.
 */
public class FindVideoBean {

    private int code;
    private String message;
    /**
     * Null until setData is called; an empty list and a missing list are different states here.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String typeName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
