/*
 * Wraps a Tapjoy offerwall placement. init stores the activity, sends earned currency to
 * creditCoins and connects. The named placement is built and its content requested only when the
 * connect callback runs, so mPlacement stays null until then. onStart and onStop pass the activity
 * lifecycle to Tapjoy once init has run, and show displays content only when it is ready.
 */
package com.dravetra.yeellss.advertising.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dravetra.yeellss.advertising.base.BaseAdvertising;
import com.tapjoy.TJPlacement;
import com.tapjoy.TJPlacementListener;
import com.tapjoy.Tapjoy;

import java.lang.ref.WeakReference;

/**
 * The placement is requested once Tapjoy reports the connection; its content is the offerwall.
 */
public class TapjoyOfferwall extends BaseAdvertising {

    private String mSdkKey;
    private String mPlacementName;
    private TJPlacement mPlacement;

    public TapjoyOfferwall(Context context, String sdkKey, String placementName) {
        super(context);
        mSdkKey = sdkKey;
        mPlacementName = placementName;
        setDebug(true);
    }

    public void init(Activity activity) {
        setWeakReference(new WeakReference<>(activity));
        Tapjoy.setEarnedCurrencyListener((currencyName, amount) -> creditCoins(amount));
        // Connects with the application context; the placement is built on the construction
        // context, and only inside the callback passed to connect.
        Tapjoy.connect(activity.getApplicationContext(), mSdkKey, () -> {
            mPlacement = new TJPlacement(getContext(), mPlacementName, new TJPlacementListener() {

                @Override
                public void onContentReady(TJPlacement placement) {
                    if (isDebug()) {
                        Log.d(TAG, "onContentReady");
                    }
                }

                @Override
                public void onContentShow(TJPlacement placement) {
                    if (isDebug()) {
                        Log.d(TAG, "onContentShow");
                    }
                }

                @Override
                public void onContentDismiss(TJPlacement placement) {
                    if (isDebug()) {
                        Log.d(TAG, "onContentDismiss");
                    }
                }
            });
            mPlacement.requestContent();
        });
        // Set as soon as connect is called, before its callback, so it gates the lifecycle
        // forwarding rather than signalling a ready placement.
        isInited = true;
    }

    public boolean isAvailable() {
        // Does not read isInited: availability depends only on a built placement with ready
        // content, which also covers a connect that has not called back yet.
        return mPlacement != null && mPlacement.isContentReady();
    }

    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
        if (isInited && activity != null) {
            Tapjoy.onActivityStart(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
        if (isInited && activity != null) {
            Tapjoy.onActivityStop(activity);
        }
    }

    /**
     * Swaps the held screen. Here only creditCoins reads it, since show uses the placement
     * directly.
     */
    public void setActivity(WeakReference<Activity> activity) {
        setWeakReference(activity);
    }

    public void show() {
        if (isAvailable()) {
            mPlacement.showContent();
        }
    }
}
