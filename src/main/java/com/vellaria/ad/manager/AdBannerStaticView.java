/*
 * Shows one AdMob banner whose AdView sits in a static field, so every AdBannerStaticView shares
 * it and whichever instance becomes visible moves it into itself. Becoming visible calls
 * refreshAdView. On API 24 and later that comes through onVisibilityAggregated, and on older
 * versions through onVisibilityChanged. refreshAdView creates and loads the AdView on first use,
 * copies this host's entrance into the static placement, and attaches the view. The static
 * listeners log analytics and find the current host through adView.getParent() to forward
 * callbacks. Each instance observes a Lifecycle only between attach and detach, and onCreate or
 * onPause may detach or destroy the shared view.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLogger;

import com.healthcare.bloodpressure.ai.R;

/**
 * Banner ad view, can only be used when have only one banner ad in the same page
 */
public class AdBannerStaticView extends FrameLayout implements DefaultLifecycleObserver {
    private static final int DEFAULT_FLAG = 1;

    /**
     * Shared by every instance; a View has one parent, so only one host shows it at a time. Null
     * until the first refresh, and set back to null only by destroyAdView(true).
     */
    public static AdView adView;

    private boolean adaptiveHeight = false;

    /**
     * Set just before each load request; the first impression after that clears it, so
     * onImpression fires at most once per created AdView even if the banner records more
     * impressions.
     */
    public static boolean impressionPending = false;
    /**
     * Static, so it holds the entrance of the most recently refreshed host, and click, impression
     * and paid events are all tagged with that placement.
     */
    public static String adPlacement = "Banner";
    private String entrance = "Banner";
    /**
     * Start time for load-duration logging: set when a request is sent, and reset after each
     * loaded or failed result. For example, a request at 1000 ms loaded at 1800 ms logs 800.
     */
    private static long lastLoadTime = 0;

    public interface StaticBannerCallback {
        void onImpression();

        void onClick();

        void onLoadFailed();
    }

    private StaticBannerCallback callback;

    public void setCallback(StaticBannerCallback callback) {
        this.callback = callback;
    }

