/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.model.AMapModelCross: a 3D junction view, named by AMapNaviListener.showModeCross.
 * The stand-in engine never reports it, and the app reads nothing from it.
 */
package com.amap.api.navi.model;

public class AMapModelCross {
}
