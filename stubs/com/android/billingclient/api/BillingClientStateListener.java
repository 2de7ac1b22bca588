// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central). There is no
// store here: every request answers BILLING_UNAVAILABLE, so nothing is ever bought.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult result);

    void onBillingServiceDisconnected();
}
