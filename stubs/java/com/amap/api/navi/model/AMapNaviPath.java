/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviPath: one route calculated
 * by the stand-in AMapNavi: its points (straight segments), length in metres and time in seconds.
 * Straight lines pass no traffic lights, so the light list is empty.
 */
package com.amap.api.navi.model;

import java.util.ArrayList;
import java.util.List;

public class AMapNaviPath {

    private final List<NaviLatLng> coordList;
    private final int allLength;
    private final int allTime;

    /** Made by AMapNavi.calculateDriveRoute. */
    public AMapNaviPath(List<NaviLatLng> coordList, int allLength, int allTime) {
        this.coordList = coordList;
        this.allLength = allLength;
        this.allTime = allTime;
    }

    public List<NaviLatLng> getCoordList() {
        return coordList;
    }

    public List<NaviLatLng> getLightList() {
        return new ArrayList<>();
    }

    public int getAllLength() {
        return allLength;
    }

    public int getAllTime() {
        return allTime;
    }
}
