package com.vellaria.ad.manager;

/**
 * Adds a timeout notification, with elapsed time, to the interstitial callbacks.
 */
public interface AdTimeoutListener extends InterstitialListener {
  void onTimeout(long elapsedTime);
}
