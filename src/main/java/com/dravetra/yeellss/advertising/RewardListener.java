/*
 * Receives coins earned from ads, either with a reward dialog or without one.
 */
package com.dravetra.yeellss.advertising;

public interface RewardListener {
    void onEarnedCoinsDialog(int coins);
    void onEarnedCoinsNoDialog(int coins);
}
