/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.view.RouteOverLay: draws one calculated
 * route on the stand-in map as a line, with start and end markers from the given bitmaps. The
 * transparency and z-index apply to the line; traffic colouring is only kept (straight lines carry
 * no traffic).
 */
package com.amap.api.navi.view;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.List;

public class RouteOverLay {

    private static final int ROUTE_COLOR = 0x3A8BFF;
    private static final float ROUTE_WIDTH = 18f;

    private final AMap aMap;
    private final AMapNaviPath path;
    private final List<Marker> markers = new ArrayList<>();
    private Polyline line;
    private boolean trafficLine;
    private boolean showStartMarker = true;
    private Bitmap startBitmap;
    private Bitmap endBitmap;
    private Bitmap wayBitmap;
    private float transparency = 1f;
    private int zIndex;

    public RouteOverLay(AMap aMap, AMapNaviPath path, Context context) {
        this.aMap = aMap;
        this.path = path;
    }

    public void setTrafficLine(boolean trafficLine) {
        this.trafficLine = trafficLine;
    }

    public void showStartMarker(boolean show) {
        this.showStartMarker = show;
    }

    public void setStartPointBitmap(Bitmap bitmap) {
        this.startBitmap = bitmap;
    }

    public void setEndPointBitmap(Bitmap bitmap) {
        this.endBitmap = bitmap;
    }

    /**
     * The way-point bitmap is only stored in this stub, and addToMap draws no way-point markers,
     * while the SDK's overlay marks the way points of the path.
     */
    public void setWayPointBitmap(Bitmap bitmap) {
        this.wayBitmap = bitmap;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
        redrawLine();
    }

    public void setZindex(int zIndex) {
        this.zIndex = zIndex;
        redrawLine();
    }

    public void addToMap() {
        removeFromMap();
        List<NaviLatLng> coords = path.getCoordList();
        line = aMap.addPolyline(lineOptions());
        if (showStartMarker) addMarker(coords.get(0), startBitmap);
        addMarker(coords.get(coords.size() - 1), endBitmap);
    }

    public void removeFromMap() {
        if (line != null) {
            line.remove();
            line = null;
        }
        for (Marker marker : markers) {
            marker.remove();
        }
        markers.clear();
    }

    private void redrawLine() {
        if (line == null) return;
        line.remove();
        line = aMap.addPolyline(lineOptions());
    }

    private PolylineOptions lineOptions() {
        List<LatLng> points = new ArrayList<>();
        for (NaviLatLng coord : path.getCoordList()) {
            points.add(new LatLng(coord.getLatitude(), coord.getLongitude()));
        }
        int alpha = Math.round(255 * Math.max(0f, Math.min(1f, transparency)));
        return new PolylineOptions().addAll(points).width(ROUTE_WIDTH).color((alpha << 24) | ROUTE_COLOR).zIndex(zIndex);
    }

    /**
     * A null bitmap draws no marker in this stub, whereas the SDK's overlay falls back to its own
     * default start and end icons.
     */
    private void addMarker(NaviLatLng at, Bitmap bitmap) {
        if (bitmap == null) return;
        markers.add(aMap.addMarker(new MarkerOptions()
                .position(new LatLng(at.getLatitude(), at.getLongitude()))
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap))));
    }
}
