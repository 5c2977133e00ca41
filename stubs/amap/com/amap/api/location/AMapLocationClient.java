/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.core.LatLonPoint;

/**
 * The device's position, read from the system properties amap.lat / amap.lon (GCJ-02; default the
 * Beijing city centre), with its address from the bundled place data. Reports arrive on the main looper:
 * once, or every interval until stopLocation.
 */
public class AMapLocationClient {
    public static final double DEFAULT_LAT = 39.908692;
    public static final double DEFAULT_LON = 116.397477;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation lastKnown;
    private boolean started;
    private final Runnable report = this::report;

    public AMapLocationClient(Context context) {
        this.context = context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option == null ? new AMapLocationClientOption() : option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        handler.removeCallbacks(report);
        started = true;
        handler.post(report);
    }

    public void stopLocation() {
        started = false;
        handler.removeCallbacks(report);
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    public AMapLocation getLastKnownLocation() {
        return lastKnown;
    }

    private void report() {
        if (!started) return;
        AMapLocation location = locate();
        lastKnown = location;
        if (option.isOnceLocation()) {
            started = false;
        } else {
            handler.postDelayed(report, option.getInterval());
        }
        if (listener != null) listener.onLocationChanged(location);
    }

    private AMapLocation locate() {
        // The provider is always gps, the accuracy a fixed 10 and the location type left at GPS in
        // this stub, whereas the AMap SDK reports the source it actually used and the accuracy it
        // measured.
        AMapLocation location = new AMapLocation("gps");
        double lat;
        double lon;
        try {
            lat = Double.parseDouble(System.getProperty("amap.lat", String.valueOf(DEFAULT_LAT)));
            lon = Double.parseDouble(System.getProperty("amap.lon", String.valueOf(DEFAULT_LON)));
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            location.setErrorInfo("amap.lat / amap.lon are not numbers");
            return location;
        }
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAccuracy(10f);
        location.setTime(System.currentTimeMillis());
        if (option.isNeedAddress()) {
            try {
                RegeocodeAddress a = new GeocodeSearch(context).getFromLocation(
                        new RegeocodeQuery(new LatLonPoint(lat, lon), 1000f, GeocodeSearch.AMAP));
                location.setAddress(a.getFormatAddress());
                location.setProvince(a.getProvince());
                location.setCity(a.getCity());
                location.setCityCode(a.getCityCode());
                location.setDistrict(a.getDistrict());
                location.setAdCode(a.getAdCode());
                if (!a.getPois().isEmpty()) location.setPoiName(a.getPois().get(0).getTitle());
            } catch (AMapException e) {
                location.setErrorInfo("success, no address: " + e.getErrorMessage());
            }
        }
        return location;
    }
}
