/* Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads), which is not served here: no network. */
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue value);
}
