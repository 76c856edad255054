/*
 * Wraps the app-wide VunglePub singleton behind the base video-advertising calls. init must run
 * first: it builds the event listener, initializes the SDK with the app ID and registers the
 * listener, and isInited then gates forwarding of pause and resume. Each show method checks that
 * an ad is playable, records showType and, for FIX and DOUBLE, the reward, then plays it. onAdEnd
 * pays out later according to showType: DOUBLE pays twice the stored reward and STANDARD pays the
 * constructor's default.
 */
package com.dravetra.yeellss.advertising.video;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.dravetra.yeellss.advertising.RouletteRewardListener;
import com.dravetra.yeellss.advertising.base.BaseVideoAdvertising;
import com.vungle.publisher.EventListener;
import com.vungle.publisher.VunglePub;

import java.lang.ref.WeakReference;

public class VungleVideo extends BaseVideoAdvertising {

    private String mAppID;
    /**
     * Paid on every successful STANDARD view, whatever reward was last stored.
     */
    private int mDefaultReward;
    private EventListener mEventListener;
    private WeakReference<Activity> mWeakReference;
    private RouletteRewardListener mRouletteRewardListener;
    /**
     * Amount for FIX and DOUBLE shows; the posted UI runnable clears it after paying.
     */
    private int mReward = 0;

    public VungleVideo(Context context, String appID, int defaultReward) {
        super(context);
        mAppID = appID;
        mDefaultReward = defaultReward;
        setDebug(true);
    }

    private void initListeners() {
        // All payouts are posted to the UI thread, through the held activity while it is alive.
        mEventListener = new EventListener() {

            @Override
            public void onAdEnd(boolean wasSuccessfulView, boolean wasCallToActionClicked) {
                // After a successful view the pay depends on showType. Otherwise only a FIX show
                // pays.
                if (wasSuccessfulView) {
                    // Example: doubleRewardShow(100) stores 100 and sets DOUBLE, so a successful
                    // view pays 200 and then clears mReward to 0.
                    switch (showType) {
                        case FIX:
                            if (getRewardListener() != null) {
                                runOnUi(getActivity(), () -> {
                                    getRewardListener().onEarnedCoinsNoDialog(mReward);
                                    mReward = 0;
                                });
                            }
                            break;

                        case DOUBLE:
                            if (getRewardListener() != null) {
                                runOnUi(getActivity(), () -> {
                                    getRewardListener().onEarnedCoinsNoDialog(mReward * 2);
                                    mReward = 0;
                                });
                            }
                            break;

                        case SPIN:
                            if (mRouletteRewardListener != null) {
                                runOnUi(getActivity(), () -> mRouletteRewardListener.onEarnedSpin());
                            }
                            break;

                        case STANDARD:
                            if(getRewardListener() != null){
                                runOnUi(getActivity(), () -> getRewardListener().onEarnedCoinsNoDialog(mDefaultReward));
                            }
                            break;
                    }
                    // Reset only on this branch. After an unsuccessful view, showType keeps its value.
                    showType = ShowType.STANDARD;
                } else {
                    if (showType == ShowType.FIX) {
                        Log.d("doubleDebug", "onAdEnd:Canceled ");
                        if (getRewardListener() != null) {
                            runOnUi(getActivity(), () -> {
                                getRewardListener().onEarnedCoinsNoDialog(mReward);
                                mReward = 0;
                            });
                            Log.d("doubleDebug", "onAdEnd:Canceled mReward = " + mReward);
                        }
                    }
                }
            }

            @Override
            public void onAdPlayableChanged(boolean isAdPlayable) {
                if (isDebug()) {
                    Log.d(TAG, "onAdPlayableChanged");
                }
            }

            @Override
            public void onAdStart() {
                if (isDebug()) {
                    Log.d(TAG, "onAdStart");
                }
            }

            @Override
            public void onAdUnavailable(String reason) {
                if (isDebug()) {
                    Log.d(TAG, "onAdUnavailable");
                }
            }

            @Override
            public void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                if (isDebug()) {
                    Log.d(TAG, "onVideoView");
                }
            }
        };
    }

    @Override
    public void doubleRewardShow(int reward) {
        // When no ad is playable nothing changes, so an earlier showType and reward stay in place.
        if (isAvailable()) {
            mReward = reward;
            showType = ShowType.DOUBLE;
            show();
        }
    }

    @Override
    public void fixRewardShow(int reward) {
        if (isAvailable()) {
            Log.d("doubleDebug", "fixRewardShow: reward" + reward);
            mReward = reward;
            showType = ShowType.FIX;
            show();
        }
    }

    /**
     * The listener must be built before setEventListeners, which receives mEventListener; in the
     * reverse order null would be registered.
     */
    public void init() {
        isInited = true;
        initListeners();
        VunglePub.getInstance().init(getContext(), mAppID);
        VunglePub.getInstance().setEventListeners(mEventListener);
    }

    /**
     * Reads the shared SDK singleton, so the answer is the same for every instance.
     */
    public boolean isAvailable() {
        return VunglePub.getInstance().isAdPlayable();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Until init has run, pause and resume are not passed to the SDK.
        if (isInited) {
            VunglePub.getInstance().onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInited) {
            VunglePub.getInstance().onResume();
        }
    }

    public void setRouletteRewardListener(RouletteRewardListener rouletteRewardListener) {
        mRouletteRewardListener = rouletteRewardListener;
    }

    /**
     * Keeps its own copy of the reference and also hands it to the base class.
     */
    public void setWeakReference(WeakReference<Activity> weakReference) {
        mWeakReference = weakReference;
        super.setWeakReference(weakReference);
    }

    /**
     * Unlike the show methods, this plays without checking availability.
     */
    public void show() {
        VunglePub.getInstance().playAd();
    }

    @Override
    public void spinRewardShow() {
        // showType becomes SPIN only once an ad is playable; a successful view then pays through
        // the roulette listener.
        if (isAvailable()) {
            showType = ShowType.SPIN;
            show();
        }
    }

    @Override
    public void standardShow() {
        // Sets STANDARD explicitly so that a FIX or DOUBLE left over from an unsuccessful view
        // does not decide this payout.
        if (isAvailable()) {
            showType = ShowType.STANDARD;
            show();
        }
    }
}
