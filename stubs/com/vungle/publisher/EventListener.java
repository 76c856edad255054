/*
 * Stand-in for the Vungle publisher SDK, which cannot be had here. Written only with the members
 * this app calls.
 */
package com.vungle.publisher;

public interface EventListener {

    /** wasSuccessfulView: the video was watched to the end; wasCallToActionClicked: the ad was clicked. */
    void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked);

    void onAdPlayableChanged(boolean isAdPlayable);

    void onAdStart();

    void onAdUnavailable(String reason);

    void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis);
}
