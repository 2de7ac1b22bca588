/*
 * Shows an AdMob banner with one AdView per AdBannerView instance, along with its own listeners,
 * placement, impression flag and load timer. Becoming visible triggers refreshAdView. It creates
 * and loads the AdView when a non-empty fallback unit id exists, records the entrance as the
 * placement, and attaches the view with a fixed adaptive height or wrap_content. The listeners log
 * analytics and forward callbacks only while the AdView is parented by an AdBannerView. A
 * Lifecycle found through the parent, context or unwrapped Activity is observed between attach and
 * detach. When the Activity is finishing, onPause detaches the view and onDestroy destroys it.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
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
 * Banner ad view
 */
public class AdBannerView extends FrameLayout implements DefaultLifecycleObserver {
    private static final String TAG = "CCCBanner";

    /**
     * Null until a visible refresh finds a non-empty fallback id, and set back to null only by
     * destroyAdView(true).
     */
    public AdView adView = null;
    public interface BannerCallback {
        void onImpression();

        void onClick();

        void onLoadFailed();
    }

    private boolean adaptiveHeight = false;

    private BannerCallback callback;

    public void setCallback(BannerCallback callback) {
        this.callback = callback;
    }

    /**
     * Set just before each load request and cleared by the first impression after it, so
     * BannerCallback.onImpression fires at most once per created AdView.
     */
    public boolean impressionPending = false;
    public String adPlacement = "Banner";
    private String entrance = "Banner";
    /**
     * Start time for load-duration logging: set when a request is sent, and reset after each
     * result. For example, a request at 5000 ms that fails at 5600 ms logs 600 with the error
     * code.
     */
    private long lastLoadTime = 0;

