/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

import java.util.ArrayList;
import java.util.List;

/**
 * The map's state: camera, markers, settings and listeners. Camera changes are told to the camera listener
 * on the main looper (onCameraChange, then onCameraChangeFinish), as the real map does after drawing.
 */
public class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapTouchListener {
        void onTouch(MotionEvent event);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.904989, 116.405285), 10f, 0f, 0f);
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private int centerX = -1;
    private int centerY = -1;
    private OnCameraChangeListener cameraChangeListener;
    private OnMapTouchListener mapTouchListener;

    AMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        changeCamera(update);
    }

    public void animateCamera(CameraUpdate update) {
        changeCamera(update);
    }

    private void changeCamera(CameraUpdate update) {
        if (update == null || update.position == null || update.position.target == null) return;
        cameraPosition = update.position;
        CameraPosition p = cameraPosition;
        handler.post(() -> {
            if (cameraChangeListener != null) {
                cameraChangeListener.onCameraChange(p);
                cameraChangeListener.onCameraChangeFinish(p);
            }
        });
    }

    /** A drag by (dx, dy) pixels of the given density: moves the centre, tells onCameraChange. */
    void panBy(float dx, float dy, float density) {
        LatLng t = cameraPosition.target;
        double metresPerPixel = 156543.03392 * Math.cos(Math.toRadians(t.latitude)) / Math.pow(2, cameraPosition.zoom) / Math.max(density, 1f);
        double lat = t.latitude + dy * metresPerPixel / 111320.0;
        double lon = t.longitude - dx * metresPerPixel / (111320.0 * Math.max(Math.cos(Math.toRadians(t.latitude)), 0.01));
        cameraPosition = new CameraPosition(new LatLng(lat, lon), cameraPosition.zoom, cameraPosition.tilt, cameraPosition.bearing);
        if (cameraChangeListener != null) cameraChangeListener.onCameraChange(cameraPosition);
    }

    /** The end of a drag: tells onCameraChangeFinish. */
    void finishPan() {
        if (cameraChangeListener != null) cameraChangeListener.onCameraChangeFinish(cameraPosition);
    }

    void dispatchTouch(MotionEvent event) {
        if (mapTouchListener != null) mapTouchListener.onTouch(event);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(markers, options);
        markers.add(marker);
        return marker;
    }

    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(markers);
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    /** The screen point (pixels in the map view) the camera target is shown at. */
    public void setPointToCenter(int x, int y) {
        centerX = x;
        centerY = y;
    }

    public int getCenterX() {
        return centerX;
    }

    public int getCenterY() {
        return centerY;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setOnMapTouchListener(OnMapTouchListener listener) {
        mapTouchListener = listener;
    }

    void restoreCamera(CameraPosition position) {
        cameraPosition = position;
    }
}