    /**
     * One static listener for the shared AdView. Callbacks reach only the host that currently
     * parents the view, so a callback set on a detached host is never called.
     */
    private static final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            try {
                AdAnalytics.logAdClicked(adView.getResponseInfo(), "BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId, adPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerStaticView) {
                AdBannerStaticView bannerView = (AdBannerStaticView) adView.getParent();
                if (bannerView.callback != null) {
                    bannerView.callback.onClick();
                }
            }
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            AdLogger.log("zzz banner onAdFailedToLoad...");
            try {
                long loadTime = System.currentTimeMillis() - lastLoadTime;
                AdAnalytics.logAdLoadFailed("BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId, adError.getCode(), loadTime);
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerStaticView) {
                AdBannerStaticView bannerView = (AdBannerStaticView) adView.getParent();
                if (bannerView.callback != null) {
                    bannerView.callback.onLoadFailed();
                }
            }
        }

        @Override
        public void onAdImpression() {
            try {
                AdAnalytics.logImpression(adView.getResponseInfo(), "BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId, adPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (adView != null && adView.getParent() instanceof AdBannerStaticView) {
                AdBannerStaticView bannerView = (AdBannerStaticView) adView.getParent();
                // Cleared before the callback runs, so a second impression on the same AdView does
                // not call onImpression again.
                if (impressionPending) {
                    impressionPending = false;
                    if (bannerView.callback != null) {
                        bannerView.callback.onImpression();
                    }
                }
            }
        }

        @Override
        public void onAdLoaded() {
            AdLogger.log("zzz banner adloaded...");

            try {
                long loadTime = System.currentTimeMillis() - lastLoadTime;
                AdAnalytics.logAdLoaded(adView.getResponseInfo(), "BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId, loadTime);
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();

            }
        }

        @Override
        public void onAdOpened() {

        }
    };

    /**
     * Logs each paid event three ways. If the response info is missing, the adapter name falls
     * back to "unknown".
     */
    private static final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                //ad placement
                AdAnalytics.logPaidEvent(adView.getResponseInfo(), "BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId, adPlacement, adValue);
                //mediation adapter
                String adapterClassName = adView != null && adView.getResponseInfo() != null ?
                        adView.getResponseInfo().getMediationAdapterClassName() : "unknown";
                AdAnalytics.logAdapterRevenue(adValue, adapterClassName);
                AdAnalytics.logRevenue(adValue, 0.0);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    public AdBannerStaticView(Context context) {
        this(context, null);
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public AdBannerStaticView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only entrance and adaptive_height are read from XML. setEntrance can override entrance
     * later, and it takes effect on the next refresh.
     */
    public AdBannerStaticView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Called whenever this host becomes visible. If ads are removed, it destroys the shared view
     * and collapses to zero height. Otherwise it creates the view if needed and moves it here from
     * any previous parent, because addView throws when the child already has a parent.
     */
    private void refreshAdView() {
        if (AdConfig.isAdsRemoved()) {
            destroyAdView(true);
            setMinimumHeight(0);
            return;
        }

        if (adView == null) {
            createAdView();
        }

        AdBannerStaticView.adPlacement = entrance;

        if (adaptiveHeight) {
            int height = getAdHeight(getContext());
            // Reserves the banner height before the ad loads, so the layout keeps its size while
            // the request is pending.
            setMinimumHeight(height);
            if (adView != null && adView.getParent() != this) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    addView(adView, LayoutParams.MATCH_PARENT, height);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } else {
            if (adView != null && adView.getParent() != this) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }
                try {
                    addView(adView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Converts the screen width from pixels to dp for the anchored adaptive size. For example,
     * 1080 px at density 2.75 gives 392 dp.
     */
    private static AdSize getAdSize(Context context) {
        // Determine the screen width to use for the ad width.
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = displayMetrics.widthPixels;
        float density = displayMetrics.density;

        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Converts the adaptive size's dp height back to pixels, truncating the result. For example,
     * 50 dp at density 2.75 gives 137.5, which becomes 137 px.
     */
    public static int getAdHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        AdSize adSize = getAdSize(context);
        return (int) (adSize.getHeight() * displayMetrics.density);
    }


    /**
     * Uses the cached application context when there is one, so the shared view does not hold the
     * Activity that first showed it. The load starts right away, before the view is attached
     * anywhere.
     */
    private void createAdView() {
        Context context;
        if (hasCachedContext()) {
            context = AdConfig.getAppContext();
        } else {
            context = getContext();
        }

        adView = new AdView(context);
        AdSize adSize = getAdSize(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AdConfig.fallbackId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

        lastLoadTime = System.currentTimeMillis();

        // Must be set before loadAd, so an impression reported after this request is forwarded
        // once.
        impressionPending = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdAnalytics.logAdRequest("BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId);
    }

    /**
     * Checks the parent first, then the context. If neither is a LifecycleOwner, this returns null
     * and the lifecycle hooks below never run.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        }
        return null;
    }

    /**
     * If the attribute is absent, entrance stays "Banner"; adaptive_height defaults to false. The
     * TypedArray is recycled after reading.
     */
    private void readAttributes(AttributeSet attrs) {
        final TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.AdBannerStaticView);
        if (types.hasValue(R.styleable.AdBannerStaticView_entrance)) {
            entrance = types.getString(R.styleable.AdBannerStaticView_entrance);
        }
        adaptiveHeight = types.getBoolean(R.styleable.AdBannerStaticView_adaptive_height, false);
        types.recycle();
    }

    private static boolean hasCachedContext() {
        return AdConfig.getAppContext() != null;
    }

    private void registerLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With destroy false, the view is only detached and stays loaded for the next host to reuse.
     * With true, it is destroyed and nulled, so the next refresh creates and loads a new one.
     */
    private static void destroyAdView(boolean destroy) {
        if (null != adView) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            if (destroy) {
                adView.destroy();
                adView = null;
            }
        }
    }

    private void unregisterLifecycle() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerLifecycle();
    }

    /**
     * Without an application context, an existing shared view was built on an earlier Activity's
     * context, so it is dropped and rebuilt on the next refresh.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (!hasCachedContext()) {
            destroyAdView(true);
        }
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterLifecycle();
        // The shared AdView does not keep a removed view tree reachable; refreshAdView adds it
        // back when this view is shown again.
        if (adView != null && adView.getParent() == this) {
            removeView(adView);
        }
    }

    /**
     * Acts only while the hosting Activity is finishing. A view built on the application context
     * is detached and kept, and a view built on the Activity's context is destroyed.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (getContext() instanceof Activity && ((Activity) getContext()).isFinishing()) {
            if (hasCachedContext()) {
                destroyAdView(false);
            } else {
                destroyAdView(true);
            }
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }


    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // On API 24 and later this sees the visibility of all ancestors, so showing any parent
        // re-runs refreshAdView and reclaims the shared view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isVisible) {
            refreshAdView();
        }

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fallback for versions before API 24, which only report visibility changes through this
        // callback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && visibility == VISIBLE) {
            refreshAdView();
        }
    }
}
