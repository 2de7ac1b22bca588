package com.vellaria.ad.manager;

/**
 * Called from RewardedInterstitialManager and RewardedInterstitialAdManager each time the user earns a reward.
 */
public interface RewardCallback {
    void onReward();
}
