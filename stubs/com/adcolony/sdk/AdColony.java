/*
 * Stand-in for the AdColony SDK, which cannot be had here. Written only with the members this app
 * calls.
 */
package com.adcolony.sdk;

import android.app.Activity;

/**
 * configure starts the SDK for its zones; a request for a configured zone is filled at once.
 */
public class AdColony {

    private static String appId;
    private static String[] zoneIds = new String[0];

    private AdColony() {
    }

    public static boolean configure(Activity activity, String appId, String... zoneIds) {
        AdColony.appId = appId;
        AdColony.zoneIds = zoneIds != null ? zoneIds.clone() : new String[0];
        return true;
    }

    public static boolean requestInterstitial(String zoneId, AdColonyInterstitialListener listener) {
        if (appId == null || !isConfiguredZone(zoneId)) {
            listener.onRequestNotFilled(zoneId);
            return false;
        }
        listener.onRequestFilled(new AdColonyInterstitial(listener));
        return true;
    }

    private static boolean isConfiguredZone(String zoneId) {
        for (String id : zoneIds) {
            if (id.equals(zoneId)) return true;
        }
        return false;
    }
}
