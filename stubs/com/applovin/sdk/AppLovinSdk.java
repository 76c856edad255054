/*
 * Stand-in for the AppLovin SDK, which cannot be had here. Written only with the members this app
 * calls.
 */
package com.applovin.sdk;

import android.content.Context;

public class AppLovinSdk {

    private static volatile boolean initialized;

    private AppLovinSdk() {
    }

    public static void initializeSdk(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
