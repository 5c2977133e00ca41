/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.maps;

import android.content.Context;

/** Records the privacy consent the app reports (the stand-in shows no map tiles, so it changes nothing). */
public final class MapsInitializer {
    private static boolean privacyShown;
    private static boolean privacyAgreed;

    public static synchronized void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyShown = isContains && isShow;
    }

    public static synchronized void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }

    public static synchronized boolean isPrivacyAgreed() {
        return privacyShown && privacyAgreed;
    }
}
