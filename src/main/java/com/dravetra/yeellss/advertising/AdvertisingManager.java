/*
 * Puts the offerwall, video and banner networks behind one facade. The constructor creates each
 * network object, init starts them with an Activity, and the show methods pick a ready network.
 * When none is ready they fall back to a toast or a reduced coin reward. Video readiness combines
 * each SDK's own state with on/off switches from SettingManager, and rotations pick the first
 * ready network in a fixed order. A single WeakReference to the host Activity is shared with the
 * networks and used for toasts and onStart/onStop, so init or setWeakReference must run before
 * those.
 */
package com.dravetra.yeellss.advertising;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.R;
import com.dravetra.yeellss.advertising.banner.AppNextBannerManager;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising;
import com.dravetra.yeellss.advertising.offerwall.FyberOfferwall;
import com.dravetra.yeellss.advertising.offerwall.MyOffersOfferwall;
import com.dravetra.yeellss.advertising.offerwall.NativexOfferwall;
import com.dravetra.yeellss.advertising.offerwall.OffertoroOfferwall;
import com.dravetra.yeellss.advertising.offerwall.TapjoyOfferwall;
import com.dravetra.yeellss.advertising.video.AdColonyVideo;
import com.dravetra.yeellss.advertising.video.AppLovinVideo;
import com.dravetra.yeellss.advertising.video.AppNextVideo;
import com.dravetra.yeellss.advertising.video.VungleVideo;
import com.dravetra.yeellss.ui.RouletteActivity;
import com.dravetra.yeellss.utils.SettingManager;
import com.dravetra.yeellss.utils.ToastManager;
import com.nativex.monetization.enums.NativeXAdPlacement;

import java.lang.ref.WeakReference;

public class AdvertisingManager {

    /**
     * Networks that init(Activity, TypeInit) can start one at a time. StartApp, Adscendmedia,
     * TrialPay, AppLovinInterstitial, AppLovinBanner and RewMob have no case there, so passing
     * them does nothing.
     */
    public enum TypeInit {
        StartApp,
        Offertoro,
        Adscendmedia,
        MyOffers,
        NativeX,
        Tapjoy,
        TrialPay,
        Fyber,
        AppNextVideo,
        AdColonyVideo,
        AppLovinVideo,
        VungleVideo,
        AppLovinInterstitial,
        AppLovinBanner,
        RewMob,
        AppNextBanner

    }
    /**
     * Both values lead to the AppNext interstitial in showInterstitial and
     * isInterstitialAvailable.
     */
    public enum TypeInterstitial {
        AppLovin,
        AppNext
    }
    /**
     * Video network groups. The show methods try Vungle before AdColony and AppLovin before
     * AppNext, and All tries Vungle, AdColony, AppLovin, then AppNext.
     */
    public enum TypeRotation {
            Vungel_AdColony,
            AppLovin_AppNext,
            All
    }
    /**
     * Adscendmedia is served by the MyOffers wall. TrialPay has no case in the availability
     * switch, so it always counts as unavailable and produces the error toast.
     */
    public enum TypeOfferwall {
        Offertoro,
        Adscendmedia,
        MyOffers,
        NativeX,
        Tapjoy,
        TrialPay,
        Fyber

    }
    /**
     * Single video networks, each gated in isVideoAvailable(TypeVideo) by its SDK readiness and a
     * SettingManager switch.
     */
    public enum TypeVideo {
        AppNext,
        AdColony,
        AppLovin,
        Vungle
    }


    /**
     * Guards the full init so the SDKs are started only once per manager instance.
     */
    private boolean isInited = false;
    /**
     * Held weakly so the manager does not keep a finished Activity alive. It is the target for
     * toasts and for the onStart/onStop forwarding.
     */
    private WeakReference<Activity> activity;
    /**
     * Null until setRewardListener is called, yet showRewardedVideo's fallback calls it directly.
     */
    private RewardListener rewardListener;
    //Banner
    AppNextBannerManager appNextBannerManager;
    //Offerwalls
    private OffertoroOfferwall offertoro;
    private MyOffersOfferwall myOffers;
    private NativexOfferwall nativeX;
    private TapjoyOfferwall tapjoy;
    private FyberOfferwall fyber;
    //Videos
    private AdColonyVideo adColony;
    private AppNextVideo appNext;
    private AppLovinVideo appLovin;
    private VungleVideo vungle;

