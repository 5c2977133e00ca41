/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * A blank map area (no tiles are drawn) holding an {@link AMap}. Dragging it moves the camera: touches go to
 * the map's touch listener, moves to onCameraChange, the lift after a drag to onCameraChangeFinish.
 */
public class MapView extends FrameLayout {
    private static final String STATE_KEY = "amap_camera";
    private final AMap map = new AMap();
    private float lastX;
    private float lastY;
    private boolean dragged;
    private boolean resumed;
    private boolean destroyed;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xDF));
        setMinimumHeight((int) (300 * getResources().getDisplayMetrics().density));
        setClickable(true);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        destroyed = false;
        if (savedInstanceState != null) {
            double[] c = savedInstanceState.getDoubleArray(STATE_KEY);
            if (c != null && c.length == 5) {
                map.restoreCamera(new CameraPosition(new LatLng(c[0], c[1]), (float) c[2], (float) c[3], (float) c[4]));
            }
        }
    }

    public void onResume() {
        resumed = true;
    }

    public void onPause() {
        resumed = false;
    }

    public void onDestroy() {
        resumed = false;
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition p = map.getCameraPosition();
        outState.putDoubleArray(STATE_KEY, new double[]{p.target.latitude, p.target.longitude, p.zoom, p.tilt, p.bearing});
    }

    public boolean isResumed() {
        return resumed && !destroyed;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                dragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getX() == lastX && event.getY() == lastY) break;
                dragged = true;
                map.panBy(event.getX() - lastX, event.getY() - lastY, getResources().getDisplayMetrics().density);
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragged) map.finishPan();
                dragged = false;
                break;
            default:
                break;
        }
        super.onTouchEvent(event);
        return true;
    }
}
