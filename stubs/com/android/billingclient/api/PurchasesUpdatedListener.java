// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central). There is no
// store here: every request answers BILLING_UNAVAILABLE, so nothing is ever bought.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult result, List<Purchase> purchases);
}
