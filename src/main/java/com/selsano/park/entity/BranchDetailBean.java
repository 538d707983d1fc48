/*
 * Holds one page of the points log reply. Each record carries a time, an event, a credit count and
 * a channel. It has only accessors, so the sign of each entry and its display are decided by the
 * caller from eventId.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of the points log: data.records holds the entries.
 */
public class BranchDetailBean {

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
         * Entries for the requested page, in the order received.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public static class RecordsBean {

            /**
             * Text as sent, shown without parsing.
             */
            private String createTime;
            /**
             * 1 adds the credits, any other value deducts them.
             */
            private int eventId;
            /**
             * Stored without a sign; eventId supplies the direction. For example, credits 20 with
             * eventId 1 is a gain of 20, and with eventId 2 a deduction of 20.
             */
            private int credits;
            /**
             * Kept as received; nothing in this class interprets it.
             */
            private int channelId;

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getEventId() {
                return eventId;
            }

            public void setEventId(int eventId) {
                this.eventId = eventId;
            }

            public int getCredits() {
                return credits;
            }

            public void setCredits(int credits) {
                this.credits = credits;
            }

            public int getChannelId() {
                return channelId;
            }

            public void setChannelId(int channelId) {
                this.channelId = channelId;
            }
        }
    }
}
