/*
 * Stand-in for the AppLovin SDK, which cannot be had here. Written only with the members this app
 * calls.
 */
package com.applovin.adview;

import android.app.Activity;
import android.content.Context;

import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;

/**
 * preload readies one rewarded video once the SDK is initialised; show plays it through and
 * hides it, after which a new preload is needed.
 */
public class AppLovinIncentivizedInterstitial {

    /** The code failedToReceiveAd gets when the SDK was not initialised. */
    public static final int ERROR_SDK_DISABLED = -22;

    private boolean ready;

    private AppLovinIncentivizedInterstitial() {
    }

    public static AppLovinIncentivizedInterstitial create(Context context) {
        return new AppLovinIncentivizedInterstitial();
    }

    public void preload(AppLovinAdLoadListener listener) {
        if (!AppLovinSdk.isInitialized()) {
            if (listener != null) listener.failedToReceiveAd(ERROR_SDK_DISABLED);
            return;
        }
        ready = true;
        if (listener != null) listener.adReceived();
    }

    public boolean isAdReadyToDisplay() {
        return ready;
    }

    public void show(Activity activity, AppLovinAdVideoPlaybackListener playbackListener,
                     AppLovinAdDisplayListener displayListener) {
        if (!ready) return;
        ready = false;
        if (displayListener != null) displayListener.adDisplayed();
        if (playbackListener != null) {
            playbackListener.videoPlaybackBegan();
            playbackListener.videoPlaybackEnded(true);
        }
        if (displayListener != null) displayListener.adHidden();
    }
}
