/* Stand-in for the Google Mobile Ads SDK's AdMob adapter (com.google.ads.mediation.admob), which is not served here. */
package com.google.ads.mediation.admob;

/** Names the AdMob network when a request adds extras for it. */
public final class AdMobAdapter {
}
