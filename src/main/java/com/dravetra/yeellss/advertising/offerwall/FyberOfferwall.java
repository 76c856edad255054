/*
 * Wraps the Fyber offerwall. init holds the activity, sends Fyber's virtual currency deltas to
 * creditCoins, and starts the SDK with the app id and token. After that, show opens the wall over
 * the held activity or, when that has been collected, over the construction context.
 */
package com.dravetra.yeellss.advertising.offerwall;

import android.app.Activity;
import android.content.Context;

import com.dravetra.yeellss.advertising.base.BaseAdvertising;
import com.fyber.Fyber;

import java.lang.ref.WeakReference;

/**
 * Currency Fyber reports is offered to the user through onEarnedCoinsDialog.
 */
public class FyberOfferwall extends BaseAdvertising {

    private String mAppId;
    private String mSecurityToken;

    public FyberOfferwall(Context context, String appId, String securityToken) {
        super(context);
        mAppId = appId;
        mSecurityToken = securityToken;
    }

    public void init(Activity activity) {
        setWeakReference(new WeakReference<>(activity));
        Fyber.setVirtualCurrencyListener(deltaOfCoins -> creditCoins(deltaOfCoins));
        Fyber.start(activity, mAppId, mSecurityToken);
        isInited = true;
    }

    public boolean isAvailable() {
        return isInited && Fyber.isStarted();
    }

    public void show() {
        Fyber.showOfferWall(getScreenOrContext());
    }
}
