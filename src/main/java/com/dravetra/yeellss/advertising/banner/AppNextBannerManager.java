package com.dravetra.yeellss.advertising.banner;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.appnext.banners.BannerView;

import java.lang.ref.WeakReference;

/**
 * Puts one AppNext banner into the banner container of the current screen.
 */
public class AppNextBannerManager {

    private String placementId;
    private WeakReference<Activity> activity;

    public AppNextBannerManager(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Replaces whatever the container held, so calling this again on resume does not stack
     * banners. The view is built on the container's own context, the screen it belongs to.
     */
    public void setBannerView(ViewGroup container) {
        container.removeAllViews();
        BannerView bannerView = new BannerView(container.getContext());
        bannerView.setPlacementId(placementId);
        container.addView(bannerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerView.loadAd();
    }
}
