/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.NaviInfo: turn-by-turn guidance data, named by AMapNaviListener.onNaviInfoUpdate.
 * The stand-in engine never reports it, and the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class NaviInfo {
}