    /**
     * Read from the application component while the manager is being constructed, so
     * Application.onCreate must have run first.
     */
    SettingManager settingManager = Application.getAppComponent().getSettingsManager();
    ToastManager toastManager = Application.getAppComponent().getToastManager();

    /**
     * Only creates the network objects with their ids and settings; no SDK is started until init.
     */
    public AdvertisingManager(Context context) {
        appNextBannerManager = new AppNextBannerManager(context, "YOUR_APPNEXT_BANNER_PLACEMENT_ID");
        offertoro = new OffertoroOfferwall(context, "YOUR_OFFERTORO_SECRET_KEY", "YOUR_OFFERTORO_APP_ID", "YOUR_OFFERTORO_PUBLISHER_ID");
        myOffers = new MyOffersOfferwall(context, "YOUR_MYOFFERS_API_KEY");
        nativeX = new NativexOfferwall(context, "YOUR_NATIVEX_APP_ID", NativeXAdPlacement.Store_Open);
        tapjoy = new TapjoyOfferwall(context, "YOUR_TAPJOY_SDK_KEY", "offerwall");
        fyber = new FyberOfferwall(context, "YOUR_FYBER_APP_ID", "YOUR_FYBER_SECURITY_TOKEN");
        adColony = new AdColonyVideo(context, "YOUR_ADCOLONY_APP_ID", "YOUR_ADCOLONY_ZONE_ID");
        appNext = new AppNextVideo(context, "YOUR_APPNEXT_VIDEO_PLACEMENT_ID");
        appLovin = new AppLovinVideo(context);
        vungle = new VungleVideo(context, "YOUR_VUNGLE_APP_ID", 500);
    }

    /**
     * Starts every SDK on the first call only. Every call then marks the manager initialized and
     * stores the Activity.
     */
    public void init(Activity activity) {
        if (!isInited) {
            appNextBannerManager.onCreate(activity);
            offertoro.init(activity);
            myOffers.init();
            nativeX.init(activity);
            tapjoy.init(activity);
            fyber.init(activity);
            adColony.init(activity);
            appNext.init(activity);
            appLovin.init(activity);
            vungle.init();
        }

        isInited = true;
        // Replaced on every call, so a later Activity that calls init becomes the toast and
        // lifecycle target without restarting the SDKs.
        this.activity = new WeakReference<>(activity);
    }

    /**
     * Starts one network on its own. It leaves isInited and the stored Activity untouched, so
     * toasts and onStart still depend on init or setWeakReference.
     */
    public void init(Activity activity, TypeInit type) {
        switch (type) {
            case Offertoro:
                offertoro.init(activity);
                break;
            case MyOffers:
                myOffers.init();
                break;
            case NativeX:
                nativeX.init(activity);
                break;


            case Tapjoy:
                tapjoy.init(activity);
                break;
            case Fyber:
                fyber.init(activity);
                break;

            case AdColonyVideo:
                adColony.init(activity);
                break;
            case AppNextVideo:
                appNext.init(activity);
                break;
            case AppLovinVideo:
                appLovin.init(activity);
                break;
            case VungleVideo:
                vungle.init();
                break;
            case AppNextBanner:
                appNextBannerManager.onCreate(activity);
                break;
        }
    }

    /**
     * The banner manager was created in the constructor and received its Activity in init or in
     * the AppNextBanner case.
     */
    public void initBanner(ViewGroup bannerContainer) {
        appNextBannerManager.setBannerView(bannerContainer);
    }


    ////Offerwall
    public void showOfferwall(TypeOfferwall type) {
        // A wall that is not ready, or TrialPay, shows the content error toast instead, which
        // dereferences the stored Activity.
        if (isOfferwallAvailable(type)) {
            switch (type) {
                case Offertoro:
                    offertoro.show();
                    break;
                // Falls through to MyOffers, matching the grouping in isOfferwallAvailable.
                case Adscendmedia:
                case MyOffers:
                    myOffers.show();
                    break;
                case NativeX:
                    nativeX.show();
                    break;
                case Tapjoy:
                    tapjoy.show();
                    break;
                case Fyber:
                    fyber.show();
                    break;
            }
        } else {
            toastManager.printToast(activity.get(), activity.get().getString(R.string.content_error_toast), ToastManager.ToastType.INFO);
        }
    }

