package com.vellaria.ad.manager;

/**
 * An InterstitialListener whose callbacks do nothing, so a caller overrides only those it needs.
 */
public class SimpleAdListener implements InterstitialListener {

    @Override
    public void onAdLoadFailed() {
    }

    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }

    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onAdFailedToShow() {
    }
}
