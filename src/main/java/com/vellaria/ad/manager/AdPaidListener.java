package com.vellaria.ad.manager;

/**
 * Adds the paid value of a shown ad, in micros, to the interstitial callbacks.
 */
public interface AdPaidListener extends InterstitialListener {
  void onPaidEvent(long valueMicros);
}
