/*
 * Wraps the reply for one car park: code, message and a data object with the park's text,
 * location, collected flag, space counts, prices and a per-type carport list. Each class in the
 * chain implements Serializable because Java serialization walks the whole object graph, so a
 * field type anywhere under data that is not serializable would make writing the object fail with
 * NotSerializableException. The list field is declared as the List interface, so whether it can be
 * written depends on the concrete list the parser supplies.
 */
package com.selsano.park.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Detail of one own car park. Travels as the "parkBean" extra, so it and its inner classes
 * are Serializable.
 */
public class ParkDetailBean implements Serializable {

    private int code;
    private String message;
    /**
     * Null when the reply has no data; it is then written and read back as null.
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

    /**
     * Needs its own Serializable, since implementing it on the outer class does not cover nested
     * classes; being static, it holds no reference to the outer ParkDetailBean.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String title;
        /**
         * Tags joined by "|".
         */
        private String tag;
        /**
         * businessHours, cityTitle and areaTitle are kept as display text with no parsing here.
         */
        private String businessHours;
        private String cityTitle;
        private String areaTitle;
        private String address;
        private String icon;
        /**
         * Text shown beside the int prices; nothing here derives one from the other.
         */
        private String priceDesc;
        /**
         * Image URLs joined by ",".
         */
        private String bgImg;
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
         * Whether the user has collected this park (JSON "collect").
         */
        private boolean collect;
        /**
         * Park-wide counts; each CarportListBean carries its own counts, and nothing here sums
         * them into these.
         */
        private int leisurePark;
        private int totalPark;
        /**
         * Fen per hour.
         */
        private int serviceHour;
        /**
         * servicePrice and serviceHour are separate ints, and neither is computed from the other
         * here.
         */
        private int servicePrice;
        /**
         * Null when the reply omits the list; an empty array gives an empty list.
         */
        private List<CarportListBean> carportList;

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

        public String getBusinessHours() {
            return businessHours;
        }

        public void setBusinessHours(String businessHours) {
            this.businessHours = businessHours;
        }

        public String getCityTitle() {
            return cityTitle;
        }

        public void setCityTitle(String cityTitle) {
            this.cityTitle = cityTitle;
        }

        public String getAreaTitle() {
            return areaTitle;
        }

        public void setAreaTitle(String areaTitle) {
            this.areaTitle = areaTitle;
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

        public String getPriceDesc() {
            return priceDesc;
        }

        public void setPriceDesc(String priceDesc) {
            this.priceDesc = priceDesc;
        }

        public String getBgImg() {
            return bgImg;
        }

        public void setBgImg(String bgImg) {
            this.bgImg = bgImg;
        }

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

        public boolean isCollect() {
            return collect;
        }

        /**
         * Changes only this object; nothing here sends the flag to the server.
         */
        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        public int getLeisurePark() {
            return leisurePark;
        }

        public void setLeisurePark(int leisurePark) {
            this.leisurePark = leisurePark;
        }

        public int getTotalPark() {
            return totalPark;
        }

        public void setTotalPark(int totalPark) {
            this.totalPark = totalPark;
        }

        public int getServiceHour() {
            return serviceHour;
        }

        public void setServiceHour(int serviceHour) {
            this.serviceHour = serviceHour;
        }

        public int getServicePrice() {
            return servicePrice;
        }

        public void setServicePrice(int servicePrice) {
            this.servicePrice = servicePrice;
        }

        public List<CarportListBean> getCarportList() {
            return carportList;
        }

        public void setCarportList(List<CarportListBean> carportList) {
            this.carportList = carportList;
        }

        /**
         * One entry per carport type; it implements Serializable so the list elements can be
         * written with the park.
         */
        public static class CarportListBean implements Serializable {

            /**
             * An int code whose values are not defined here; nothing prevents two entries with the
             * same type.
             */
            private int type;
            private int leisurePark;
            private int totalPark;
            /**
             * Per-type serviceHour beside the park-wide one in DataBean; neither is derived from
             * the other.
             */
            private int serviceHour;

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getLeisurePark() {
                return leisurePark;
            }

            public void setLeisurePark(int leisurePark) {
                this.leisurePark = leisurePark;
            }

            public int getTotalPark() {
                return totalPark;
            }

            public void setTotalPark(int totalPark) {
                this.totalPark = totalPark;
            }

            public int getServiceHour() {
                return serviceHour;
            }

            public void setServiceHour(int serviceHour) {
                this.serviceHour = serviceHour;
            }
        }
    }
}