    /**
     * Returns the chosen wall's own readiness. Types without a case, such as TrialPay, stay false.
     */
    private boolean isOfferwallAvailable(TypeOfferwall type) {
        boolean isAvailable = false;

        switch (type) {
            case Offertoro:
                isAvailable = offertoro.isAvailable();
                break;
            case MyOffers:
            case Adscendmedia:
                isAvailable = myOffers.isAvailable();
                break;
            case NativeX:
                isAvailable = nativeX.isAvailable();
                break;
            case Tapjoy:
                isAvailable = tapjoy.isAvailable();
                break;
            case Fyber:
                isAvailable = fyber.isAvailable();
                break;

        }

        return isAvailable;
    }

    //////////Video
    public void showVideo(TypeRotation rotation, BaseVideoAdvertising.ShowType showType, int coins) {

        // Picks the first ready network of the rotation in priority order. Because the outer check
        // already passed, the inner toast-and-return branches run only if readiness changes
        // between the two checks.
        if (isVideoAvailable(rotation)) {
            BaseVideoAdvertising video = null;
            switch (rotation) {
                case Vungel_AdColony:
                    if (isVideoAvailable(TypeVideo.Vungle)) {
                        video = vungle;
                    } else if (isVideoAvailable(TypeVideo.AdColony)) {
                        video = adColony;
                    } else {
                        toastManager.printToast(activity.get(), activity.get().getString(R.string.content_error_toast), ToastManager.ToastType.INFO);
                        return;
                    }
                    break;
                case AppLovin_AppNext:
                    if (isVideoAvailable(TypeVideo.AppLovin)) {
                        video = appLovin;
                    } else if (isVideoAvailable(TypeVideo.AppNext)) {
                        video = appNext;
                    } else {
                        toastManager.printToast(activity.get(), activity.get().getString(R.string.content_error_toast), ToastManager.ToastType.INFO);
                        return;
                    }
                    break;
                case All:
                    if (isVideoAvailable(TypeVideo.Vungle)) {
                        video = vungle;
                    } else if (isVideoAvailable(TypeVideo.AdColony)) {
                        video = adColony;
                    } else if (isVideoAvailable(TypeVideo.AppLovin)) {
                        video = appLovin;
                    } else if (isVideoAvailable(TypeVideo.AppNext)) {
                        video = appNext;
                    } else {
                        toastManager.printToast(activity.get(), activity.get().getString(R.string.content_error_toast), ToastManager.ToastType.INFO);
                        return;
                    }
                    break;
            }

            // FIX and DOUBLE hand the coin amount to the chosen network, while STANDARD and SPIN
            // pass none.
            switch (showType) {
                case STANDARD:
                    video.standardShow();
                    break;
                case FIX:
                    video.fixRewardShow(coins);
                    break;
                case SPIN:
                    video.spinRewardShow();
                    break;
                case DOUBLE:
                    video.doubleRewardShow(coins);
                    break;
            }
        } else {
            // Reached when no network in the rotation is ready.
            toastManager.printToast(activity.get(), activity.get().getString(R.string.content_error_toast), ToastManager.ToastType.INFO);
        }
    }


