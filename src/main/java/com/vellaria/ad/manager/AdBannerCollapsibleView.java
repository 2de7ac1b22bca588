/*
 * Shows one AdMob collapsible banner shared by every instance through static state: the AdView,
 * its loading flag, the timing fields and both listeners belong to the class. Each time a view
 * becomes visible, refreshAdView runs. It may destroy the banner when the limiter allows a new
 * fetch, creates one when none exists, then moves it into this view at either the adaptive height
 * or wrap-content. Lifecycle callbacks from the owner given to setCurrentContext detach or destroy
 * the banner when that activity finishes. The static listeners log analytics and reach the
 * callback of whichever view parents the banner at that moment.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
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

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.vellaria.ad.util.AdLogger;

import java.util.UUID;

import com.healthcare.bloodpressure.ai.R;

/**
 * Hosts a single shared AdMob collapsible banner.
 * - When collapsible, the view reserves the adaptive banner height as its minimum height
 */
public class AdBannerCollapsibleView extends FrameLayout implements DefaultLifecycleObserver {

    private static final String LOG_TAG = "CCCBannerCollapsible";

    private static final int DEFAULT_CODE = 1;

    /**
     * Per-view hooks; the shared listener calls those of the view that currently parents the
     * banner, so a view not holding the banner gets no events.
     */
    public interface Callback {
        void onLoadFailed();

        void onImpression();

        void onClicked();
    }

    /**
     * Placement label from the entrance attribute or setEntrance; each refresh copies it into
     * currentEntrance for analytics.
     */
    private String entrance = "Banner";

    private Callback callback;

    /**
     * The single banner shared by all instances; null until createAdView runs and again after
     * removeAdView(true).
     */
    public static AdView adView;
    /**
     * Set once loadAd is issued and cleared by onAdLoaded or onAdFailedToLoad; while true,
     * refreshAdView keeps the banner even if the limiter would allow a new fetch.
     */
    private static boolean loading;
    private boolean collapsible = false; // true: reserve the adaptive banner height, false: wrap the banner content

    /**
     * Set for each newly created banner so that only its first impression fires onImpression and
     * records access with the limiter.
     */
    public static boolean awaitingImpression;
    /**
     * Key the limiter uses both to decide shouldFetch and to recordAccess.
     */
    private static final String BANNER_KEY = "COLLAPSIBLE_BANNER_KEY";

    /**
     * Start of the load-duration measurement; reset after each load result, so a later result is
     * measured from the previous one.
     */
    private static long loadStartTime = 0L;
    /**
     * Entrance of the view that last refreshed, read by the static listeners because they have no
     * view of their own.
     */
    public static String currentEntrance = "Banner";
    /**
     * Context for creating the banner when AdConfig has no app context, and the only source of the
     * lifecycle to observe. Cleared when its activity finishes.
     */
    private static Context currentContext;
    /** The lifecycle this view was added to on attach, so detach removes it from the same one. */
    private Lifecycle observedLifecycle;

    /**
     * Call before views attach, since registerLifecycle takes the lifecycle only from this
     * context; a context that is not a LifecycleOwner means no lifecycle callbacks.
     */
    public static void setCurrentContext(Context context){
        currentContext = context;
    }

    public AdBannerCollapsibleView(Context context) {
        this(context, null);
    }

    public AdBannerCollapsibleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerCollapsibleView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Runs in the constructor so entrance and collapsible are set before the first visibility
        // event triggers a refresh.
        readAttributes(attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerLifecycle();

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterLifecycle();
        // The shared banner does not keep a removed view tree reachable; refreshAdView adds it
        // back when this view is shown again.
        if (adView != null && adView.getParent() == this) {
            removeView(adView);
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

    /**
     * Androidx replays onCreate to an observer added to an already created owner, so with no app
     * context an attach destroys the banner built on an earlier context and the next refresh
     * creates a fresh one.
     */
    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        if (!hasAppContext()) {
            removeAdView(true);
        }
    }

    /**
     * Acts only for a finishing activity. With an app context the banner is just detached and kept
     * for the next screen. Without one it is destroyed, since it may have been built on this
     * activity's context.
     */
    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (getContext() instanceof Activity) {
            if (((Activity) getContext()).isFinishing()) {

                if (hasAppContext()) {
                    removeAdView(false);
                } else {
                    removeAdView(true);
                }
                // Clears the context only when it is this view's own, so a newer activity already
                // passed to setCurrentContext stays.
                if (currentContext == getContext()) {
                    currentContext = null;
                }

            }
        }
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onStop(owner);
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onDestroy(owner);
    }

