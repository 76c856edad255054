/*
 * Stand-in for the OfferToro offerwall SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.offertoro.sdk.interfaces;

public interface OfferWallListener {

    void onOWInitSuccess();

    void onOWOpened();

    void onOWUserCredited(int credits);
}
