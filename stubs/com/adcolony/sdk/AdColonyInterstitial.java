/*
 * Stand-in for the AdColony SDK, which cannot be had here. Written only with the members this app
 * calls.
 */
package com.adcolony.sdk;

/**
 * One filled ad: show plays it to the end and closes it. It can be shown once.
 */
public class AdColonyInterstitial {

    private final AdColonyInterstitialListener listener;
    private boolean expired;

    AdColonyInterstitial(AdColonyInterstitialListener listener) {
        this.listener = listener;
    }

    public boolean isExpired() {
        return expired;
    }

    public boolean show() {
        if (expired) return false;
        expired = true;
        listener.onOpened(this);
        listener.onClosed(this);
        return true;
    }
}
