/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapCalcRouteResult: passed to
 * AMapNaviListener's onCalculateRouteSuccess / onCalculateRouteFailure alongside the older
 * int-argument forms; the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
