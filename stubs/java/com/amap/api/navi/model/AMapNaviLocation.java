/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviLocation: the position the
 * engine reports to AMapNaviListener.onLocationChange while navigating.
 */
package com.amap.api.navi.model;

public class AMapNaviLocation {

    private final NaviLatLng coord;

    public AMapNaviLocation(NaviLatLng coord) {
        this.coord = coord;
    }

    public NaviLatLng getCoord() {
        return coord;
    }
}
