/*
 * Carries a file-upload reply: code and message plus a DataBean with two strings for the stored
 * file. absolutePath holds the public URL and relativePath the path within the store. Both are
 * plain getter and setter fields with no checks.
 */
package com.selsano.park.entity;

/**
 * An uploaded file: its public URL and its path relative to the store.
 */
public class UpLoadFileBean {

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

        private String absolutePath;
        /**
         * Lacks the full URL form that absolutePath holds; the two are set independently and
         * nothing here keeps them in step.
         */
        private String relativePath;

        public String getAbsolutePath() {
            return absolutePath;
        }

        public void setAbsolutePath(String absolutePath) {
            this.absolutePath = absolutePath;
        }

        public String getRelativePath() {
            return relativePath;
        }

        public void setRelativePath(String relativePath) {
            this.relativePath = relativePath;
        }
    }
}
