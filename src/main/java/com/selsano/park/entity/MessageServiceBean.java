/*
 * Holds one page of messages of a single kind, reached through getData().getRecords(). Each record
 * gives an id, title, content, creation time and an image reference.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of messages of one kind.
 */
public class MessageServiceBean {

    private int code;
    private String message;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null if the JSON has no records key; an empty page arrives as an empty list.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            private String id;
            private String title;
            private String content;
            private String createTime;
            /**
             * Image reference as a String; null when the JSON for a message carries none.
             */
            private String image;

            /**
             * id has no setter. Gson writes the field directly by reflection, so parsing still
             * fills it, but client code cannot change it.
             */
            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
