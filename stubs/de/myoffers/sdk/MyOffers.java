/*
 * Stand-in for the MyOffers offerwall SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package de.myoffers.sdk;

import android.content.Context;

/**
 * init readies the wall and starts a new count of shows.
 */
public class MyOffers {

    private static MyOffersRewardListener rewardListener;
    private static boolean initialized;
    private static int showCount;

    private MyOffers() {
    }

    public static void init(Context context, String apiKey) {
        initialized = true;
        showCount = 0;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setRewardListener(MyOffersRewardListener listener) {
        rewardListener = listener;
    }

    public static void showOfferwall(Context context) {
        if (initialized) showCount++;
    }

    public static int getShowCount() {
        return showCount;
    }

    /** What the MyOffers server would send when the user completes an offer. */
    public static void reportCredit(int amount) {
        if (initialized && rewardListener != null) rewardListener.onReward(amount);
    }
}
