/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.MyLocationStyle: how the map's own
 * location dot looks. Kept by the stand-in map; the screens take their position from
 * AMapLocationClient.
 */
package com.amap.api.maps.model;

public class MyLocationStyle {

    private int myLocationType;
    private long interval;
    private int strokeColor;
    private int radiusFillColor;
    private BitmapDescriptor myLocationIcon;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }
}