    /**
     * Uses the same selection as showVideo. When nothing in the rotation is ready, it pays half
     * the coins straight to the reward listener without a dialog instead of toasting, so
     * setRewardListener must have been called first.
     */
    public void showRewardedVideo(TypeRotation rotation, BaseVideoAdvertising.ShowType showType, int coins) {
        if (isVideoAvailable(rotation)) {
            BaseVideoAdvertising video = null;
            switch (rotation) {
                case Vungel_AdColony:
                    if (isVideoAvailable(TypeVideo.Vungle)) {
                        video = vungle;
                    } else if (isVideoAvailable(TypeVideo.AdColony)) {
                        video = adColony;
                    } else {
                        // coins/2 is integer division before Math.round, so 25 coins yields 12 and
                        // 1 coin yields 0.
                        rewardListener.onEarnedCoinsNoDialog(Math.round(coins/2));
                        return;
                    }
                    break;
                case AppLovin_AppNext:
                    if (isVideoAvailable(TypeVideo.AppLovin)) {
                        video = appLovin;
                    } else if (isVideoAvailable(TypeVideo.AppNext)) {
                        video = appNext;
                    } else {
                        rewardListener.onEarnedCoinsNoDialog(Math.round(coins/2));
                        return;
                    }
                    break;
                case All:
                    if (isVideoAvailable(TypeVideo.Vungle)) {
                        video = vungle;
                    } else if (isVideoAvailable(TypeVideo.AdColony)) {
                        video = adColony;
                    } else if (isVideoAvailable(TypeVideo.AppLovin)) {
                        video = appLovin;
                    } else if (isVideoAvailable(TypeVideo.AppNext)) {
                        video = appNext;
                    } else {
                        rewardListener.onEarnedCoinsNoDialog(Math.round(coins/2));
                        return;
                    }
                    break;
            }

            switch (showType) {
                case STANDARD:
                    video.standardShow();
                    break;
                case FIX:
                    video.fixRewardShow(coins);
                    break;
                case SPIN:
                    video.spinRewardShow();
                    break;
                case DOUBLE:
                    video.doubleRewardShow(coins);
                    break;
            }
        } else {
            // Reached when the whole rotation is unavailable; it pays the same half reward as the
            // inner branches.
            rewardListener.onEarnedCoinsNoDialog(Math.round(coins/2));
        }
    }

    public boolean isInited() {
        return isInited;
    }

    /**
     * A rotation is available when any of its networks passes isVideoAvailable(TypeVideo). The
     * order here does not change the result, unlike the selection order in the show methods.
     */
    public boolean isVideoAvailable(TypeRotation type) {
        boolean isAvailable = false;

        switch (type) {
            case Vungel_AdColony:
                if (isVideoAvailable(TypeVideo.AdColony) || isVideoAvailable(TypeVideo.Vungle)) {
                    isAvailable = true;
                }
                break;
            case AppLovin_AppNext:
                if (isVideoAvailable(TypeVideo.AppLovin) || isVideoAvailable(TypeVideo.AppNext)) {
                    isAvailable = true;
                }
                break;
            case All:
                if (isVideoAvailable(TypeVideo.AdColony) || isVideoAvailable(TypeVideo.Vungle) || isVideoAvailable(TypeVideo.AppLovin) || isVideoAvailable(TypeVideo.AppNext)) {
                    isAvailable = true;
                }
                break;
        }

        return isAvailable;
    }

    /**
     * A network counts only if its SDK reports ready and its SettingManager switch is on. For
     * example, a loaded Vungle video with isVungleEnable false is reported as unavailable.
     */
    public boolean isVideoAvailable(TypeVideo type) {
        boolean isAvailable = false;

        switch (type) {
            case AdColony:
                if (adColony.isAvailable() && settingManager.isAdColonyEnable()) isAvailable = true;
                break;
            case AppNext:
                if (appNext.isAvailable() && settingManager.isAppNextEnable()) isAvailable = true;
                break;
            case AppLovin:
                if (appLovin.isAvailable() && settingManager.isAppLovinEnable()) isAvailable = true;
                break;
            case Vungle:
                if (vungle.isAvailable() && settingManager.isVungleEnable()) isAvailable = true;
                break;
        }

        return isAvailable;
    }




    ////Interstitial
    public void setInterstitialListener(AppNextVideo.InterstitialListener interstitialListener) {
        // Stored on the AppNext video object, where isInterstitialAvailable reads it back.
        appNext.setInterstitialListener(interstitialListener);
    }

    /**
     * Both types show the AppNext interstitial, the one isInterstitialAvailable checks.
     */
    public void showInterstitial(TypeInterstitial type) {
        // When nothing is loaded, isInterstitialAvailable has already notified
        // onInterstitialClose, so this method simply does nothing then.
        if (isInterstitialAvailable(type)) {
            switch (type) {
                case AppLovin:
                case AppNext:
                    if (appNext.isAvailableInterstitial()) {
                        appNext.showInterstitial();
                    }
                    break;
            }
        }
    }


