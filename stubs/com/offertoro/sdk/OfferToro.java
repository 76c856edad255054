/*
 * Stand-in for the OfferToro offerwall SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.offertoro.sdk;

import android.content.Context;

import com.offertoro.sdk.interfaces.OfferWallListener;

/**
 * Process-wide. initOfferWall readies the wall and starts a new count of shows.
 */
public class OfferToro {

    private static final OfferToro INSTANCE = new OfferToro();

    private OfferWallListener listener;
    private boolean initialized;
    private int showCount;

    public static OfferToro getInstance() {
        return INSTANCE;
    }

    public void setOfferWallListener(OfferWallListener listener) {
        this.listener = listener;
    }

    public void initOfferWall(Context context, String appId, String secretKey, String userId) {
        initialized = true;
        showCount = 0;
        if (listener != null) listener.onOWInitSuccess();
    }

    public boolean isOfferWallInitialized() {
        return initialized;
    }

    public void showOfferWall(Context context) {
        if (!initialized) return;
        showCount++;
        if (listener != null) listener.onOWOpened();
    }

    public int getShowCount() {
        return showCount;
    }

    /** What the OfferToro server would send when the user completes an offer. */
    public void reportCredit(int credits) {
        if (initialized && listener != null) listener.onOWUserCredited(credits);
    }
}
