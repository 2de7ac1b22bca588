/*
 * Sells one one-time product through Google Play Billing and turns premium on when it is bought.
 * Creating the single instance connects to the store. Once connected, onBillingSetupFinished asks
 * for the product's details and keeps them in lifetimeDetails, which both the price text and
 * launchPurchase depend on. Results from the store's purchase screen come back through
 * onPurchasesUpdated.
 */
package com.welvavik.pressure.bp.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.settings.AppSettings;

import java.util.Collections;
import java.util.List;

/**
 * Sells the one-time lifetime premium through the store's billing client. The price is known once
 * the store has answered; a completed purchase turns premium on in AppSettings.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {
    private static final String LIFETIME_PRODUCT_ID = "premium_lifetime";
    /**
     * Created on the first getInstance call and kept for the life of the process.
     */
    private static BillingManager instance;

    private final Context context;
    private final BillingClient billingClient;
    /**
     * Null until the store answers the product query; a failed setup or an empty result leaves it
     * null.
     */
    private ProductDetails lifetimeDetails;

    private BillingManager(Context context) {
        this.context = context;
        // The builder registers this object to receive purchase results in onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(context).setListener(this).enablePendingPurchases().build();
        // Connecting is asynchronous; the outcome arrives in onBillingSetupFinished, not here.
        billingClient.startConnection(this);
    }

    public static synchronized BillingManager getInstance() {
        if (instance == null) {
            // Uses the application context from App, so the instance does not hold on to an
            // Activity.
            instance = new BillingManager(App.context());
        }
        return instance;
    }

    /** The store's formatted price, or "--" while the store has not answered. */
    public String getLifetimePrice() {
        // The offer details can be null for a product that has no one-time offer, so both are
        // checked.
        if (lifetimeDetails == null || lifetimeDetails.getOneTimePurchaseOfferDetails() == null) {
            return "--";
        }
        return lifetimeDetails.getOneTimePurchaseOfferDetails().getFormattedPrice();
    }

    /**
     * Opens the store's purchase screen. Until the product is known it only retries the
     * connection; the result arrives in onPurchasesUpdated.
     */
    public void launchPurchase(Activity activity, String source, String page) {
        // Logged before the readiness check, so a click is counted even when no purchase screen
        // opens.
        EventTracker.logEventWithParam("PurchaseClick", source, page);
        if (lifetimeDetails == null) {
            // Starts the connection again, which reruns the product query if it succeeds; the user
            // has to tap again after that.
            billingClient.startConnection(this);
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(
                        BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(lifetimeDetails).build()))
                .build();
        billingClient.launchBillingFlow(activity, params);
    }

    @Override
    public void onBillingSetupFinished(BillingResult result) {
        // On failure nothing is queried, and lifetimeDetails stays null until a later connection
        // succeeds.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(LIFETIME_PRODUCT_ID)
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()))
                .build();
        billingClient.queryProductDetailsAsync(params, (queryResult, list) -> {
            // The query names one product id, so the first entry is taken.
            if (queryResult.getResponseCode() == BillingClient.BillingResponseCode.OK && !list.isEmpty()) {
                lifetimeDetails = list.get(0);
            }
        });
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnects on the next purchase attempt.
    }

    /** A purchased item turns premium on; the store refunds it unless it is acknowledged. */
    @Override
    public void onPurchasesUpdated(BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending purchases are skipped here, so premium waits for a later update that reports
            // the PURCHASED state.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // Premium is set before acknowledging and whatever the acknowledge result, which the
            // empty callback ignores.
            AppSettings.getInstance().setPremium(context, true);
            if (!purchase.isAcknowledged()) {
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build(), ackResult -> { });
            }
        }
    }
}
