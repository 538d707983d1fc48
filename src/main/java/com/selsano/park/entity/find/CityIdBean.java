package com.selsano.park.entity.find;

/**
 * Reply of the third-party city lookup: code 1 is success, data.id the city id the Find tab sends.
 */
public class CityIdBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;

        public int getId() {
            return id;
        }
    }
}
