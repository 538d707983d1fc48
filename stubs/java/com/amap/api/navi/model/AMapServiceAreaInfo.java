/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapServiceAreaInfo: a service area ahead, named by AMapNaviListener.onServiceAreaUpdate.
 * The stand-in engine never reports it, and the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
