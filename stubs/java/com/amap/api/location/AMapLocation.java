/*
 * Stand-in for the AMap location SDK's com.amap.api.location.AMapLocation: one fix, as
 * AMapLocationClient builds it from the park.location setting.
 */
package com.amap.api.location;

/**
 * Unlike the SDK class, which extends android.location.Location and carries error codes, this
 * keeps six fixed fields.
 */
public class AMapLocation {

    private final double latitude;
    private final double longitude;
    private final String province;
    private final String city;
    private final String cityCode;
    private final String district;

    AMapLocation(double latitude, double longitude, String province, String city, String cityCode, String district) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.cityCode = cityCode;
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getDistrict() {
        return district;
    }
}
