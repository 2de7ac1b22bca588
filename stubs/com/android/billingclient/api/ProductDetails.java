// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central). There is no
// store here: every request answers BILLING_UNAVAILABLE, so nothing is ever bought.
// Product details are the store's answer, so none are ever made here.
package com.android.billingclient.api;

public final class ProductDetails {
    private final OneTimePurchaseOfferDetails oneTimePurchaseOfferDetails;

    private ProductDetails(OneTimePurchaseOfferDetails details) {
        this.oneTimePurchaseOfferDetails = details;
    }

    public OneTimePurchaseOfferDetails getOneTimePurchaseOfferDetails() {
        return oneTimePurchaseOfferDetails;
    }

    public static final class OneTimePurchaseOfferDetails {
        private final String formattedPrice;

        private OneTimePurchaseOfferDetails(String formattedPrice) {
            this.formattedPrice = formattedPrice;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }
}
