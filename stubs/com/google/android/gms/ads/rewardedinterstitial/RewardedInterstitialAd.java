/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: no network. */
package com.google.android.gms.ads.rewardedinterstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.StubAds;
import com.google.android.gms.ads.StubFullScreenAd;
import com.google.android.gms.ads.rewarded.RewardItem;

/** Shows like an interstitial and grants one reward item of type "reward" before it is dismissed. */
public class RewardedInterstitialAd extends StubFullScreenAd {

    RewardedInterstitialAd(String adUnitId) {
        super(adUnitId);
    }

    public static void load(Context context, String adUnitId, AdRequest request, RewardedInterstitialAdLoadCallback callback) {
        StubAds.load(adUnitId, () -> callback.onAdLoaded(new RewardedInterstitialAd(adUnitId)), callback::onAdFailedToLoad);
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        showAd(activity, () -> listener.onUserEarnedReward(new RewardItem() {
            @Override
            public int getAmount() {
                return 1;
            }

            @Override
            public String getType() {
                return "reward";
            }
        }));
    }
}