    /**
     * Per-instance listener. Callbacks are forwarded only when the AdView's parent is an
     * AdBannerView, so a detached AdView still logs analytics but calls no callback.
     */
    private final AdListener adListener = new AdListener() {
        @Override
        public void onAdClicked() {
            try {
                AdAnalytics.logAdClicked(adView.getResponseInfo(), "BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId, adPlacement);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (adView != null && adView.getParent() instanceof AdBannerView) {
                AdBannerView bannerView = (AdBannerView) adView.getParent();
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
            AdLogger.log(TAG, "banner onAdFailedToLoad, id:" + AdConfig.fallbackId);
            try {
                long loadTime = System.currentTimeMillis() - lastLoadTime;
                AdAnalytics.logAdLoadFailed("BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId, adError.getCode(), loadTime);
                lastLoadTime = System.currentTimeMillis();
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (adView != null && adView.getParent() instanceof AdBannerView) {
                AdBannerView bannerView = (AdBannerView) adView.getParent();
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

            if (adView != null && adView.getParent() instanceof AdBannerView) {
                AdBannerView bannerView = (AdBannerView) adView.getParent();
                // Cleared before the callback runs, so later impressions of the same AdView are
                // logged but not forwarded.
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
            AdLogger.log(TAG, "banner ad loaded, id:" + AdConfig.fallbackId);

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
     * Logs each paid event under this instance's placement. If the response info is missing, the
     * adapter name becomes "unknown".
     */
    private final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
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

    public AdBannerView(Context context) {
        this(context, null);
    }

    public void setEntrance(String entrance) {
        this.entrance = entrance;
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdBannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    /**
     * Runs each time the view becomes visible. If ads are removed, it destroys the AdView and sets
     * the minimum height to zero. Otherwise it creates the AdView when null and moves it here from
     * any other parent, because addView throws when the child already has a parent. If creation
     * was skipped, adView stays null and nothing is attached.
     */
    private void refreshAdView() {
        if (AdConfig.isAdsRemoved()) {
            destroyAdView(true);
            setMinimumHeight(0);
            return;
        }

        if (adView == null) {
            createAdView(getContext());
        }

        // The entrance can change through setEntrance between refreshes, so it is copied on every
        // refresh and events after that are tagged with the new placement.
        adPlacement = entrance;

        if (adaptiveHeight) {
            int height = getAdHeight(getContext());
            // Reserves the banner's pixel height while the request loads, so the surrounding
            // layout does not shift.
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
     * Converts the screen width from pixels to dp for the anchored adaptive size. For example, 720
     * px at density 2.0 gives 360 dp.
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
     * Converts the adaptive height from dp back to pixels, truncated. For example, 56 dp at
     * density 1.5 gives 84 px.
     */
    public static int getAdHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        AdSize adSize = getAdSize(context);
        return (int) (adSize.getHeight() * displayMetrics.density);
    }

    /**
     * Returns without creating anything when no unit id is configured, leaving adView null so the
     * next visible refresh tries again. When available, the application context replaces the
     * passed view context.
     */
    private void createAdView(Context context) {
        if (TextUtils.isEmpty(AdConfig.fallbackId)) return;

        if (hasCachedContext()) {
            context = AdConfig.getAppContext();
        }

        adView = new AdView(context);
        AdSize adSize = getAdSize(context);
        adView.setAdSize(adSize);
        adView.setAdUnitId(AdConfig.fallbackId);
        adView.setAdListener(adListener);
        adView.setOnPaidEventListener(paidEventListener);
        adView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Both are set before loadAd, so the timer and the impression flag cover this request's
        // results.
        lastLoadTime = System.currentTimeMillis();
        impressionPending = true;
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        AdAnalytics.logAdRequest("BannerAd", AdConfig.fallbackTag, AdConfig.fallbackId);
    }

    /**
     * Walks down the ContextWrapper chain until it finds an Activity. It returns null when the
     * chain ends in a context that is neither an Activity nor a wrapper, such as an application
     * context.
     */
    private Activity getActivity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Tries the parent, then the context, then the unwrapped Activity. This covers views inflated
     * with a wrapped context, such as a themed ContextThemeWrapper.
     */
    private Lifecycle getLifecycle() {
        if (getParent() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            return ((LifecycleOwner) getContext()).getLifecycle();
        } else if (getActivity() instanceof LifecycleOwner) {
            return ((LifecycleOwner)getActivity()).getLifecycle();
        }
        return null;
    }

    /**
     * If the attribute is absent, entrance stays "Banner"; adaptive_height defaults to false.
     */
    private void readAttributes(AttributeSet attrs) {
        final TypedArray types = getContext().obtainStyledAttributes(attrs, R.styleable.AdBannerView);
        if (types.hasValue(R.styleable.AdBannerView_entrance)) {
            entrance = types.getString(R.styleable.AdBannerView_entrance);
        }
        adaptiveHeight = types.getBoolean(R.styleable.AdBannerView_adaptive_height, false);
        types.recycle();
    }

    private boolean hasCachedContext() {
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
     * Listeners are cleared only when the AdView had a parent to be removed from. With destroy
     * false the object is kept. Exceptions are printed rather than thrown, so lifecycle callbacks
     * continue.
     */
    private void destroyAdView(boolean destroy){
        try {
            if (null != adView) {
                if (adView.getParent() instanceof ViewGroup) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                    adView.setAdListener(null);
                    adView.setOnPaidEventListener(null);
                }
                if (destroy) {
                    adView.destroy();
                    adView = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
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

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
    }

    /**
     * When the Activity is finishing, the AdView is destroyed. onPause has already detached it, so
     * there is no parent left to remove from.
     */
    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyAdView(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Uses the same lookup as registration, so the observer is removed from the Lifecycle it
        // was added to, provided the parent and context are unchanged.
        unregisterLifecycle();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        // Only a finishing Activity counts. Detaching here stops callbacks to this host, while the
        // AdView object stays in place for onDestroy to destroy.
        if (getActivity() != null && getActivity().isFinishing()) {
            destroyAdView(false);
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
        // On API 24 and later this sees the visibility of all ancestors, so showing a hidden
        // parent also refreshes and attaches the banner.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && isVisible) {
                refreshAdView();
        }

    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Fallback for versions before API 24, where only this per-view callback reports
        // visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N && visibility == VISIBLE) {
                refreshAdView();
        }
    }
}
