/*
 * Stand-in for the MyOffers offerwall SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package de.myoffers.sdk;

public interface MyOffersRewardListener {
    void onReward(int amount);
}
