/*
 * Carries one page of favourite car parks: code and message beside a DataBean whose records list
 * holds a RecordsBean per park. Each park has a string id, title, tag, address and icon, a
 * distance in metres, and total and free space counts. Every method only reads or writes the field
 * it names.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Response envelope of one page of the user's favourite car parks.
 */
public class CollectBean {

    private int code;
    private String message;
    /**
     * Null until setData is called; readers must check it before reaching records.
     */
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
         * Keeps the exact list passed to setRecords; it is null, not empty, if none was set.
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
             * Park id kept as a String, unlike the int code of the envelope.
             */
            private String id;
            private String title;
            private String tag;
            private String address;
            private String icon;
            /**
             * In metres.
             */
            private double distance;
            private int totalPark;
            /**
             * Free spaces out of totalPark; with 40 total and 12 free, 28 are taken.
             */
            private int leisurePark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            /**
             * Metres as a double, so 1250.0 can be shown as 1.25 km by dividing by 1000.
             */
            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getTotalPark() {
                return totalPark;
            }

            public void setTotalPark(int totalPark) {
                this.totalPark = totalPark;
            }

            public int getLeisurePark() {
                return leisurePark;
            }

            public void setLeisurePark(int leisurePark) {
                this.leisurePark = leisurePark;
            }
        }
    }
}
