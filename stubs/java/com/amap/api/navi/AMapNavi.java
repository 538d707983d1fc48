/*
 * Stand-in for the AMap navigation SDK's com.amap.api.navi.AMapNavi, a shared engine:
 * - calculateDriveRoute makes straight-line routes from the start through the way points to the
 *   end (with no start given, from the location stand-in's fix); with the multiple-routes strategy and no way points it adds two alternatives bent through a
 *   point beside the midpoint (10 % and 20 % of the distance to either side). Length is the sum of
 *   great-circle distances; time is the length at 40 km/h. Success or failure is reported on the
 *   main looper to every listener, in both callback forms.
 * - startNavi moves along the selected route, one step a second (emulator: at the emulator speed;
 *   GPS: at 40 km/h, as no device position is had here), reporting onStartNavi, then
 *   onLocationChange at every step, then onArriveDestination (and onEndEmulatorNavi for the
 *   emulator) at the end.
 * - strategyConvert packs the five choices into flags; avoiding and preferring highways together
 *   is contradictory and gives -1.
 * - playTTS writes the text to the log when the built-in voice is on.
 */
package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapException;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.enums.NaviType;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapCarInfo;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviPath;
import com.amap.api.navi.model.NaviLatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AMapNavi {

    private static final String TAG = "AMapNavi";
    private static final int DRIVE_SPEED_KMH = 40;
    private static final long STEP_MS = 1000;
    private static final int FIRST_ROUTE_ID = 1;
    private static final int CALCULATE_ERROR = -1;

    private static final int AVOID_CONGESTION = 1;
    private static final int AVOID_HIGHWAY = 2;
    private static final int AVOID_COST = 4;
    private static final int PRIORITISE_HIGHWAY = 8;
    private static final int MULTIPLE_ROUTES = 16;

    private static AMapNavi instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> listeners = new ArrayList<>();
    private final HashMap<Integer, AMapNaviPath> paths = new HashMap<>();
    private int selectedRouteId = -1;
    private AMapCarInfo carInfo;
    private boolean useInnerVoice;
    private int emulatorSpeed = 60;
    private Runnable naviStep;

    private AMapNavi() {
    }

    public static synchronized AMapNavi getInstance(Context context) throws AMapException {
        if (instance == null) {
            instance = new AMapNavi();
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.handler.removeCallbacksAndMessages(null);
            instance.listeners.clear();
            instance = null;
        }
    }

    public void addAMapNaviListener(AMapNaviListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        listeners.remove(listener);
    }

    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) return -1;
        return (avoidCongestion ? AVOID_CONGESTION : 0) | (avoidHighway ? AVOID_HIGHWAY : 0)
                | (avoidCost ? AVOID_COST : 0) | (prioritiseHighway ? PRIORITISE_HIGHWAY : 0)
                | (multipleRoute ? MULTIPLE_ROUTES : 0);
    }

    public void setCarInfo(AMapCarInfo carInfo) {
        this.carInfo = carInfo;
    }

    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        AMapLocation here = new AMapLocationClient(null).getLastKnownLocation();
        List<NaviLatLng> from = new ArrayList<>();
        from.add(new NaviLatLng(here.getLatitude(), here.getLongitude()));
        return calculateDriveRoute(from, to, wayPoints, strategy);
    }

    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to, List<NaviLatLng> wayPoints,
                                       int strategy) {
        if (from == null || from.isEmpty() || to == null || to.isEmpty() || strategy < 0) {
            handler.post(() -> {
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onCalculateRouteFailure(CALCULATE_ERROR);
                    listener.onCalculateRouteFailure(new AMapCalcRouteResult());
                }
            });
            return false;
        }
        NaviLatLng start = from.get(0);
        NaviLatLng end = to.get(to.size() - 1);
        List<List<NaviLatLng>> lines = new ArrayList<>();
        List<NaviLatLng> direct = new ArrayList<>();
        direct.add(start);
        if (wayPoints != null) direct.addAll(wayPoints);
        direct.add(end);
        lines.add(direct);
        if ((strategy & MULTIPLE_ROUTES) != 0 && direct.size() == 2) {
            lines.add(bent(start, end, 0.1));
            lines.add(bent(start, end, -0.2));
        }
        paths.clear();
        final int[] ids = new int[lines.size()];
        for (int i = 0; i < lines.size(); i++) {
            ids[i] = FIRST_ROUTE_ID + i;
            paths.put(ids[i], makePath(lines.get(i)));
        }
        selectedRouteId = ids[0];
        handler.post(() -> {
            for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                listener.onCalculateRouteSuccess(ids);
                listener.onCalculateRouteSuccess(new AMapCalcRouteResult());
            }
        });
        return true;
    }

    public HashMap<Integer, AMapNaviPath> getNaviPaths() {
        return new HashMap<>(paths);
    }

    /** The selected route (the first one after a calculation), or null before any. */
    public AMapNaviPath getNaviPath() {
        return paths.get(selectedRouteId);
    }

    public boolean selectRouteId(int routeId) {
        if (!paths.containsKey(routeId)) return false;
        selectedRouteId = routeId;
        return true;
    }

    public void setUseInnerVoice(boolean useInnerVoice) {
        this.useInnerVoice = useInnerVoice;
    }

    /** Speed of emulated navigation, km/h. */
    public void setEmulatorNaviSpeed(int speed) {
        this.emulatorSpeed = speed;
    }

    public boolean startNavi(final int naviType) {
        final AMapNaviPath path = getNaviPath();
        if (path == null) return false;
        stopNavi();
        final double metresPerStep = (naviType == NaviType.EMULATOR ? emulatorSpeed : DRIVE_SPEED_KMH) / 3.6 * STEP_MS / 1000.0;
        naviStep = new Runnable() {
            private boolean started;
            private double travelled;

            @Override
            public void run() {
                if (!started) {
                    started = true;
                    for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                        listener.onStartNavi(naviType);
                    }
                } else {
                    travelled = Math.min(path.getAllLength(), travelled + metresPerStep);
                }
                AMapNaviLocation location = new AMapNaviLocation(pointAt(path.getCoordList(), travelled));
                for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                    listener.onLocationChange(location);
                }
                if (travelled >= path.getAllLength()) {
                    naviStep = null;
                    for (AMapNaviListener listener : new ArrayList<>(listeners)) {
                        listener.onArriveDestination();
                        if (naviType == NaviType.EMULATOR) listener.onEndEmulatorNavi();
                    }
                } else {
                    handler.postDelayed(this, STEP_MS);
                }
            }
        };
        handler.post(naviStep);
        return true;
    }

    public void stopNavi() {
        if (naviStep != null) {
            handler.removeCallbacks(naviStep);
            naviStep = null;
        }
    }

    public boolean playTTS(String text, boolean forcePlay) {
        if (!useInnerVoice) return false;
        Log.i(TAG, "TTS: " + text);
        return true;
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    private static AMapNaviPath makePath(List<NaviLatLng> points) {
        double length = 0;
        for (int i = 1; i < points.size(); i++) {
            length += distance(points.get(i - 1), points.get(i));
        }
        int time = (int) Math.round(length / (DRIVE_SPEED_KMH / 3.6));
        return new AMapNaviPath(points, (int) Math.round(length), time);
    }

    /** start → a point beside the midpoint (side × distance, left when positive) → end. */
    private static List<NaviLatLng> bent(NaviLatLng start, NaviLatLng end, double side) {
        double midLat = (start.getLatitude() + end.getLatitude()) / 2;
        double midLng = (start.getLongitude() + end.getLongitude()) / 2;
        double cos = Math.cos(Math.toRadians(midLat));
        double north = end.getLatitude() - start.getLatitude();
        double east = (end.getLongitude() - start.getLongitude()) * cos;
        List<NaviLatLng> line = new ArrayList<>();
        line.add(start);
        line.add(new NaviLatLng(midLat + side * east, midLng - side * north / cos));
        line.add(end);
        return line;
    }

    /** The point the given number of metres along the line. */
    private static NaviLatLng pointAt(List<NaviLatLng> line, double metres) {
        for (int i = 1; i < line.size(); i++) {
            NaviLatLng a = line.get(i - 1);
            NaviLatLng b = line.get(i);
            float segment = distance(a, b);
            if (metres <= segment && segment > 0) {
                double f = metres / segment;
                return new NaviLatLng(a.getLatitude() + f * (b.getLatitude() - a.getLatitude()),
                        a.getLongitude() + f * (b.getLongitude() - a.getLongitude()));
            }
            metres -= segment;
        }
        return line.get(line.size() - 1);
    }
}
