/*
 * Carries one page of fuel-card products: code and message beside a DataDTO whose records list
 * holds each product's number, name and official price in fen. The types only nest one another;
 * every method reads or writes a single field.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of fuel-card products: data.records holds each product.
 */
public class CardBean {

    private int code;
    private String message;
    /**
     * Null until setData is called.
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

        /**
         * Stays null when never set; the setter stores the list given without copying it.
         */
        private List<RecordsDTO> records;

        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        public static class RecordsDTO {

            private String productNo;
            private String productName;
            /**
             * In fen.
             */
            private int officialPrice;

            /**
             * Product number; nothing here checks it for null or format.
             */
            public String getProductNo() {
                return productNo;
            }

            public void setProductNo(String productNo) {
                this.productNo = productNo;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * Price in fen, so 10000 is 100.00 yuan; an unset price reads as 0.
             */
            public int getOfficialPrice() {
                return officialPrice;
            }

            public void setOfficialPrice(int officialPrice) {
                this.officialPrice = officialPrice;
            }
        }
    }
}
