/*
 * Wraps one paged reply of check records: code, message and a data object holding the records
 * list. The record type declares no fields, so each element is built as an empty object, and
 * reading any value from a record first needs a field added to RecordsDTO.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Page of the owner's check (write-off) records: data.records.
 */
public class ParkCheckBean {

    private int code;
    private String message;
    /**
     * Null when the reply omits data, so getData() must be checked before getRecords().
     */
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * No field of a record is read yet.
         */
        public static class RecordsDTO {
        }
    }
}
