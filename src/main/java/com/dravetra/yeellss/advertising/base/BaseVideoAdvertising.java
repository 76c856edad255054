package com.dravetra.yeellss.advertising.base;

import android.content.Context;

import com.dravetra.yeellss.advertising.RouletteRewardListener;

/**
 * A rewarded video network. The show type tells the close callback how to pay.
 */
public abstract class BaseVideoAdvertising extends BaseAdvertising {

    public enum ShowType {
        STANDARD,
        FIX,
        SPIN,
        DOUBLE
    }

    protected ShowType showType = ShowType.STANDARD;

    public BaseVideoAdvertising(Context context) {
        super(context);
    }

    public abstract void standardShow();

    public abstract void fixRewardShow(int reward);

    public abstract void spinRewardShow();

    public abstract void doubleRewardShow(int reward);

    /**
     * Pays a finished show on the held screen's UI thread: FIX the reward, DOUBLE twice it, STANDARD
     * the default reward, SPIN a twist to the roulette listener. A missing listener gets nothing.
     */
    protected void payReward(ShowType type, int reward, int defaultReward, RouletteRewardListener rouletteListener) {
        if (type == ShowType.SPIN) {
            if (rouletteListener != null) {
                runOnUi(getActivity(), rouletteListener::onEarnedSpin);
            }
        } else if (getRewardListener() != null) {
            final int coins = type == ShowType.FIX ? reward : type == ShowType.DOUBLE ? reward * 2 : defaultReward;
            runOnUi(getActivity(), () -> getRewardListener().onEarnedCoinsNoDialog(coins));
        }
    }
}
