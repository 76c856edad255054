/*
 * Wraps the OfferToro offerwall. init stores the activity, registers a listener on the shared
 * OfferToro instance and then initialises it with the app id, secret key and publisher id.
 * Credited amounts go to creditCoins, and the other callbacks only log. isAvailable needs both
 * init and the SDK's own initialised flag, and show opens the wall over the held activity or the
 * construction context.
 */
package com.dravetra.yeellss.advertising.offerwall;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dravetra.yeellss.advertising.base.BaseAdvertising;
import com.offertoro.sdk.OfferToro;
import com.offertoro.sdk.interfaces.OfferWallListener;

import java.lang.ref.WeakReference;

/**
 * Credits OfferToro reports are offered to the user through onEarnedCoinsDialog.
 */
public class OffertoroOfferwall extends BaseAdvertising {

    private String mSecretKey;
    private String mAppId;
    private String mPublisherId;

    public OffertoroOfferwall(Context context, String secretKey, String appId, String publisherId) {
        super(context);
        mSecretKey = secretKey;
        mAppId = appId;
        mPublisherId = publisherId;
        // Debug starts on, so the init and open callbacks log unless a caller turns it off.
        setDebug(true);
    }

    public void init(Activity activity) {
        setWeakReference(new WeakReference<>(activity));
        // The listener is registered before initOfferWall so that it is in place when
        // initialisation starts.
        OfferToro.getInstance().setOfferWallListener(new OfferWallListener() {

            @Override
            public void onOWInitSuccess() {
                if (isDebug()) {
                    Log.d(TAG, "onOWInitSuccess");
                }
            }

            @Override
            public void onOWOpened() {
                if (isDebug()) {
                    Log.d(TAG, "onOWOpened");
                }
            }

            @Override
            public void onOWUserCredited(int credits) {
                creditCoins(credits);
            }
        });
        OfferToro.getInstance().initOfferWall(activity, mAppId, mSecretKey, mPublisherId);
        isInited = true;
    }

    public boolean isAvailable() {
        return isInited && OfferToro.getInstance().isOfferWallInitialized();
    }

    public void show() {
        OfferToro.getInstance().showOfferWall(getScreenOrContext());
    }
}
