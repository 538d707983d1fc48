/*
 * Carries one page of the owner's withdrawal log: code and message beside a DataDTO whose records
 * list holds each withdrawal's date string, status code and amount in fen. Methods only read or
 * write their own field.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of the owner's withdrawal log.
 */
public class GetMoneyLogBean {

    private int code;
    private String message;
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

        /**
         * Null when never set; the setter keeps the caller's list.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public static class RecordsDTO {

            /**
             * Date kept as text; nothing here parses it.
             */
            private String createDate;
            /**
             * 1 pending review, 2 awaiting payment, 3 paid out, 4 refused.
             */
            private int status;
            /**
             * Amount withdrawn, in fen.
             */
            private int balanceMonery;

            public String getCreateDate() {
                return createDate;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            /**
             * An unset status reads as 0, which is outside the 1 to 4 range described above.
             */
            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            /**
             * Fen, so 5000 is a withdrawal of 50.00 yuan.
             */
            public int getBalanceMonery() {
                return balanceMonery;
            }

            public void setBalanceMonery(int balanceMonery) {
                this.balanceMonery = balanceMonery;
            }
        }
    }
}
