/*
 * Stand-in for the AppNext ad SDK, which cannot be had here. Written only with the members this
 * app calls.
 */
package com.appnext.core;

import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.appnext.core.callbacks.OnAdLoaded;

/**
 * Loading makes the ad ready at once; showing uses it up and reports it closed. The loaded flag
 * is volatile because loads may come from a timer thread.
 */
public abstract class FullscreenAd {

    private volatile boolean loaded;
    private OnAdClosed onAdClosed;
    private OnAdError onAdError;
    private OnAdLoaded onAdLoaded;

    public void setOnAdClosedCallback(OnAdClosed onAdClosed) {
        this.onAdClosed = onAdClosed;
    }

    public void setOnAdErrorCallback(OnAdError onAdError) {
        this.onAdError = onAdError;
    }

    public void setOnAdLoadedCallback(OnAdLoaded onAdLoaded) {
        this.onAdLoaded = onAdLoaded;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        loaded = true;
        if (onAdLoaded != null) {
            onAdLoaded.adLoaded();
        }
    }

    public void showAd() {
        if (!loaded) {
            if (onAdError != null) {
                onAdError.adError("Ad not ready");
            }
            return;
        }
        loaded = false;
        onShown();
        if (onAdClosed != null) {
            onAdClosed.onAdClosed();
        }
    }

    /** Called between the start of a show and its close. */
    protected void onShown() {
    }
}
