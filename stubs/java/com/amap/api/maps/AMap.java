/*
 * Stand-in for the AMap 3D map SDK's com.amap.api.maps.AMap (the served 3dmap jar needs a native
 * library that cannot load here). It keeps what the screens give it: markers, lines, the camera,
 * the UI settings, the map type and style, and the listeners. Camera moves finish on the main
 * looper, as the real animation does, and call the camera-change listener. Gestures reach it
 * through MapView's touch events; a host can also tap a marker or the map directly with
 * clickMarker / clickMap, and list the markers with getMapScreenMarkers.
 */
package com.amap.api.maps;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {

    public static final int MAP_TYPE_NIGHT = 3;

    /** Pixels of the whole world at zoom 0 (Web Mercator tiles). */
    static final double TILE_SIZE = 256d;
    private static final double EARTH_CIRCUMFERENCE = 40075016.686; // metres at the equator
    private static final double MAX_LATITUDE = 85.05112878;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable redraw;
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMarkerClickListener> markerClickListeners = new ArrayList<>();
    private OnCameraChangeListener cameraChangeListener;
    private OnMapClickListener mapClickListener;
    private OnMapTouchListener mapTouchListener;
    // The real map opens on Beijing at zoom 10.
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f);
    private int mapType = 1;
    private boolean indoorMap;
    private CustomMapStyleOptions customMapStyle;
    private MyLocationStyle myLocationStyle;
    private boolean myLocationEnabled;
    private int markerCount;

    AMap(MapView mapView) {
        this.mapView = mapView;
        this.redraw = mapView::invalidate;
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition cameraPosition);

        void onCameraChangeFinish(CameraPosition cameraPosition);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent motionEvent);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    public interface ImageInfoWindowAdapter extends InfoWindowAdapter {
        long getInfoWindowUpdateTime();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
        redraw.run();
    }

    public void showIndoorMap(boolean enabled) {
        this.indoorMap = enabled;
    }

    public void setCustomMapStyle(CustomMapStyleOptions options) {
        this.customMapStyle = options;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker("Marker" + (++markerCount), options, markers, redraw);
        markers.add(marker);
        redraw.run();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, polylines, redraw);
        polylines.add(polyline);
        redraw.run();
        return polyline;
    }

    /** Adding a listener that is already registered does not register it twice. */
    public void addOnMarkerClickListener(OnMarkerClickListener listener) {
        if (!markerClickListeners.contains(listener)) {
            markerClickListeners.add(listener);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.cameraChangeListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        this.mapClickListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        this.mapTouchListener = listener;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * The target is worked out now from the map's size; the camera gets there when the main looper
     * runs the move, which then reports onCameraChange and onCameraChangeFinish.
     */
    public void animateCamera(CameraUpdate update) {
        final CameraPosition to = update.resolve(mapView.mapWidth(), mapView.mapHeight());
        handler.post(() -> {
            camera = to;
            redraw.run();
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(to);
                cameraChangeListener.onCameraChangeFinish(to);
            }
        });
    }

    /** Metres one pixel spans at the map centre. */
    public float getScalePerPixel() {
        return (float) (EARTH_CIRCUMFERENCE * Math.cos(Math.toRadians(camera.target.latitude))
                / (TILE_SIZE * Math.pow(2, camera.zoom)));
    }

    public void runOnDrawFrame() {
        redraw.run();
    }

    /** Host side: a tap on the marker. Listeners are asked in order until one consumes it. */
    public boolean clickMarker(Marker marker) {
        if (!marker.isClickable()) return false;
        for (OnMarkerClickListener listener : new ArrayList<>(markerClickListeners)) {
            if (listener.onMarkerClick(marker)) return true;
        }
        return false;
    }

    /** Host side: a tap on the map away from any marker. */
    public void clickMap(LatLng latLng) {
        if (mapClickListener != null) {
            mapClickListener.onMapClick(latLng);
        }
    }

    /** Host side: the markers on the map, in the order they were added. */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    // ---- used by MapView ----

    List<Marker> markers() {
        return markers;
    }

    List<Polyline> polylines() {
        return polylines;
    }

    boolean isNight() {
        return mapType == MAP_TYPE_NIGHT;
    }

    void restoreCamera(CameraPosition position) {
        camera = position;
    }

    void touch(MotionEvent event) {
        if (mapTouchListener != null) {
            mapTouchListener.onTouch(event);
        }
    }

    /** A finger drag by (dx, dy) pixels moves the centre the other way. */
    void dragBy(float dx, float dy) {
        camera = new CameraPosition(fromScreen(mapView.mapWidth() / 2f - dx, mapView.mapHeight() / 2f - dy), camera.zoom);
        redraw.run();
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChange(camera);
        }
    }

    void dragEnd() {
        if (cameraChangeListener != null) {
            cameraChangeListener.onCameraChangeFinish(camera);
        }
    }

    /** A tap at (x, y): the topmost marker whose image covers the point, else the map. */
    void tap(float x, float y) {
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            PointF p = toScreen(marker.getPosition());
            float w = 40, h = 40;
            if (!marker.getIcons().isEmpty()) {
                BitmapDescriptor icon = marker.getIcons().get(0);
                w = icon.getWidth();
                h = icon.getHeight();
            }
            float left = p.x - marker.getAnchorU() * w;
            float top = p.y - marker.getAnchorV() * h;
            if (marker.isClickable() && x >= left && x <= left + w && y >= top && y <= top + h) {
                clickMarker(marker);
                return;
            }
        }
        clickMap(fromScreen(x, y));
    }

    PointF toScreen(LatLng point) {
        double scale = TILE_SIZE * Math.pow(2, camera.zoom);
        float x = (float) ((worldX(point.longitude) - worldX(camera.target.longitude)) * scale + mapView.mapWidth() / 2.0);
        float y = (float) ((worldY(point.latitude) - worldY(camera.target.latitude)) * scale + mapView.mapHeight() / 2.0);
        return new PointF(x, y);
    }

    LatLng fromScreen(float x, float y) {
        double scale = TILE_SIZE * Math.pow(2, camera.zoom);
        double wx = worldX(camera.target.longitude) + (x - mapView.mapWidth() / 2.0) / scale;
        double wy = worldY(camera.target.latitude) + (y - mapView.mapHeight() / 2.0) / scale;
        return new LatLng(latitudeOf(wy), longitudeOf(wx));
    }

    void destroy() {
        handler.removeCallbacksAndMessages(null);
        markers.clear();
        polylines.clear();
        markerClickListeners.clear();
        cameraChangeListener = null;
        mapClickListener = null;
        mapTouchListener = null;
    }

    // ---- Web Mercator, world coordinates 0..1 ----

    static double worldX(double longitude) {
        return (longitude + 180d) / 360d;
    }

    static double worldY(double latitude) {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static double longitudeOf(double worldX) {
        return worldX * 360d - 180d;
    }

    static double latitudeOf(double worldY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * worldY))));
    }
}
