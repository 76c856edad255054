/*
 * Stand-in for the NativeX monetization SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.nativex.monetization;

import android.content.Context;

import com.nativex.monetization.enums.NativeXAdPlacement;
import com.nativex.monetization.listeners.OnRewardListener;

import java.util.EnumSet;

/**
 * createSession starts a new session (nothing fetched, no shows counted); a placement fetched in
 * a session is ready and stays ready.
 */
public class MonetizationManager {

    private static boolean sessionCreated;
    private static final EnumSet<NativeXAdPlacement> ready = EnumSet.noneOf(NativeXAdPlacement.class);
    private static OnRewardListener rewardListener;
    private static int showCount;

    private MonetizationManager() {
    }

    public static void createSession(Context context, String appId) {
        sessionCreated = true;
        ready.clear();
        showCount = 0;
    }

    public static void setRewardListener(OnRewardListener listener) {
        rewardListener = listener;
    }

    public static void fetchAd(Context context, NativeXAdPlacement placement) {
        if (sessionCreated) ready.add(placement);
    }

    public static boolean isAdReady(NativeXAdPlacement placement) {
        return ready.contains(placement);
    }

    public static void showReadyAd(Context context, NativeXAdPlacement placement) {
        if (ready.contains(placement)) showCount++;
    }

    public static int getShowCount() {
        return showCount;
    }

    /** What the NativeX server would send when the user completes an offer. */
    public static void reportCredit(int amount) {
        if (sessionCreated && rewardListener != null) rewardListener.onRewardAvailable(amount);
    }
}
