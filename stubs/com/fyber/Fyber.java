/*
 * Stand-in for the Fyber offerwall SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.fyber;

import android.app.Activity;
import android.content.Context;

import com.fyber.currency.VirtualCurrencyListener;

/**
 * start readies the offerwall and starts a new count of shows.
 */
public class Fyber {

    private static boolean started;
    private static int showCount;
    private static VirtualCurrencyListener currencyListener;

    private Fyber() {
    }

    public static void start(Activity activity, String appId, String securityToken) {
        started = true;
        showCount = 0;
    }

    public static boolean isStarted() {
        return started;
    }

    public static void setVirtualCurrencyListener(VirtualCurrencyListener listener) {
        currencyListener = listener;
    }

    public static void showOfferWall(Context context) {
        if (started) showCount++;
    }

    public static int getShowCount() {
        return showCount;
    }

    /** What the Fyber server would send when the user completes an offer. */
    public static void reportCredit(int deltaOfCoins) {
        if (started && currencyListener != null) currencyListener.onCurrencyReceived(deltaOfCoins);
    }
}
