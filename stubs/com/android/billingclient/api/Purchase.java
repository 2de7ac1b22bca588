// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central). There is no
// store here: every request answers BILLING_UNAVAILABLE, so nothing is ever bought.
// A purchase is the store's answer, so none is ever made here.
package com.android.billingclient.api;

public class Purchase {
    private final int purchaseState;
    private final boolean acknowledged;
    private final String purchaseToken;

    private Purchase(int purchaseState, boolean acknowledged, String purchaseToken) {
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public @interface PurchaseState {
        int PURCHASED = 1;
    }
}
