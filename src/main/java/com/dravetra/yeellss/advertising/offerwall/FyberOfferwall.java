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
    private WeakReference<Activity> mWeakReference;

    public FyberOfferwall(Context context, String appId, String securityToken) {
        super(context);
        mAppId = appId;
        mSecurityToken = securityToken;
    }

    public void init(Activity activity) {
        mWeakReference = new WeakReference<>(activity);
        Fyber.setVirtualCurrencyListener(deltaOfCoins -> {
            if (getRewardListener() != null) {
                runOnUi(getActivity(), () -> getRewardListener().onEarnedCoinsDialog(deltaOfCoins));
            }
        });
        Fyber.start(activity, mAppId, mSecurityToken);
        isInited = true;
    }

    public boolean isAvailable() {
        return isInited && Fyber.isStarted();
    }

    public void setWeakReference(WeakReference<Activity> weakReference) {
        mWeakReference = weakReference;
    }

    public void show() {
        Activity activity = getActivity();
        Fyber.showOfferWall(activity != null ? activity : getContext());
    }

    private Activity getActivity() {
        return mWeakReference != null ? mWeakReference.get() : null;
    }
}
