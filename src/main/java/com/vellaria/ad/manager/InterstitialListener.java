package com.vellaria.ad.manager;

public interface InterstitialListener {

    /**
     * Carries no error details, so a missing ad id and a network failure look the same.
     */
    void onAdLoadFailed();

    void onAdDismissed();

    void onAdShowed();
    void onAdClicked();

    void onInterstitialAdLoaded();

    /** The ad did not show, so no dismissal follows. */
    default void onAdFailedToShow() {
    }
}
