package com.dravetra.yeellss.advertising.base;

import android.content.Context;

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
}