    /**
     * Besides returning readiness, this calls the listener's onInterstitialClose whenever no
     * AppNext interstitial is ready, as if one had closed. With no listener set it only returns
     * false.
     */
    public boolean isInterstitialAvailable(TypeInterstitial type) {
        boolean isAvailable = false;
        switch (type) {
            case AppLovin:
            case AppNext:
                if (!appNext.isAvailableInterstitial() && appNext.getInterstitialListener() != null) {
                    appNext.getInterstitialListener().onInterstitialClose();
                }
                isAvailable = appNext.isAvailableInterstitial();
                break;
        }

        return isAvailable;
    }

    //////Listeners
    public void setRewardListener(RewardListener rewardListener) {
        // Kept here for the half-reward fallback and also handed to every offerwall and video
        // network.
        this.rewardListener = rewardListener;
        offertoro.setRewardListener(rewardListener);
        myOffers.setRewardListener(rewardListener);
        nativeX.setRewardListener(rewardListener);
        fyber.setRewardListener(rewardListener);
        tapjoy.setRewardListener(rewardListener);
        adColony.setRewardListener(rewardListener);
        appNext.setRewardListener(rewardListener);
        appLovin.setRewardListener(rewardListener);
        vungle.setRewardListener(rewardListener);
    }

    /**
     * Only the four video networks receive the roulette listener; the offerwalls do not.
     */
    public void setRouletteRewardListener(RouletteActivity activity) {
        adColony.setRouletteRewardListener(activity);
        appNext.setRouletteRewardListener(activity);
        appLovin.setRouletteRewardListener(activity);
        vungle.setRouletteRewardListener(activity);
    }

    ///////Lifecycle
    public void setWeakReference(Activity activity) {
        // One WeakReference instance is shared by all networks, so they all see the same Activity.
        // Tapjoy receives it through setActivity.
        this.activity = new WeakReference<>(activity);
        offertoro.setWeakReference(this.activity);
        myOffers.setWeakReference(this.activity);
        nativeX.setWeakReference(this.activity);
        fyber.setWeakReference(this.activity);
        tapjoy.setActivity(this.activity);
        adColony.setWeakReference(this.activity);
        appLovin.setWeakReference(this.activity);
        vungle.setWeakReference(this.activity);
        appNext.setWeakReference(this.activity);
    }

    /**
     * Forwards the host lifecycle to each network in a fixed order; onResume and onPause need no
     * Activity.
     */
    public void onResume() {
        offertoro.onResume();
        myOffers.onResume();
        nativeX.onResume();
        fyber.onResume();
        tapjoy.onResume();
        adColony.onResume();
        appNext.onResume();
        appLovin.onResume();
        vungle.onResume();
    }

    public void onPause() {
        offertoro.onPause();
        myOffers.onPause();
        nativeX.onPause();
        fyber.onPause();
        tapjoy.onPause();
        adColony.onPause();
        appNext.onPause();
        appLovin.onPause();
        vungle.onPause();
    }

    /**
     * Calls activity.get() for each network, so an Activity must have been stored by init or
     * setWeakReference. Once that Activity is garbage collected, the networks receive null.
     */
    public void onStart() {
        offertoro.onStart(activity.get());
        myOffers.onStart(activity.get());
        nativeX.onStart(activity.get());
        fyber.onStart(activity.get());
        tapjoy.onStart(activity.get());
        adColony.onStart(activity.get());
        appNext.onStart(activity.get());
        appLovin.onStart(activity.get());
        vungle.onStart(activity.get());
    }

    /**
     * Mirrors onStart and passes the same stored Activity to each network.
     */
    public void onStop() {
        offertoro.onStop(activity.get());
        myOffers.onStop(activity.get());
        nativeX.onStop(activity.get());
        fyber.onStop(activity.get());
        tapjoy.onStop(activity.get());
        adColony.onStop(activity.get());
        appNext.onStop(activity.get());
        appLovin.onStop(activity.get());
        vungle.onStop(activity.get());
    }
}
