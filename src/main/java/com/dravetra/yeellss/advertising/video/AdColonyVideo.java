/*
 * Wraps an AdColony rewarded zone. init configures the SDK and requests an interstitial, and the
 * listener stores a filled ad in mAd, which isAvailable checks for expiry. Each show method
 * records the show type (and the reward for FIX or DOUBLE), then shows only when an ad is held. On
 * close the ad is paid through payReward and a new request starts. onResume requests again when no
 * usable ad is held.
 */
package com.dravetra.yeellss.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.dravetra.yeellss.advertising.RouletteRewardListener;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising;

import java.lang.ref.WeakReference;

/**
 * One ad of the zone is held at a time. It is paid for when AdColony reports it closed, and the
 * next one is requested right after.
 */
public class AdColonyVideo extends BaseVideoAdvertising {

    /**
     * Coins for a STANDARD show; FIX and DOUBLE use mReward instead.
     */
    private static final int DEFAULT_REWARD = 500;

    private String mAppId;
    private String mZoneId;
    private AdColonyInterstitial mAd;
    private AdColonyInterstitialListener mListener;
    private RouletteRewardListener mRouletteRewardListener;
    private int mReward = 0;

    public AdColonyVideo(Context context, String appId, String zoneId) {
        super(context);
        mAppId = appId;
        mZoneId = zoneId;
        setDebug(true);
    }

    private void initListener() {
        mListener = new AdColonyInterstitialListener() {

            @Override
            public void onRequestFilled(AdColonyInterstitial ad) {
                mAd = ad;
                if (isDebug()) {
                    Log.d(TAG, "onRequestFilled");
                }
            }

            @Override
            public void onRequestNotFilled(String zoneId) {
                if (isDebug()) {
                    Log.d(TAG, "onRequestNotFilled: " + zoneId);
                }
            }

            @Override
            public void onClosed(AdColonyInterstitial ad) {
                pay();
                requestAd();
            }
        };
    }

    private void pay() {
        // Copies and resets the show state first, so each close pays once and the next show starts
        // from STANDARD with no reward. Example: after doubleRewardShow(150), the close pays 300
        // coins and leaves showType STANDARD and mReward 0.
        final ShowType type = showType;
        final int reward = mReward;
        mReward = 0;
        showType = ShowType.STANDARD;
        payReward(type, reward, DEFAULT_REWARD, mRouletteRewardListener);
    }

    private void requestAd() {
        // Clearing mAd makes isAvailable false until the new request is filled, so the closed ad
        // cannot be shown again.
        mAd = null;
        AdColony.requestInterstitial(mZoneId, mListener);
    }

    @Override
    public void doubleRewardShow(int reward) {
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.DOUBLE;
            show();
        }
    }

    @Override
    public void fixRewardShow(int reward) {
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.FIX;
            show();
        }
    }

    public void init(Activity activity) {
        setWeakReference(new WeakReference<>(activity));
        initListener();
        AdColony.configure(activity, mAppId, mZoneId);
        isInited = true;
        // Comes after the listener is built and the SDK configured, since requestAd passes
        // mListener.
        requestAd();
    }

    public boolean isAvailable() {
        return mAd != null && !mAd.isExpired();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests only after init, when mListener exists, and only while no unexpired ad is held.
        if (isInited && !isAvailable()) {
            requestAd();
        }
    }

    public void setRouletteRewardListener(RouletteRewardListener rouletteRewardListener) {
        mRouletteRewardListener = rouletteRewardListener;
    }

    private void show() {
        mAd.show();
    }

    @Override
    public void spinRewardShow() {
        if (isAvailable()) {
            showType = ShowType.SPIN;
            show();
        }
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            show();
        }
    }
}
