/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: no network. */
package com.google.android.gms.ads.rewarded;

/** The reward a user earned by watching an ad. */
public interface RewardItem {

    int getAmount();

    String getType();
}
