/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import org.json.JSONObject;

import java.util.List;

/** Reverse geocoding from the bundled place data: the nearest city and district, and the places around. */
public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /** Answers through the listener, on the main looper. */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        RegeocodeResult result = null;
        int code;
        try {
            result = new RegeocodeResult(query, getFromLocation(query));
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        RegeocodeResult r = result;
        int c = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(r, c);
        });
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (query == null || query.getPoint() == null) {
            throw new AMapException("no point", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        LatLonPoint p = query.getPoint();
        JSONObject city = PlaceData.nearestCity(p.getLatitude(), p.getLongitude());
        List<PoiItem> around = PlaceData.nearest(p.getLatitude(), p.getLongitude(), (int) query.getRadius());
        List<PoiItem> all = PlaceData.nearest(p.getLatitude(), p.getLongitude(), -1);
        PoiItem nearest = all.isEmpty() ? null : all.get(0);
        String district = nearest == null ? "" : nearest.getAdName();
        String adCode = nearest == null ? city.optString("adCode") : nearest.getAdCode();
        String province = city.optString("province");
        String cityName = city.optString("city");
        StringBuilder address = new StringBuilder();
        if (!province.equals(cityName)) address.append(province);
        address.append(cityName).append(district);
        if (!around.isEmpty()) address.append(around.get(0).getSnippet()).append("靠近").append(around.get(0).getTitle());
        return new RegeocodeAddress(address.toString(), province, cityName, city.optString("cityCode"), district, adCode, around);
    }
}
