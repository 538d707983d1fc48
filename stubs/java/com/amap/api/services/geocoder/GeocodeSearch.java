/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeSearch: reverse
 * geocoding over the stand-in's place list (com.amap.api.services.core.PlaceList). The address of a
 * point is that of the nearest place (province, city, district, street), followed by the place's
 * name when it lies within the query's radius. The point is read when the query is started; the
 * result reaches the listener on the main looper with code 1000 (success), as the real asynchronous
 * call does.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;

public class GeocodeSearch {

    /** Coordinate type of AMap (GCJ-02) points. */
    public static final String AMAP = "autonavi";
    private static final int CODE_SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) throws AMapException {
    }

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.point.getLatitude();
        double lng = query.point.getLongitude();
        PlaceList.Place place = PlaceList.nearest(lat, lng);
        String address = place.fullAddress() + (place.distanceTo(lat, lng) <= query.radius ? place.name : "");
        final RegeocodeResult result = new RegeocodeResult(new RegeocodeAddress(address));
        handler.post(() -> {
            if (listener != null) {
                listener.onRegeocodeSearched(result, CODE_SUCCESS);
            }
        });
    }
}
