/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.services.geocoder;

/** Result of a forward (address to point) search; this stand-in makes none, the app only reverse-geocodes. */
public class GeocodeResult {
}
