/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.services.core;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The stand-in's place data: amap-places.json, read once from the classpath. Each place takes the city
 * (province, city, city code) of the nearest city entry.
 */
public final class PlaceData {
    public static final String RESOURCE = "/amap-places.json";
    private static List<PoiItem> places;
    private static List<JSONObject> cities;

    private PlaceData() {
    }

    /** All places, in file order. Throws AMapException when the data file is missing or unreadable. */
    public static synchronized List<PoiItem> places() throws AMapException {
        load();
        return places;
    }

    /** The places within radius metres of (lat, lon) (all when radius < 0), nearest first, distance set. */
    public static List<PoiItem> nearest(double lat, double lon, int radius) throws AMapException {
        List<PoiItem> result = new ArrayList<>();
        for (PoiItem p : places()) {
            int d = (int) Math.round(distance(lat, lon, p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude()));
            if (radius < 0 || d <= radius) {
                PoiItem copy = copy(p);
                copy.setDistance(d);
                result.add(copy);
            }
        }
        Collections.sort(result, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        return result;
    }

    /** The city entry nearest to (lat, lon): province, city, cityCode, adCode. */
    public static synchronized JSONObject nearestCity(double lat, double lon) throws AMapException {
        load();
        return nearestIn(cities, lat, lon);
    }

    private static JSONObject nearestIn(List<JSONObject> cities, double lat, double lon) {
        JSONObject best = null;
        double bestD = Double.MAX_VALUE;
        for (JSONObject c : cities) {
            double d = distance(lat, lon, c.optDouble("lat"), c.optDouble("lon"));
            if (d < bestD) {
                bestD = d;
                best = c;
            }
        }
        return best;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static PoiItem copy(PoiItem p) {
        PoiItem c = new PoiItem(p.getPoiId(), new LatLonPoint(p.getLatLonPoint().getLatitude(), p.getLatLonPoint().getLongitude()),
                p.getTitle(), p.getSnippet());
        c.setTypeDes(p.getTypeDes());
        c.setProvinceName(p.getProvinceName());
        c.setCityName(p.getCityName());
        c.setCityCode(p.getCityCode());
        c.setAdName(p.getAdName());
        c.setAdCode(p.getAdCode());
        return c;
    }

    private static void load() throws AMapException {
        if (places != null) return;
        try (InputStream in = PlaceData.class.getResourceAsStream(RESOURCE)) {
            if (in == null) throw new AMapException("place data " + RESOURCE + " not on the classpath", AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            JSONObject root = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            List<JSONObject> cityList = new ArrayList<>();
            JSONArray c = root.getJSONArray("cities");
            for (int i = 0; i < c.length(); i++) cityList.add(c.getJSONObject(i));
            if (cityList.isEmpty()) throw new AMapException("place data has no city", AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
            List<PoiItem> list = new ArrayList<>();
            JSONArray p = root.getJSONArray("places");
            for (int i = 0; i < p.length(); i++) {
                JSONObject o = p.getJSONObject(i);
                double lat = o.getDouble("lat");
                double lon = o.getDouble("lon");
                PoiItem item = new PoiItem(o.getString("id"), new LatLonPoint(lat, lon), o.getString("name"), o.optString("address"));
                JSONObject city = nearestIn(cityList, lat, lon);
                item.setTypeDes(o.optString("type"));
                item.setProvinceName(city.optString("province"));
                item.setCityName(city.optString("city"));
                item.setCityCode(city.optString("cityCode"));
                item.setAdName(o.optString("district"));
                item.setAdCode(o.optString("adCode"));
                list.add(item);
            }
            cities = cityList;
            places = Collections.unmodifiableList(list);
        } catch (IOException | org.json.JSONException e) {
            throw new AMapException("place data unreadable: " + e, AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR);
        }
    }
}
