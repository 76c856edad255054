/*
 * Stand-in for the NativeX monetization SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.nativex.monetization.listeners;

public interface OnRewardListener {
    void onRewardAvailable(int amount);
}
