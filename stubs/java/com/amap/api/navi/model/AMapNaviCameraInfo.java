/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviCameraInfo: a traffic camera ahead, named by AMapNaviListener.updateCameraInfo.
 * The stand-in engine never reports it, and the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class AMapNaviCameraInfo {
}
