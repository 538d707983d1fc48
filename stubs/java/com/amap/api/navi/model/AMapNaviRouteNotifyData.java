/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviRouteNotifyData: a route notice, named by AMapNaviListener.onNaviRouteNotify.
 * The stand-in engine never reports it, and the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class AMapNaviRouteNotifyData {
}
