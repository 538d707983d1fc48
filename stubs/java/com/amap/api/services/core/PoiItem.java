/*
 * Stand-in for the AMap search SDK's com.amap.api.services.core.PoiItem: one place found by
 * PoiSearch, made from an entry of PlaceList.
 */
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final String snippet;
    private final LatLonPoint latLonPoint;
    private final String provinceName;

    PoiItem(String title, String snippet, LatLonPoint latLonPoint, String provinceName) {
        this.title = title;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
        this.provinceName = provinceName;
    }

    public String getTitle() {
        return title;
    }

    /** The address line (for the search result list). */
    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }

    public String getProvinceName() {
        return provinceName;
    }
}
