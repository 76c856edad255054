/*
 * Stand-in for the AppNext ad SDK, which cannot be had here. Written only with the members this
 * app calls.
 */
package com.appnext.core.callbacks;

public interface OnVideoEnded {
    void videoEnded();
}
