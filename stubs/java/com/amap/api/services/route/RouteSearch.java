/*
 * Stand-in for the AMap search SDK's com.amap.api.services.route.RouteSearch: drive routes as
 * straight lines from the start through the pass-by points to the end. The points are read when the
 * search is started; the result reaches the listener on the main looper with code 1000 (success),
 * as the real asynchronous call does.
 */
package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RouteSearch {

    private static final int CODE_SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener listener;

    public RouteSearch(Context context) throws AMapException {
    }

    public interface OnRouteSearchListener {
        void onBusRouteSearched(BusRouteResult result, int rCode);

        void onDriveRouteSearched(DriveRouteResult result, int rCode);

        void onWalkRouteSearched(WalkRouteResult result, int rCode);

        void onRideRouteSearched(RideRouteResult result, int rCode);
    }

    public static class FromAndTo {
        final LatLonPoint from;
        final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }
    }

    public static class DriveRouteQuery {
        final FromAndTo fromAndTo;
        final int mode;
        final List<LatLonPoint> passedByPoints;
        final List<List<LatLonPoint>> avoidPolygons;
        final String avoidRoad;

        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidPolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
            this.avoidPolygons = avoidPolygons;
            this.avoidRoad = avoidRoad;
        }
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        this.listener = listener;
    }

    /**
     * The query's mode, avoid polygons and avoid road are ignored in this stub, while the SDK
     * plans the drive route by that strategy and keeps it out of those areas and off that road.
     */
    public void calculateDriveRouteAsyn(DriveRouteQuery query) {
        List<LatLonPoint> line = new ArrayList<>();
        line.add(copy(query.fromAndTo.from));
        if (query.passedByPoints != null) {
            for (LatLonPoint point : query.passedByPoints) {
                line.add(copy(point));
            }
        }
        line.add(copy(query.fromAndTo.to));
        final DriveRouteResult result = new DriveRouteResult(Collections.singletonList(new DrivePath(line)));
        handler.post(() -> {
            if (listener != null) {
                listener.onDriveRouteSearched(result, CODE_SUCCESS);
            }
        });
    }

    private static LatLonPoint copy(LatLonPoint point) {
        return new LatLonPoint(point.getLatitude(), point.getLongitude());
    }
}
