/*
 * Stand-in for the Vungle publisher SDK, which cannot be had here. Written only with the members
 * this app calls.
 */
package com.vungle.publisher;

import android.content.Context;

/**
 * Process-wide, like the SDK it stands for. init caches an ad; playAd plays it through (start,
 * full view, end as watched) and then caches the next one, as the SDK does by itself.
 */
public class VunglePub {

    private static final VunglePub INSTANCE = new VunglePub();
    private static final int VIDEO_MILLIS = 15000;

    private String appId;
    private boolean playable;
    private EventListener[] listeners = new EventListener[0];

    public static VunglePub getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        cacheAd();
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners = eventListeners != null ? eventListeners.clone() : new EventListener[0];
    }

    public boolean isAdPlayable() {
        return playable;
    }

    public void playAd() {
        if (!playable) {
            for (EventListener listener : listeners) {
                listener.onAdUnavailable("No ad cached");
            }
            return;
        }
        setPlayable(false);
        for (EventListener listener : listeners) {
            listener.onAdStart();
        }
        for (EventListener listener : listeners) {
            listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
        }
        for (EventListener listener : listeners) {
            listener.onAdEnd(true, false);
        }
        cacheAd();
    }

    /** Nothing plays in the background here, so there is nothing to pause or resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    private void cacheAd() {
        if (appId != null) {
            setPlayable(true);
        }
    }

    private void setPlayable(boolean playable) {
        if (this.playable == playable) return;
        this.playable = playable;
        for (EventListener listener : listeners) {
            listener.onAdPlayableChanged(playable);
        }
    }
}
