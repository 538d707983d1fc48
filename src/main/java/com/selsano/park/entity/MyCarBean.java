package com.selsano.park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Response envelope of the user's cars. DataBean is handed to the car screens as an Intent
 * extra, so it is Serializable; its no-arg constructor also makes the "add car" row.
 */
public class MyCarBean {

    private int code;
    private String message;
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

    public static class DataBean implements Serializable {

        private String id;
        /**
         * The plate, one part per field from provinceCode to noSix; noSix is "" on 7-character plates.
         */
        private String provinceCode;
        private String cityCode;
        private String noOne;
        private String noTwo;
        private String noThree;
        private String noFour;
        private String noFive;
        private String noSix;
        private String fullNo;
        /**
         * JSON "isDefault"; the field cannot be named default.
         */
        private boolean isDefault;
        /**
         * Selection state of the list; set on the client, not sent by the server.
         */
        private boolean choose;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceCode() {
            return provinceCode;
        }

        public void setProvinceCode(String provinceCode) {
            this.provinceCode = provinceCode;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getNoOne() {
            return noOne;
        }

        public void setNoOne(String noOne) {
            this.noOne = noOne;
        }

        public String getNoTwo() {
            return noTwo;
        }

        public void setNoTwo(String noTwo) {
            this.noTwo = noTwo;
        }

        public String getNoThree() {
            return noThree;
        }

        public void setNoThree(String noThree) {
            this.noThree = noThree;
        }

        public String getNoFour() {
            return noFour;
        }

        public void setNoFour(String noFour) {
            this.noFour = noFour;
        }

        public String getNoFive() {
            return noFive;
        }

        public void setNoFive(String noFive) {
            this.noFive = noFive;
        }

        public String getNoSix() {
            return noSix;
        }

        public void setNoSix(String noSix) {
            this.noSix = noSix;
        }

        public String getFullNo() {
            return fullNo;
        }

        public void setFullNo(String fullNo) {
            this.fullNo = fullNo;
        }

        public boolean isDefault() {
            return isDefault;
        }

        public void setDefault(boolean isDefault) {
            this.isDefault = isDefault;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
