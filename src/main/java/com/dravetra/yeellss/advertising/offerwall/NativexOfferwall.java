/*
 * Wraps one NativeX offerwall placement. init stores the activity, sends reward amounts to
 * creditCoins, opens a session on the application context and fetches the placement. isAvailable
 * needs both init and a ready placement. onResume fetches again when the placement is not ready,
 * and show displays the ready ad over the held activity or the construction context.
 */
package com.dravetra.yeellss.advertising.offerwall;

import android.app.Activity;
import android.content.Context;

import com.dravetra.yeellss.advertising.base.BaseAdvertising;
import com.nativex.monetization.MonetizationManager;
import com.nativex.monetization.enums.NativeXAdPlacement;

import java.lang.ref.WeakReference;

/**
 * Shows the one placement given to the constructor; init creates the session and fetches it.
 */
public class NativexOfferwall extends BaseAdvertising {

    private String mAppId;
    private NativeXAdPlacement mPlacement;

    public NativexOfferwall(Context context, String appId, NativeXAdPlacement placement) {
        super(context);
        mAppId = appId;
        mPlacement = placement;
    }

    public void init(Activity activity) {
        setWeakReference(new WeakReference<>(activity));
        MonetizationManager.setRewardListener(amount -> creditCoins(amount));
        MonetizationManager.createSession(activity.getApplicationContext(), mAppId);
        MonetizationManager.fetchAd(activity, mPlacement);
        isInited = true;
    }

    public boolean isAvailable() {
        // isInited keeps the manager from being asked about the placement before init has created
        // a session.
        return isInited && MonetizationManager.isAdReady(mPlacement);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again if the placement was lost while the app was away.
        if (isInited && !MonetizationManager.isAdReady(mPlacement)) {
            MonetizationManager.fetchAd(getScreenOrContext(), mPlacement);
        }
    }

    public void show() {
        MonetizationManager.showReadyAd(getScreenOrContext(), mPlacement);
    }
}
