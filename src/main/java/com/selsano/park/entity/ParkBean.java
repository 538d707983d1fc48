/*
 * Wraps one paged reply of car parks: a status code and message beside a data object whose records
 * list is the page. Read through the base RecordsDTO type, a record shows only id, image, title,
 * hourly price, service hours and the two space counts, while RecordsBean adds number, source,
 * tag, address, icon, coordinates and distance. Fields missing from a reply keep Java defaults,
 * null for strings and 0 for numbers, so a missing distance reads as 0 and not as the -1 marker.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Page of car parks: data.records. The home map and list read DataBean.RecordsBean, the
 * owner's park list reads DataDTO.RecordsDTO. RecordsBean extends RecordsDTO, so the one
 * records list serves both and Gson fills the fields of whichever shape the server sends.
 */
public class ParkBean {

    /**
     * Stored as sent; nothing in this class tests it.
     */
    private int code;
    private String message;
    /**
     * Null when the reply has no data object, and then getData().getRecords() throws
     * NullPointerException, so data must be checked first.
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
         * Declared with the subclass so every element is built as RecordsBean; a List<RecordsBean>
         * is not a List<RecordsDTO>, so code wanting the base type treats each element, not the
         * list, as RecordsDTO.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * The base fields are private to RecordsDTO, so they are reached here only through the
         * inherited getters and setters.
         */
        public static class RecordsBean extends DataDTO.RecordsDTO {

            private String parkNo;
            /**
             * 1 opens ParkDetailActivity, others OtherParkActivity.
             */
            private int source;
            private String tag;
            private String address;
            private String icon;
            /**
             * Both coordinates read 0.0 when the reply omits them, which cannot be told apart from
             * a real point at 0,0.
             */
            private double lat;
            private double lng;
            /**
             * Metres; -1 means unknown.
             */
            private double distance;

            public String getParkNo() {
                return parkNo;
            }

            public void setParkNo(String parkNo) {
                this.parkNo = parkNo;
            }

            public int getSource() {
                return source;
            }

            public void setSource(int source) {
                this.source = source;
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

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }

            /**
             * Test for -1 before formatting, or the unknown marker is shown as a distance.
             */
            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }
        }
    }

    /**
     * No field of ParkBean has this type; it only scopes RecordsDTO.
     */
    public static class DataDTO {

        /**
         * Base shape of a record; as ints, price, hours and counts cannot carry a fraction.
         */
        public static class RecordsDTO {

            private String id;
            private String bgImg;
            private String title;
            /**
             * serviceHour has the same name as ParkDetailBean.DataBean.serviceHour, which is
             * documented there as fen per hour.
             */
            private int hourPrice;
            private int serviceHour;
            /**
             * Both counts are stored as sent; nothing here keeps leisurePark within totalPark.
             */
            private int totalPark;
            private int leisurePark;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getBgImg() {
                return bgImg;
            }

            public void setBgImg(String bgImg) {
                this.bgImg = bgImg;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getHourPrice() {
                return hourPrice;
            }

            public void setHourPrice(int hourPrice) {
                this.hourPrice = hourPrice;
            }

            public int getServiceHour() {
                return serviceHour;
            }

            public void setServiceHour(int serviceHour) {
                this.serviceHour = serviceHour;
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
