/*
 * Stand-in for the AppLovin SDK, which cannot be had here. Written only with the members this app
 * calls.
 */
package com.applovin.sdk;

public interface AppLovinAdVideoPlaybackListener {

    void videoPlaybackBegan();

    void videoPlaybackEnded(boolean fullyWatched);
}