    @Override
    public void onVisibilityAggregated(boolean isVisible) {
        super.onVisibilityAggregated(isVisible);
        // From API 24 the aggregated visibility, which accounts for ancestors and the window,
        // drives the refresh; onVisibilityChanged covers older versions, so only one of the two
        // refreshes on any device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if(isVisible) {
                refreshAdView();
            }
        }
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            if (visibility == View.VISIBLE) {
                refreshAdView();
            }
        }

    }

    /**
     * Ensures a banner exists, then reparents it into this view with the height rule chosen by
     * collapsible; with ads removed it destroys the banner and drops the reserved height.
     */
    private void refreshAdView(){
        if (!AdConfig.isAdsRemoved()) {

            // A banner that is not mid-load is discarded when the limiter says a fresh fetch is
            // due, so the creation below requests a new ad; while loading, or with no limiter, the
            // existing banner is reused.
            if (!loading && AdConfig.bannerLimiter != null && AdConfig.bannerLimiter.shouldFetch(BANNER_KEY)) {
                AdLogger.log(LOG_TAG, "addAdView removeAdView");
                removeAdView(true);
            } else {
                AdLogger.log(LOG_TAG, "addAdView collapsible cache");
            }

            if (adView == null) {
                AdLogger.log(LOG_TAG, "addAdView collapsible ad banner view is null, create a new one.");
                createAdView();
            } else {
                AdLogger.log(LOG_TAG, "addAdView collapsible ad banner view exists.");
            }
            currentEntrance = entrance;
            //if the attached view doesn't match replace the current with new one
            if (collapsible) {
                // Reserving the adaptive height as the minimum keeps the space even before the
                // banner shows content.
                int bannerHeight = getAdHeight(getContext());
                setMinimumHeight(bannerHeight);
                // A view can have only one parent, so the banner is taken from whichever view
                // holds it before being added here; when it already sits here nothing moves.
                if (adView != null && adView.getParent() != this) {
                    if (adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    try {
                        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight); // Collapsible banner takes the adaptive banner height
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Non-collapsible views size the banner to its own content instead of reserving
                // height.
                if (adView != null && adView.getParent() != this) {
                    if (adView.getParent() instanceof ViewGroup) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }
                    try {
                        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            removeAdView(true);
            // Releases any height reserved by an earlier collapsible refresh.
            setMinimumHeight(0);
        }
    }

    /**
     * entrance keeps its default when the attribute is absent; collapsible defaults to false.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.AdBannerCollapsibleView);
        if (array.hasValue(R.styleable.AdBannerCollapsibleView_entrance)) {
            entrance = array.getString(R.styleable.AdBannerCollapsibleView_entrance);
        }

        collapsible = array.getBoolean(R.styleable.AdBannerCollapsibleView_collapsible, false);
        array.recycle();
    }

    /**
     * One listener shared by every banner; it logs each paid value with the current entrance and
     * falls back to "unknown" when no response info is present, and the catch keeps analytics
     * errors, including a null banner, inside the callback.
     */
    private static final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
        @Override
        public void onPaidEvent(@NonNull AdValue adValue) {
            try {
                AdAnalytics.logPaidEvent(adView.getResponseInfo(), "BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId, currentEntrance, adValue);

                AdAnalytics.logAdapterRevenue(adValue, adView != null && adView.getResponseInfo() != null ? adView.getResponseInfo().getMediationAdapterClassName() : "unknown");

                AdAnalytics.logRevenue(adValue, 0.0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Shared by all banners; per-view callbacks are reached through the banner's current parent,
     * so events arriving while the banner is detached reach no callback.
     */
    private static final AdListener adListener = new AdListener() {

        @Override
        public void onAdClicked() {
            try {
                AdAnalytics.logAdClicked(adView.getResponseInfo(), "BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId, currentEntrance);
            }catch (Exception e){
                e.printStackTrace();
            }

            if(adView != null && adView.getParent() instanceof AdBannerCollapsibleView){
                AdBannerCollapsibleView bannerCollapsibleView = (AdBannerCollapsibleView) adView.getParent();
                if(bannerCollapsibleView.callback != null){
                    bannerCollapsibleView.callback.onClicked();
                }
            }
        }

        @Override
        public void onAdClosed() {
        }

        @Override
        public void onAdFailedToLoad(LoadAdError adError) {
            // Clearing the flag lets the next refresh replace the banner if the limiter allows it.
            loading = false;
            AdLogger.log(LOG_TAG, "banner onAdFailedToLoad, id:" + AdConfig.bannerAdUnitId);

            try {
                // Example: a request at 10000 ms that fails at 12500 ms logs 2500 ms.
                long duration = System.currentTimeMillis() - loadStartTime;
                AdAnalytics.logAdLoadFailed("BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId, adError.getCode(), duration);
                loadStartTime = System.currentTimeMillis();
            }catch (Exception e){
                e.printStackTrace();
            }

            if(adView != null && adView.getParent() instanceof AdBannerCollapsibleView){
                AdBannerCollapsibleView bannerCollapsibleView = (AdBannerCollapsibleView) adView.getParent();
                if(bannerCollapsibleView.callback != null){
                    bannerCollapsibleView.callback.onLoadFailed();
                }
            }

        }

        @Override
        public void onAdImpression() {
            try {
                AdAnalytics.logImpression(adView.getResponseInfo(), "BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId, currentEntrance);
            }catch (Exception e){
                e.printStackTrace();
            }

            if(adView != null && adView.getParent() instanceof AdBannerCollapsibleView){
                AdBannerCollapsibleView bannerCollapsibleView = (AdBannerCollapsibleView) adView.getParent();
                // Only the first impression after creation counts toward the callback and the
                // limiter's access record.
                if(awaitingImpression) {
                    awaitingImpression = false;
                    if (bannerCollapsibleView.callback != null) {
                        bannerCollapsibleView.callback.onImpression();
                    }
                    if (AdConfig.bannerLimiter != null) {
                        AdConfig.bannerLimiter.recordAccess(BANNER_KEY);
                    }
                }
            }
        }

        @Override
        public void onAdLoaded() {
            // Clearing the flag makes the banner eligible for replacement on a later refresh once
            // the limiter allows it.
            loading = false;
            AdLogger.log(LOG_TAG, "banner ad loaded, id:" + AdConfig.bannerAdUnitId);

            try {
                long duration = System.currentTimeMillis() - loadStartTime;
                AdAnalytics.logAdLoaded(adView.getResponseInfo(), "BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId, duration);
                loadStartTime = System.currentTimeMillis();
            }catch (Exception e){
                e.printStackTrace();
            }


        }

        @Override
        public void onAdOpened() {

        }
    };

    /**
     * Converts the screen width from pixels to dp, for example 1080 px at density 2.75 gives 392
     * dp, and requests the anchored adaptive size for that width in the current orientation.
     */
    private static AdSize buildAdSize(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth);
    }

    /**
     * Same size as buildAdSize, with its dp height converted back to pixels; a 56 dp height at
     * density 2.75 gives 154 px.
     */
    public static int getAdHeight(Context context) {
        DisplayMetrics outMetrics = context.getResources().getDisplayMetrics();
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return (int) (AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth).getHeight() * density);
    }

    private void createAdView() {
        // Uses AdConfig's app context when set, so the banner kept after a finishing activity
        // holds none; otherwise the context passed to setCurrentContext, or this view's own.
        Context context = hasAppContext() ? AdConfig.getAppContext() : currentContext != null ? currentContext : getContext();

        adView = new AdView(context);
        adView.setAdSize(buildAdSize(context));
        adView.setAdUnitId(AdConfig.bannerAdUnitId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);
        // Keeps focus out of the banner's child views.
        adView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

        // Restarts load timing and arms the first-impression handling for this new banner.
        loadStartTime = System.currentTimeMillis();
        awaitingImpression = true;

        // Assemble a collapsible banner ad request.
        Bundle extras = new Bundle();
        extras.putString("collapsible", "bottom"); // collapsible banner anchored at the bottom
        extras.putString("collapsible_request_id", UUID.randomUUID().toString()); // a fresh identifier for each ad request

        // The extras are passed to the AdMob adapter, which reads the collapsible placement from
        // them.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);

        AdAnalytics.logAdRequest("BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId);

        // Marks the banner as loading so refreshAdView will not discard it until a load result
        // arrives.
        loading = true;

    }

    /**
     * Always detaches the banner from its parent. Only needDestroy releases it and nulls the
     * field, which makes the next refresh create a new one; with false the loaded banner stays for
     * reuse.
     */
    private static void removeAdView(boolean needDestroy) {
        if (adView != null) {
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }

            if (needDestroy) {
                adView.destroy();
                adView = null;
            }
        }
    }

    private boolean hasAppContext() {
        return AdConfig.getAppContext() != null;
    }

    /**
     * Returns null when the context is missing or is not a LifecycleOwner.
     */
    private static Lifecycle getLifecycle() {
        if (currentContext instanceof LifecycleOwner) {
            return ((LifecycleOwner)currentContext).getLifecycle();
        } else {
            return null;
        }
    }

    private void registerLifecycle() {
        try {
            // Stores the lifecycle even when null, so detach removes the observer from the same
            // lifecycle even if currentContext has changed since.
            Lifecycle lifecycle = observedLifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.addObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void unregisterLifecycle() {
        try {
            Lifecycle lifecycle = observedLifecycle;
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Takes effect at the next refresh, which copies it into currentEntrance.
     */
    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    /**
     * Used by the shared listener only while this view parents the banner.
     */
    public void setCallback(Callback callback){
        this.callback = callback;
    }


}
