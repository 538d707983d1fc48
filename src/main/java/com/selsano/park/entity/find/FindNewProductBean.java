/*
 * Models one page of Find-tab products: code and message wrap a DataDTO whose records list holds
 * RecordsDTO entries with a title, an image and a price in fen. Records implement Serializable, so
 * one can be passed to FindNewWebViewActivity as the "item" extra. The page and list wrappers do
 * not implement it.
 */
package com.selsano.park.entity.find;

import java.io.Serializable;
import java.util.List;

/**
 * Page of "find" products: data.records.
 */
public class FindNewProductBean {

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

        private List<RecordsDTO> records;

        /**
         * Returns the list as it was set, or null when none was.
         */
        public List<RecordsDTO> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsDTO> records) {
            this.records = records;
        }

        /**
         * Serializable: passed to FindNewWebViewActivity as the "item" extra.
         */
        public static class RecordsDTO implements Serializable {

            /**
             * All three fields are a String or an int, so default Java serialization covers the
             * whole record.
             */
            private String title;
            private String image;
            /**
             * Fen.
             */
            private int price;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            /**
             * A price of 4990 reads as 49.90 yuan.
             */
            public int getPrice() {
                return price;
            }

            public void setPrice(int price) {
                this.price = price;
            }
        }
    }
}
