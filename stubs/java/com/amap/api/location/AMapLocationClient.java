/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocationClient. It reports the
 * position a setting gives instead of asking the device:
 *
 *   Java system property  park.location = "lat,lng[,city[,cityCode[,province[,district]]]]"
 *   e.g. -Dpark.location=31.2323,121.4758,上海市,021,上海市,黄浦区
 *
 * Unset, the fix is 39.908692,116.397477 (天安门, 北京市). Text fields the setting leaves out come
 * from the nearest place in the search stand-in's place list (com.amap.api.services.core.PlaceList).
 * The property is read at each fix.
 *
 * startLocation reports on the main looper, like the real client's callback, and no sooner than
 * after the screen's next frame (a device takes longer than that for a fix, so screens that read
 * their laid-out size when the fix comes get it); with onceLocation the client stops after one
 * fix, otherwise it reports every 2 s until stopLocation or onDestroy. A start while already
 * started changes nothing but the options the next fix uses.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.amap.api.services.core.PlaceList;

public class AMapLocationClient {

    public static final String LOCATION_PROPERTY = "park.location";
    private static final String DEFAULT_LOCATION = "39.908692,116.397477";
    private static final long INTERVAL = 2000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable report = this::report;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void startLocation() {
        if (started) return;
        started = true;
        handler.post(() -> Choreographer.getInstance().postFrameCallback(frameTimeNanos -> handler.post(report)));
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return readFix(option.isNeedAddress());
    }

    private void report() {
        if (!started) return;
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(report, INTERVAL);
        }
        if (listener != null) {
            listener.onLocationChanged(readFix(option.isNeedAddress()));
        }
    }

    private static AMapLocation readFix(boolean needAddress) {
        String[] parts = System.getProperty(LOCATION_PROPERTY, DEFAULT_LOCATION).split(",");
        double lat = Double.parseDouble(parts[0].trim());
        double lng = Double.parseDouble(parts[1].trim());
        if (!needAddress) {
            return new AMapLocation(lat, lng, "", "", "", "");
        }
        PlaceList.Place nearest = PlaceList.nearest(lat, lng);
        String city = part(parts, 2, nearest.city);
        String cityCode = part(parts, 3, nearest.cityCode);
        String province = part(parts, 4, nearest.province);
        String district = part(parts, 5, nearest.district);
        return new AMapLocation(lat, lng, province, city, cityCode, district);
    }

    private static String part(String[] parts, int index, String fallback) {
        return parts.length > index && !parts[index].trim().isEmpty() ? parts[index].trim() : fallback;
    }
}
