/*
 * Stand-in for the AMap search SDK's com.amap.api.services.geocoder.GeocodeResult: the result type
 * of forward geocoding, named by OnGeocodeSearchListener. The app starts no forward geocoding, so it
 * carries nothing.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
