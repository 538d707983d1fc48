/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMapException: the checked error the map and
 * navigation SDKs declare (AMapNavi.getInstance throws it).
 */
package com.amap.api.maps;

public class AMapException extends Exception {

    public AMapException(String message) {
        super(message);
    }
}
