/*
 * Stand-in for the AppNext ad SDK, which cannot be had here. Written only with the members this
 * app calls.
 */
package com.appnext.ads.fullscreen;

import android.content.Context;

import com.appnext.core.FullscreenAd;
import com.appnext.core.callbacks.OnVideoEnded;

/**
 * A shown video always plays to its end before it closes.
 */
public class RewardedVideo extends FullscreenAd {

    private OnVideoEnded onVideoEnded;
    private String rewardsAmountRewarded;

    public RewardedVideo(Context context, String placementId) {
    }

    public void setOnVideoEndedCallback(OnVideoEnded onVideoEnded) {
        this.onVideoEnded = onVideoEnded;
    }

    public void setRewardsAmountRewarded(String rewardsAmountRewarded) {
        this.rewardsAmountRewarded = rewardsAmountRewarded;
    }

    @Override
    protected void onShown() {
        if (onVideoEnded != null) {
            onVideoEnded.videoEnded();
        }
    }
}
