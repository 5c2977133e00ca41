/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/** A change of the camera, made by CameraUpdateFactory. */
public final class CameraUpdate {
    final CameraPosition position;

    CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
