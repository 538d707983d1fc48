/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.CustomMapStyleOptions: the style files
 * a map is asked to use. The stand-in map keeps them but draws its plain look.
 */
package com.amap.api.maps.model;

public class CustomMapStyleOptions {

    private boolean enable;
    private String styleDataPath;
    private String styleExtraPath;

    public CustomMapStyleOptions setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    public CustomMapStyleOptions setStyleDataPath(String styleDataPath) {
        this.styleDataPath = styleDataPath;
        return this;
    }

    public CustomMapStyleOptions setStyleExtraPath(String styleExtraPath) {
        this.styleExtraPath = styleExtraPath;
        return this;
    }
}
