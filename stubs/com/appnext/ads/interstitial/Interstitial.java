/*
 * Stand-in for the AppNext ad SDK, which cannot be had here. Written only with the members this
 * app calls.
 */
package com.appnext.ads.interstitial;

import android.content.Context;

import com.appnext.core.FullscreenAd;

public class Interstitial extends FullscreenAd {

    public Interstitial(Context context, String placementId) {
    }
}
