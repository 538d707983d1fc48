/*
 * Stand-in for the AMap search SDK's com.amap.api.services.route.BusRouteResult: named by
 * OnRouteSearchListener; the app plans only drive routes, so it carries nothing.
 */
package com.amap.api.services.route;

public class BusRouteResult {
}
