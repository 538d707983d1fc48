/*
 * Holds recommended parks as a top-level data list rather than a paged records object. Each
 * DataDTO has id, title, tag, address, distance, coordinates and source, names that
 * ParkBean.RecordsBean also has, but it is a separate type, so neither can be passed where the
 * other is expected.
 */
package com.selsano.park.entity;

import java.util.List;

/**
 * Car parks recommended near a destination.
 */
public class RecommendParkBean {

    private int code;
    private String message;
    /**
     * Null when the reply omits data; an empty array gives an empty list.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO {

        private String id;
        private String title;
        private String tag;
        private String address;
        /**
         * Metres.
         */
        private double distance;
        /**
         * Both coordinates read 0.0 when omitted.
         */
        private double lat;
        private double lng;
        /**
         * An int like ParkBean.RecordsBean.source; nothing in this class reads or limits its
         * value.
         */
        private int source;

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

        /**
         * Metres, so 1500 reads as 1.5 km when shown in kilometres.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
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

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }
    }
}
