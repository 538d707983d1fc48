/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.CameraUpdate: a camera move made by
 * CameraUpdateFactory, either to a point and zoom or to fit a box inside padding.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {

    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;

    private final LatLng target;
    private final float zoom;
    private final LatLngBounds bounds;
    private final int paddingLeft, paddingRight, paddingTop, paddingBottom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = null;
        this.paddingLeft = this.paddingRight = this.paddingTop = this.paddingBottom = 0;
    }

    CameraUpdate(LatLngBounds bounds, int paddingLeft, int paddingRight, int paddingTop, int paddingBottom) {
        this.target = null;
        this.zoom = 0;
        this.bounds = bounds;
        this.paddingLeft = paddingLeft;
        this.paddingRight = paddingRight;
        this.paddingTop = paddingTop;
        this.paddingBottom = paddingBottom;
    }

    /** The camera this update leads to on a map of the given size in pixels. */
    CameraPosition resolve(int width, int height) {
        if (bounds == null) {
            return new CameraPosition(target, Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom)));
        }
        double west = AMap.worldX(bounds.southwest.longitude);
        double east = AMap.worldX(bounds.northeast.longitude);
        double north = AMap.worldY(bounds.northeast.latitude);
        double south = AMap.worldY(bounds.southwest.latitude);
        int innerWidth = Math.max(1, width - paddingLeft - paddingRight);
        int innerHeight = Math.max(1, height - paddingTop - paddingBottom);
        // Largest zoom at which the box (in world units) fits the inner rectangle.
        double fit = Math.min(innerWidth / Math.max(east - west, 1e-9), innerHeight / Math.max(south - north, 1e-9));
        float z = (float) (Math.log(fit / AMap.TILE_SIZE) / Math.log(2));
        z = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, z));
        // The box centre sits at the centre of the inner rectangle, so the map centre is shifted by
        // half the padding difference.
        double scale = AMap.TILE_SIZE * Math.pow(2, z);
        double centerX = (west + east) / 2 - (paddingLeft - paddingRight) / 2.0 / scale;
        double centerY = (north + south) / 2 - (paddingTop - paddingBottom) / 2.0 / scale;
        return new CameraPosition(new LatLng(AMap.latitudeOf(centerY), AMap.longitudeOf(centerX)), z);
    }
}
