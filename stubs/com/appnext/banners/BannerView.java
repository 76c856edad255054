/*
 * Stand-in for the AppNext ad SDK, which cannot be had here. Written only with the members this
 * app calls.
 */
package com.appnext.banners;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A plain grey strip reading "AD" once loaded.
 */
public class BannerView extends FrameLayout {

    private String placementId;
    private boolean loaded;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        if (loaded) return;
        TextView text = new TextView(getContext());
        text.setText("AD");
        text.setTextColor(Color.DKGRAY);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        loaded = true;
    }
}
