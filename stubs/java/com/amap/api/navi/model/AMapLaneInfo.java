/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapLaneInfo: lane guidance, named by AMapNaviListener.showLaneInfo.
 * The stand-in engine never reports it, and the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class AMapLaneInfo {
}
