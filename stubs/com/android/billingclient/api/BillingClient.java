// Stand-in for Google Play Billing (com.android.billingclient, not on Maven Central). There is no
// store here: every request answers BILLING_UNAVAILABLE, so nothing is ever bought.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.Collections;

public abstract class BillingClient {

    public @interface BillingResponseCode {
        int OK = 0;
        int BILLING_UNAVAILABLE = 3;
    }

    public @interface ProductType {
        String INAPP = "inapp";
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public abstract void startConnection(BillingClientStateListener listener);

    public abstract void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener);

    public abstract BillingResult launchBillingFlow(Activity activity, BillingFlowParams params);

    public abstract void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener);

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Does nothing here; the real build() refuses a client without this call or without a
         * purchases listener, and this stub's build() checks neither.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /** A client with no store behind it; purchases never reach the listener. */
        public BillingClient build() {
            return new BillingClient() {
                private final BillingResult unavailable =
                        new BillingResult(BillingResponseCode.BILLING_UNAVAILABLE, "No store on this device");

                @Override
                public void startConnection(BillingClientStateListener l) {
                    // Answers BILLING_UNAVAILABLE at once, where the real client first connects to
                    // the Play Store.
                    l.onBillingSetupFinished(unavailable);
                }

                @Override
                public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener l) {
                    l.onProductDetailsResponse(unavailable, Collections.<ProductDetails>emptyList());
                }

                @Override
                public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
                    return unavailable;
                }

                @Override
                public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener l) {
                    l.onAcknowledgePurchaseResponse(unavailable);
                }
            };
        }
    }
}
