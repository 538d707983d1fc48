/*
 * Wraps the reply for one charging station: code, message and a data object with name, address,
 * hours, three fee strings, a collected flag, compatible cars, pictures and coordinates. Every
 * field is either text or a primitive, so fees and hours are shown as sent and never computed.
 */
package com.selsano.park.entity;

/**
 * Detail of one charging station. A null data or id means the station was not found.
 */
public class RechargeDetailBean {

    private int code;
    private String message;
    /**
     * getData().getId() throws NullPointerException when data is absent, so the null test on data
     * must come before the test on id.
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

        private String id;
        private String stationName;
        private String address;
        /**
         * The field name is the JSON key, so renaming it without a serialized-name mapping leaves
         * it null after parsing.
         */
        private String busineHours;
        /**
         * Fees are display text.
         */
        private String parkFee;
        /**
         * Like parkFee, these are text, so no total can be formed without parsing them first.
         */
        private String serviceFee;
        private String electricityFee;
        /**
         * JSON "isCollect", hence the getter isIsCollect().
         */
        private boolean isCollect;
        /**
         * Car types joined by "、".
         */
        private String matchCars;
        /**
         * Image URLs joined by ",".
         */
        private String pictures;
        /**
         * Station coordinates; 0.0 when omitted, which cannot be told apart from a real zero
         * point.
         */
        private double stationLat;
        private double stationLng;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStationName() {
            return stationName;
        }

        public void setStationName(String stationName) {
            this.stationName = stationName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusineHours() {
            return busineHours;
        }

        public void setBusineHours(String busineHours) {
            this.busineHours = busineHours;
        }

        public String getParkFee() {
            return parkFee;
        }

        public void setParkFee(String parkFee) {
            this.parkFee = parkFee;
        }

        public String getServiceFee() {
            return serviceFee;
        }

        public void setServiceFee(String serviceFee) {
            this.serviceFee = serviceFee;
        }

        public String getElectricityFee() {
            return electricityFee;
        }

        public void setElectricityFee(String electricityFee) {
            this.electricityFee = electricityFee;
        }

        public boolean isIsCollect() {
            return isCollect;
        }

        /**
         * Named to pair with isIsCollect; the parser fills the field directly, so either accessor
         * can be renamed without breaking parsing.
         */
        public void setIsCollect(boolean isCollect) {
            this.isCollect = isCollect;
        }

        public String getMatchCars() {
            return matchCars;
        }

        public void setMatchCars(String matchCars) {
            this.matchCars = matchCars;
        }

        public String getPictures() {
            return pictures;
        }

        public void setPictures(String pictures) {
            this.pictures = pictures;
        }

        public double getStationLat() {
            return stationLat;
        }

        public void setStationLat(double stationLat) {
            this.stationLat = stationLat;
        }

        public double getStationLng() {
            return stationLng;
        }

        public void setStationLng(double stationLng) {
            this.stationLng = stationLng;
        }
    }
}
