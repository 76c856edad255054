/*
 * Stand-in for the Tapjoy SDK, which cannot be had here. Written only with the members this
 * app calls. A credit comes only when a test reports one through reportCredit.
 */
package com.tapjoy;

public interface TJConnectListener {
    void onConnectSuccess();
}
