/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.UiSettings: the map's control settings, kept
 * by the stand-in map (it draws no logo or zoom buttons).
 */
package com.amap.api.maps;

public final class UiSettings {

    private int logoBottomMargin;
    private int logoLeftMargin;
    private boolean zoomControlsEnabled = true;

    UiSettings() {
    }

    public void setLogoBottomMargin(int margin) {
        this.logoBottomMargin = margin;
    }

    public void setLogoLeftMargin(int margin) {
        this.logoLeftMargin = margin;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
