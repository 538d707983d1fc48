/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapCarInfo: the plate and the
 * plate-restriction flag given to AMapNavi.setCarInfo. The straight-line stand-in keeps them.
 */
package com.amap.api.navi.model;

public class AMapCarInfo {

    private String carNumber;
    private boolean restriction;

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setRestriction(boolean restriction) {
        this.restriction = restriction;
    }
}
