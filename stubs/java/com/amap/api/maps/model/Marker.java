/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.model.Marker: a point on the stand-in map,
 * made by AMap.addMarker. It carries the object the app binds to it and redraws the map when its
 * image changes.
 */
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Marker {

    private final String id;
    private final List<Marker> owner;
    private final Runnable redraw;
    private final LatLng position;
    private final float anchorU;
    private final float anchorV;
    private BitmapDescriptor icon;
    private boolean flat;
    private boolean clickable = true;
    private Object object;

    /** Made by AMap.addMarker; owner is the map's marker list, redraw repaints the map. */
    public Marker(String id, MarkerOptions options, List<Marker> owner, Runnable redraw) {
        this.id = id;
        this.owner = owner;
        this.redraw = redraw;
        this.position = options.position;
        this.icon = options.icon;
        this.anchorU = options.anchorU;
        this.anchorV = options.anchorV;
    }

    public String getId() {
        return id;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        redraw.run();
    }

    // Read by the stand-in MapView to draw the marker.
    public ArrayList<BitmapDescriptor> getIcons() {
        ArrayList<BitmapDescriptor> icons = new ArrayList<>();
        if (icon != null) icons.add(icon);
        return icons;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public boolean isFlat() {
        return flat;
    }

    public void setFlat(boolean flat) {
        this.flat = flat;
    }

    public boolean isClickable() {
        return clickable;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void remove() {
        owner.remove(this);
        redraw.run();
    }
}
