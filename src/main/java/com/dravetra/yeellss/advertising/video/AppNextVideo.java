/*
 * Wraps AppNext rewarded-video and interstitial ads behind the base video-advertising calls. init
 * builds both ads from the activity's application context, registers their callbacks and starts
 * loading them. Each show method sets showType, and for coin shows the reward, before showing a
 * loaded video. The closed callback then pays coins or a spin according to showType and resets it
 * to STANDARD. Both ad objects and the payout counter are static, so every instance shares them,
 * and while the held activity is a MainActivity a timer reloads both ads.
 */
package com.dravetra.yeellss.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dravetra.yeellss.advertising.RouletteRewardListener;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising;
import com.dravetra.yeellss.ui.RouletteActivity;
import com.dravetra.yeellss.ui.main.MainActivity;
import com.appnext.ads.fullscreen.RewardedVideo;
import com.appnext.ads.interstitial.Interstitial;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class AppNextVideo extends BaseVideoAdvertising {

    /**
     * Static, so every instance shares one interstitial and one rewarded video, and each init
     * replaces them.
     */
    private static Interstitial interstitial;
    private static RewardedVideo rewardedVideo;
    /**
     * Counts closes of STANDARD or FIX videos that had a reward listener. At 5, closing pays
     * nothing more and isAvailable returns false; this class never resets it.
     */
    private static int mCounter = 0;

    private WeakReference<Activity> activity;
    private String placementId = "";
    private RouletteRewardListener rouletteRewardListener;
    private InterstitialListener interstitialListener;
    private Timer timer;
    private int reward = 0;

    public AppNextVideo(Context context, String placementId) {
        super(context);
        this.placementId = placementId;
        setDebug(true);
    }

    private void initListeners() {
        // Payout happens on close rather than on video end. Example: after standardShow reward is
        // 500, so closing with mCounter at 4 pays 500 and sets mCounter to 5, and the next close
        // pays nothing.
        rewardedVideo.setOnAdClosedCallback(() -> {
            if ((showType == ShowType.STANDARD || showType == ShowType.FIX) && mCounter < 5 && getRewardListener() != null) {
                mCounter++;
                if (reward != 0) {
                    getRewardListener().onEarnedCoinsNoDialog(reward);
                }
                // Cleared so a later close cannot pay the same amount again.
                reward = 0;
                if (isDebug()) {
                    Log.d(TAG, "init: Counter " + mCounter);
                }
            }
            if (showType == ShowType.SPIN && rouletteRewardListener != null) {
                rouletteRewardListener.onEarnedSpin();
            }
            // The reset makes a SPIN or FIX choice apply to a single close only.
            showType = ShowType.STANDARD;
        });
        rewardedVideo.setOnAdErrorCallback(s -> Log.d(TAG, "Error:Video " + s));
        rewardedVideo.setOnAdLoadedCallback(() -> {
            if (isDebug()) {
                Log.d(TAG, "Loaded:Video Load Finish ");
            }
        });
        rewardedVideo.setOnVideoEndedCallback(() -> {
            if (isDebug()) {
                Log.d(TAG, "onVideoEndedCallback: ");
            }
        });
        // Passes the current reward, 0 on the first init; the show methods set the amount again
        // before each show.
        rewardedVideo.setRewardsAmountRewarded(String.valueOf(reward));

        interstitial.setOnAdErrorCallback(s -> Log.d(TAG, "Error:Interstitial " + s));
        interstitial.setOnAdClosedCallback(() -> {
            if (interstitialListener != null) {
                interstitialListener.onInterstitialClose();
            }
        });
        interstitial.setOnAdLoadedCallback(() -> {
            if (isDebug()) {
                Log.d(TAG, "OnAdLoadedCallback:Interstitial ");
            }
        });
    }

    @Override
    public void doubleRewardShow(int reward) {

    }

    /**
     * The FIX amount goes to the ad and is also kept for the closed callback. If no video is
     * loaded nothing shows, but showType and reward stay set for the next close.
     */
    @Override
    public void fixRewardShow(int reward) {
        showType = ShowType.FIX;
        this.reward = reward;
        rewardedVideo.setRewardsAmountRewarded(String.valueOf(reward));
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
    }

    public InterstitialListener getInterstitialListener() {
        return interstitialListener;
    }

    /**
     * The activity must be alive, since get() is dereferenced directly. initListeners runs only
     * after both statics exist because it registers callbacks on each.
     */
    public void init(Activity activity) {
        this.activity = new WeakReference<>(activity);
        interstitial = new Interstitial(this.activity.get().getApplicationContext(), placementId);
        rewardedVideo = new RewardedVideo(this.activity.get().getApplicationContext(), placementId);

        initListeners();
        loadVideo();
        loadInterstitial();
    }

    /**
     * Each call also starts a video load when none is loaded, so polling availability keeps an ad
     * loading.
     */
    public boolean isAvailable() {
        if (isDebug()) {
            Log.d(TAG, "isAvailableRewarded: " + (mCounter < 5 && rewardedVideo.isAdLoaded()));
        }
        loadVideo();
        return mCounter < 5 && rewardedVideo.isAdLoaded();
    }

    public boolean isAvailableInterstitial() {
        if (isDebug()) {
            Log.d(TAG, "isAvailable: " + interstitial.isAdLoaded());
        }
        loadInterstitial();
        return interstitial.isAdLoaded();
    }

    public void loadInterstitial() {
        // Skips when no ad exists yet or one is already loaded, so repeated calls from the timer
        // or availability checks do not reload.
        if (interstitial == null || interstitial.isAdLoaded()) return;
        interstitial.loadAd();
        if (isDebug()) {
            Log.d(TAG, "loadInterstitial: Load Start ");
        }
    }

    public void loadVideo() {
        if (rewardedVideo == null || rewardedVideo.isAdLoaded()) return;
        rewardedVideo.loadAd();
        if (isDebug()) {
            Log.d(TAG, "loadVideo: Load Start ");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds ads that are missing, which requires the held activity to still be alive.
        if (interstitial == null) {
            interstitial = new Interstitial(activity.get().getApplicationContext(), placementId);
        }
        if (rewardedVideo == null) {
            rewardedVideo = new RewardedVideo(activity.get().getApplicationContext(), placementId);
            // Ads made here need the same callbacks that init registers.
            initListeners();
        }
        // Only MainActivity gets refreshes: the first run is immediate, then every 60000 / 2 =
        // 30000 ms.
        if (activity.get() instanceof MainActivity) {
            timer = new Timer();
            timer.schedule(new RefreshTask(), 0, 60000 / 2);
        }
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

    public void setRouletteRewardListener(RouletteActivity rouletteRewardListener) {
        this.rouletteRewardListener = rouletteRewardListener;
    }

    /**
     * Replaces the activity that onResume reads when rebuilding ads and choosing whether to start
     * the timer.
     */
    public void setWeakReference(WeakReference<Activity> activity) {
        this.activity = activity;
    }

    public void showInterstitial() {
        if (interstitial.isAdLoaded()) {
            interstitial.showAd();
        }
    }

    @Override
    public void spinRewardShow() {
        showType = ShowType.SPIN;
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
    }

    @Override
    public void standardShow() {
        showType = ShowType.STANDARD;
        // A standard show always pays a fixed 500 coins.
        reward = 500;
        rewardedVideo.setRewardsAmountRewarded(String.valueOf(reward));
        if (rewardedVideo.isAdLoaded()) {
            rewardedVideo.showAd();
        }
    }

    public interface InterstitialListener {
        void onInterstitialClose();
    }

    /**
     * Runs on the Timer's own background thread, not the UI thread.
     */
    private class RefreshTask extends TimerTask {

        @Override
        public void run() {
            loadInterstitial();
            loadVideo();
        }
    }
}
