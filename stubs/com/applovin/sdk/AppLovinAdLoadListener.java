/*
 * Stand-in for the AppLovin SDK, which cannot be had here. Written only with the members this app
 * calls.
 */
package com.applovin.sdk;

public interface AppLovinAdLoadListener {

    void adReceived();

    void failedToReceiveAd(int errorCode);
}
