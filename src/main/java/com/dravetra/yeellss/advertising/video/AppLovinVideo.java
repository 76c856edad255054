/*
 * Wraps an AppLovin incentivized interstitial. init builds the load, playback and display
 * listeners, initialises the SDK and preloads, and isAvailable is the SDK's ready flag. Each show
 * method records the show type and reward, then shows over the held activity only when an ad is
 * ready. When the ad is hidden, it is paid through payReward only if playback reported it fully
 * watched. The show state is then reset and the next ad preloaded.
 */
package com.dravetra.yeellss.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.dravetra.yeellss.advertising.RouletteRewardListener;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising;

import java.lang.ref.WeakReference;

/**
 * Pays when the video is hidden after being watched to the end, then preloads the next one.
 */
public class AppLovinVideo extends BaseVideoAdvertising {

    private static final int DEFAULT_REWARD = 500;

    private AppLovinIncentivizedInterstitial mIncentivized;
    private AppLovinAdLoadListener mLoadListener;
    private AppLovinAdVideoPlaybackListener mPlaybackListener;
    private AppLovinAdDisplayListener mDisplayListener;
    private RouletteRewardListener mRouletteRewardListener;
    /**
     * Written by the playback listener and read when the ad is hidden; it is the only gate on
     * payment.
     */
    private boolean mFullyWatched;
    private int mReward = 0;

    public AppLovinVideo(Context context) {
        super(context);
        setDebug(true);
    }

    private void initListeners() {
        mLoadListener = new AppLovinAdLoadListener() {

            @Override
            public void adReceived() {
                if (isDebug()) {
                    Log.d(TAG, "adReceived");
                }
            }

            @Override
            public void failedToReceiveAd(int errorCode) {
                if (isDebug()) {
                    Log.d(TAG, "failedToReceiveAd: " + errorCode);
                }
            }
        };
        mPlaybackListener = new AppLovinAdVideoPlaybackListener() {

            @Override
            public void videoPlaybackBegan() {
                // Cleared at each start so that a result from an earlier video cannot pay for this
                // one.
                mFullyWatched = false;
            }

            @Override
            public void videoPlaybackEnded(boolean fullyWatched) {
                mFullyWatched = fullyWatched;
            }
        };
        mDisplayListener = new AppLovinAdDisplayListener() {

            @Override
            public void adDisplayed() {
                if (isDebug()) {
                    Log.d(TAG, "adDisplayed");
                }
            }

            @Override
            public void adHidden() {
                // A video closed early pays nothing, yet the reward and show type are still reset
                // below. Example: fixRewardShow(200) watched to the end pays 200 coins; the same
                // show skipped pays 0.
                if (mFullyWatched) {
                    payReward(showType, mReward, DEFAULT_REWARD, mRouletteRewardListener);
                }
                mFullyWatched = false;
                mReward = 0;
                showType = ShowType.STANDARD;
                // Preloads the next ad so that the next show has one ready.
                load();
            }
        };
    }

    private void load() {
        // Skips the preload when an ad is already ready, so repeated calls from onResume do not
        // request again.
        if (mIncentivized != null && !mIncentivized.isAdReadyToDisplay()) {
            mIncentivized.preload(mLoadListener);
        }
    }

    @Override
    public void doubleRewardShow(int reward) {
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.DOUBLE;
            show();
        }
    }

    @Override
    public void fixRewardShow(int reward) {
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.FIX;
            show();
        }
    }

    public void init(Activity activity) {
        setWeakReference(new WeakReference<>(activity));
        initListeners();
        AppLovinSdk.initializeSdk(activity.getApplicationContext());
        // Created on the application context, while show later passes the held activity.
        mIncentivized = AppLovinIncentivizedInterstitial.create(activity.getApplicationContext());
        isInited = true;
        load();
    }

    public boolean isAvailable() {
        return mIncentivized != null && mIncentivized.isAdReadyToDisplay();
    }

    @Override
    public void onResume() {
        super.onResume();
        // load already returns when mIncentivized is null; isInited keeps it from running before
        // init.
        if (isInited) {
            load();
        }
    }

    public void setRouletteRewardListener(RouletteRewardListener rouletteRewardListener) {
        mRouletteRewardListener = rouletteRewardListener;
    }

    private void show() {
        mIncentivized.show(getActivity(), mPlaybackListener, mDisplayListener);
    }

    @Override
    public void spinRewardShow() {
        if (isAvailable()) {
            showType = ShowType.SPIN;
            show();
        }
    }

    @Override
    public void standardShow() {
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            show();
        }
    }
}
