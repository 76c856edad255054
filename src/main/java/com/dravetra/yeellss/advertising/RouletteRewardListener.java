/*
 * Notified when an ad earns the user a roulette spin.
 */
package com.dravetra.yeellss.advertising;

public interface RouletteRewardListener {
    void onEarnedSpin();
}
