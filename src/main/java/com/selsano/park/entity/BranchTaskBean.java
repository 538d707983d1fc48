/*
 * Holds a points-task list response: an int code and a message next to a list of DataBean tasks,
 * each with a title, detail, credit value and status. Every method only reads or writes its own
 * field, so no call order matters.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of the points task list; data holds one entry per task.
 */
public class BranchTaskBean {

    private int code;
    private String message;
    /**
     * Null until setData is called; setData keeps the list reference it is given.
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

        private String title;
        private String detail;
        private int taskCredits;
        /**
         * 0 means the task is done.
         */
        private int status;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getTaskCredits() {
            return taskCredits;
        }

        public void setTaskCredits(int taskCredits) {
            this.taskCredits = taskCredits;
        }

        /**
         * Returns 0 for a task whose status was never set, since that is an int's default, and 0
         * reads as done.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
