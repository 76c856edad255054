package com.dravetra.yeellss.advertising.base;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dravetra.yeellss.Application;
import com.dravetra.yeellss.advertising.RewardListener;
import com.dravetra.yeellss.preference.SharedPreferenceManager;

import java.lang.ref.WeakReference;

import javax.inject.Inject;

/**
 * Common state of every ad network wrapper. Injection reads the static component, so a wrapper
 * must be built only after Application.onCreate.
 */
public abstract class BaseAdvertising {

    @Inject
    SharedPreferenceManager sharedPreferenceManager;

    protected final String TAG = getClass().getSimpleName();
    protected boolean isInited;

    private Context context;
    private boolean debug;
    private RewardListener rewardListener;
    private WeakReference<Activity> weakReference;

    public BaseAdvertising(Context context) {
        this.context = context;
        Application.getAppComponent().inject(this);
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public RewardListener getRewardListener() {
        return rewardListener;
    }

    public void setRewardListener(RewardListener rewardListener) {
        this.rewardListener = rewardListener;
    }

    /**
     * The screen the network shows over; AppNextVideo keeps its own reference.
     */
    public void setWeakReference(WeakReference<Activity> weakReference) {
        this.weakReference = weakReference;
    }

    protected Activity getActivity() {
        return weakReference != null ? weakReference.get() : null;
    }

    /**
     * The held screen, or the context the wrapper was built with when there is none.
     */
    protected Context getScreenOrContext() {
        Activity activity = getActivity();
        return activity != null ? activity : getContext();
    }

    /**
     * Offers clicks a network credited to the user, on the UI thread of the held screen.
     */
    protected void creditCoins(int coins) {
        if (rewardListener != null) {
            runOnUi(getActivity(), () -> rewardListener.onEarnedCoinsDialog(coins));
        }
    }

    /**
     * Runs the task on the UI thread of the given activity, or posts it to the main thread when
     * there is none.
     */
    protected void runOnUi(Activity activity, Runnable task) {
        if (activity != null) {
            activity.runOnUiThread(task);
        } else {
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public void onStart(Activity activity) {
    }

    public void onStop(Activity activity) {
    }
}
