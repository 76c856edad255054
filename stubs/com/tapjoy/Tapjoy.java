/*
 * Stand-in for the Tapjoy SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.tapjoy;

import android.app.Activity;
import android.content.Context;

/**
 * connect starts a new connection and a new count of shown content.
 */
public class Tapjoy {

    private static boolean connected;
    private static int showCount;
    private static TJEarnedCurrencyListener earnedCurrencyListener;

    private Tapjoy() {
    }

    public static void connect(Context context, String sdkKey, TJConnectListener listener) {
        connected = true;
        showCount = 0;
        if (listener != null) listener.onConnectSuccess();
    }

    public static boolean isConnected() {
        return connected;
    }

    public static void setEarnedCurrencyListener(TJEarnedCurrencyListener listener) {
        earnedCurrencyListener = listener;
    }

    /** The session follows the visible activity; the stand-in has nothing to track. */
    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static int getShowCount() {
        return showCount;
    }

    /** What the Tapjoy server would send when the user completes an offer. */
    public static void reportCredit(int amount) {
        if (connected && earnedCurrencyListener != null) {
            earnedCurrencyListener.onEarnedCurrency("Clicks", amount);
        }
    }

    static void contentShown() {
        showCount++;
    }
}
