/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNaviViewListener: callbacks of the
 * navigation view. The stand-in AMapNaviView calls onNaviViewLoaded after onCreate and onNaviCancel
 * from its exit button; the others exist for the screen that implements the whole interface.
 */
package com.amap.api.navi;

public interface AMapNaviViewListener {

    void onNaviSetting();

    void onNaviCancel();

    boolean onNaviBackClick();

    void onNaviMapMode(int mapMode);

    void onNaviTurnClick();

    void onNextRoadClick();

    void onScanViewButtonClick();

    void onLockMap(boolean locked);

    void onNaviViewLoaded();

    void onMapTypeChanged(int mapType);

    void onNaviViewShowMode(int showMode);
}
