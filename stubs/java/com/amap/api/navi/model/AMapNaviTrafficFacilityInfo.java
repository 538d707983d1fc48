/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapNaviTrafficFacilityInfo: a traffic facility ahead, named by AMapNaviListener.OnUpdateTrafficFacility.
 * The stand-in engine never reports it, and the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class AMapNaviTrafficFacilityInfo {
}
