package com.dravetra.yeellss.advertising.offerwall;

import android.content.Context;

import com.dravetra.yeellss.advertising.base.BaseAdvertising;

import de.myoffers.sdk.MyOffers;

/**
 * Set up with the application context; the wall opens over the held activity when there is one.
 */
public class MyOffersOfferwall extends BaseAdvertising {

    private String mApiKey;

    public MyOffersOfferwall(Context context, String apiKey) {
        super(context);
        mApiKey = apiKey;
    }

    public void init() {
        MyOffers.setRewardListener(amount -> creditCoins(amount));
        MyOffers.init(getContext(), mApiKey);
        isInited = true;
    }

    public boolean isAvailable() {
        return isInited && MyOffers.isInitialized();
    }

    public void show() {
        MyOffers.showOfferwall(getScreenOrContext());
    }
}
