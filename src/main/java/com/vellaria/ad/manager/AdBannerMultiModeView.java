/*
 * loadAd hides the view when ads are removed; otherwise it calls load with the main and standby
 * ids. Each load destroys any earlier AdView, builds a new one with the chosen size, its listeners
 * and the unit id, adds it as the only child and starts the request. A failed or empty id goes
 * through onLoadFailed, which loads the standby id with null as its own standby, so there are at
 * most two attempts. Every log line uses AdConfig.fallbackTag as the slot and the unitId field as
 * the unit.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * Banner with two ad units: the main one (setAdUnitId) and a standby one (setStandbyAdUnitId) that is tried when
 * the main one fails. It is an anchored adaptive banner as wide as the screen, logged under the
 * banner slot, and loads nothing when ads are removed.
 */
public class AdBannerMultiModeView extends FrameLayout {

    /** Banner events; each does nothing unless overridden. */
    public interface Callback {
        default void onFirstShowAd() {
        }

        default void onAdClicked() {
        }

        default void onAdLoaded() {
        }

        default void onAdLoadFail() {
        }
    }

    private static final String FORMAT = "BannerAd";

    private String adUnitId;
    private String standbyAdUnitId;
    private AdSize adSize;
    private Callback callback;
    private AdView adView;
    /**
     * The unit of the latest load; the listener reads this field rather than its own id, so its
     * logs name the unit loaded last.
     */
    private String unitId;
    /**
     * Never reset, so onFirstShowAd fires once for the life of this view, even across reloads and
     * the standby unit.
     */
    private boolean shown = false;
    private long loadStartTime;

    public AdBannerMultiModeView(Context context) {
        super(context);
    }

    public AdBannerMultiModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setStandbyAdUnitId(String standbyAdUnitId) {
        this.standbyAdUnitId = standbyAdUnitId;
    }

    /** Sizes the banner to the full width of the activity's screen. */
    public void setFullWidthAd(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Width is converted to dp and truncated: 1080 px at density 2.75 gives 392 dp.
        adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, (int) (metrics.widthPixels / metrics.density));
    }

    public void loadAd() {
        if (AdConfig.isAdsRemoved()) {
            // Hidden and never loaded, so no callback fires.
            setVisibility(GONE);
            return;
        }
        load(adUnitId, standbyAdUnitId);
    }

    private void load(String id, String standbyId) {
        // An empty main id goes straight to the standby; when both are empty, the callback hears
        // onAdLoadFail without any request.
        if (TextUtils.isEmpty(id)) {
            onLoadFailed(standbyId);
            return;
        }
        // The old AdView is destroyed and removed so that only one banner child is held and it
        // stops loading.
        if (adView != null) {
            adView.destroy();
            removeView(adView);
        }
        // Used when setFullWidthAd was not called; the width comes from this view's own resources.
        if (adSize == null) {
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getContext(), (int) (metrics.widthPixels / metrics.density));
        }
        unitId = id;
        adView = new AdView(getContext());
        adView.setAdSize(adSize);
        adView.setAdUnitId(id);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                AdAnalytics.logAdLoaded(adView.getResponseInfo(), FORMAT, AdConfig.fallbackTag, unitId, System.currentTimeMillis() - loadStartTime);
                if (callback != null) {
                    callback.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                AdAnalytics.logAdLoadFailed(FORMAT, AdConfig.fallbackTag, unitId, error.getCode(), System.currentTimeMillis() - loadStartTime);
                // standbyId is the one captured for this load, which is null for the standby's own
                // load, so a second failure ends at the callback.
                onLoadFailed(standbyId);
            }

            @Override
            public void onAdImpression() {
                AdAnalytics.logImpression(adView.getResponseInfo(), FORMAT, AdConfig.fallbackTag, unitId, null);
                if (!shown) {
                    shown = true;
                    if (callback != null) {
                        callback.onFirstShowAd();
                    }
                }
            }

            @Override
            public void onAdClicked() {
                AdAnalytics.logAdClicked(adView.getResponseInfo(), FORMAT, AdConfig.fallbackTag, unitId, null);
                if (callback != null) {
                    callback.onAdClicked();
                }
            }
        });
        adView.setOnPaidEventListener(value -> {
            AdAnalytics.logPaidEvent(adView.getResponseInfo(), FORMAT, AdConfig.fallbackTag, unitId, null, value);
            AdAnalytics.logAdapterRevenue(value, adView.getResponseInfo().getMediationAdapterClassName());
            // Facebook gets the value with 0 as the unused second argument, as every caller
            // passes.
            AdAnalytics.logRevenue(value, 0);
        });
        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Set just before the request so that load and failure latency count only the network
        // load, not the view setup.
        loadStartTime = System.currentTimeMillis();
        adView.loadAd(new AdRequest.Builder().build());
        // The request is logged after loadAd with the id being tried, which may be the standby.
        AdAnalytics.logAdRequest(FORMAT, AdConfig.fallbackTag, id);
    }

    /** The standby unit is tried once; when it fails too, the callback hears of it. */
    private void onLoadFailed(String standbyId) {
        if (!TextUtils.isEmpty(standbyId)) {
            // Passing null as the next standby makes this the last attempt.
            load(standbyId, null);
        } else if (callback != null) {
            callback.onAdLoadFail();
        }
    }
}
