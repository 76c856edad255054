/*
 * Stand-in for the Fyber offerwall SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.fyber.currency;

public interface VirtualCurrencyListener {
    void onCurrencyReceived(int deltaOfCoins);
}
