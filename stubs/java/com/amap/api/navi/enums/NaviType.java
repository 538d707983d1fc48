/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.enums.NaviType: the kinds of navigation
 * AMapNavi.startNavi takes.
 */
package com.amap.api.navi.enums;

public class NaviType {
    public static final int GPS = 1;
    public static final int EMULATOR = 2;
}
