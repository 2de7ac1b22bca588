/*
 * Shows an AdMob banner that fills this FrameLayout, with its size taken from the view's own pixel
 * size. The AdView is created and starts loading only when the view has a non-zero width and
 * height and is visible, triggered from onSizeChanged or the visibility callbacks. It is destroyed
 * when ads are removed or the hosting Activity is finishing. The ad listener logs loads, failures,
 * clicks, impressions and paid events through AdAnalytics, and forwards failures, clicks and the
 * first impression to the BannerCallback. While attached to a window, the view observes a
 * lifecycle so onPause can release the ad.
 */
package com.vellaria.ad.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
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

public class AdRectBannerView extends FrameLayout implements DefaultLifecycleObserver {
  /**
   * onImpression fires once per created AdView; onClick and onFailed fire on every matching ad
   * event.
   */
  public interface BannerCallback {
    void onImpression();

    void onClick();

    void onFailed();
  }

  public AdView adView = null;
  /**
   * Set when a new AdView starts loading and cleared by its first impression, so refreshes of the
   * same AdView do not repeat onImpression.
   */
  public boolean awaitingImpression = false;
  /**
   * Placement name sent with click, impression and paid analytics; it is reset from entrance each
   * time the ad view is attached.
   */
  public String placement = "BannerRect";
  private String entrance = "BannerRect";
  /**
   * Start time of the current load; it is reset after each load result so the next elapsed time is
   * measured from there.
   */
  private long loadStartTime = 0;
  private BannerCallback callback;

  public AdRectBannerView(Context context) {
    this(context, null);
  }

  public AdRectBannerView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AdRectBannerView(Context context, @Nullable AttributeSet attrs,
      int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    readAttributes(attrs);
  }

  /**
   * While AdConfig.isAdsRemoved() returns true, any ad view is destroyed and the minimum height is
   * reset to 0, and nothing is loaded. Otherwise the ad view is created if needed and placed
   * inside this view.
   */
  private void attachAdView() {
    if (AdConfig.isAdsRemoved()) {
      releaseAd(true);
      setMinimumHeight(0);
      return;
    }
    if (adView == null) {
      createAdView();
    }
    // Copies entrance into placement on every attach, so setEntrance takes effect the next time
    // this runs.
    placement = entrance;
    // Moves the AdView out of any other parent first, since a view can have only one parent and
    // addView would throw otherwise.
    if (adView != null && adView.getParent() != this) {
      if (adView.getParent() instanceof ViewGroup) {
        ((ViewGroup) adView.getParent()).removeView(adView);
      }
      try {
        addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  private static AdSize createAdSize(Context context, int width, int height) {
    // Convert the view size from pixels to dp
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    float widthPixels = width;
    float density = displayMetrics.density;
    // Example: a 1080 by 900 pixel view at density 3.0 gives a 360 by 300 dp ad size; fractions
    // are truncated.
    int adWidth = (int) (widthPixels / density);
    int adHeight = (int) (height / density);
    return new AdSize(adWidth, adHeight);
  }

  private static AdSize createSquareAdSize(Context context) {
    // Square of half the screen width, in dp
    DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
    float widthPixels = displayMetrics.widthPixels;
    // Example: 1080 pixels at density 2.75 is 392.7, cast to 392 and halved to 196, giving a 196
    // by 196 ad size.
    int adWidth = (int) (widthPixels / displayMetrics.density) / 2;
    int adHeight = adWidth;
    return new AdSize(adWidth, adHeight);
  }

  private void createAdView() {
    // With a zero width or height no AdView is created, because the ad size comes from the view
    // size; a later onSizeChanged retries.
    if (getWidth() != 0 && getHeight() != 0) {
      Context context;
      // Builds the AdView on the application context stored in AdConfig when one exists, and
      // otherwise on the view's own context.
      if (hasAppContext()) {
        context = AdConfig.getAppContext();
      } else {
        context = getContext();
      }
      adView = new AdView(context);
      adView.setAdSize(createAdSize(context, getWidth(), getHeight()));
      // The banner unit id is read once, at creation; changing it later does not affect an
      // existing AdView.
      adView.setAdUnitId(AdConfig.bannerAdUnitId);
      adView.setAdListener(adListener);
      adView.setOnPaidEventListener(paidEventListener);
      adView.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);

      // Start loading the ad in the background.
      awaitingImpression = true;
      loadStartTime = System.currentTimeMillis();
      AdRequest adRequest = new AdRequest.Builder().build();
      adView.loadAd(adRequest);
      AdAnalytics.logAdRequest("BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId);
    }
  }

  private Activity getActivity() {
    Context context = getContext();
    // Walks down the ContextWrapper chain, since a view's context may wrap the Activity; returns
    // null when no Activity is found.
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) {
        return (Activity) context;
      }
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }

  private Lifecycle getLifecycle() {
    // Tries the parent, then the view's context, then the Activity. It returns null when none is a
    // LifecycleOwner, and registerLifecycle then does nothing.
    if (getParent() instanceof LifecycleOwner) {
      return ((LifecycleOwner) getParent()).getLifecycle();
    }
    if (getContext() instanceof LifecycleOwner) {
      return ((LifecycleOwner) getContext()).getLifecycle();
    }
    if (getActivity() instanceof LifecycleOwner) {
      return ((LifecycleOwner) getActivity()).getLifecycle();
    }
    return null;
  }

  private void readAttributes(AttributeSet attrs) {
    TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.AdRectBannerView);
    if (ta.hasValue(R.styleable.AdRectBannerView_entrance)) {
      entrance = ta.getString(R.styleable.AdRectBannerView_entrance);
      placement = entrance;
    }
    // The styled attributes must be recycled once they have been read.
    ta.recycle();
  }

  private boolean hasAppContext() {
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
   * Reports the banner's ad events and forwards them to the callback.
   */
  private final AdListener adListener = new AdListener() {
    @Override
    public void onAdLoaded() {
      AdLogger.log("zzz rect banner adloaded...");
      // Code to be executed when an ad finishes loading.
      try {
        //Ad loaded success
        long elapsedTimeMills = System.currentTimeMillis() - loadStartTime;
        AdAnalytics.logAdLoaded(adView.getResponseInfo(),
            "BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId,
            elapsedTimeMills);
        // Restarts the timer so the next result from the same AdView, such as a refresh, is timed
        // from this load.
        loadStartTime = System.currentTimeMillis();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Called when an ad request failed.
     *
     * @param error the load error
     */
    @Override
    public void onAdFailedToLoad(LoadAdError error) {
      AdLogger.log("zzz rect banner onAdFailedToLoad...");
      try {
        //Ad loaded failed
        long elapsedTimeMills = System.currentTimeMillis() - loadStartTime;
        AdAnalytics.logAdLoadFailed("BannerAd", AdConfig.bannerAdTag, AdConfig.bannerAdUnitId,
            error.getCode(), elapsedTimeMills);
        loadStartTime = System.currentTimeMillis();
      } catch (Exception e) {
        e.printStackTrace();
      }
      View view = adView;
      // The callback is reached through the AdView's current parent, so it is called only while
      // the AdView sits inside an AdRectBannerView.
      if (view != null && view.getParent() instanceof AdRectBannerView) {
        AdRectBannerView parent = (AdRectBannerView) view.getParent();
        if (parent.callback != null) {
          parent.callback.onFailed();
        }
      }
    }

    /**
     * Called when an ad opens an overlay that covers the screen.
     *
     */
    @Override
    public void onAdOpened() {
      // Code to be executed when an ad opens an overlay that
      // covers the screen.
    }

    /**
     * Called when an ad is clicked.
     *
     */
    @Override
    public void onAdClicked() {
      // Code to be executed when the user clicks on an ad.
      try {
        //Ad clicked
        AdAnalytics.logAdClicked(adView.getResponseInfo(), "BannerAd", AdConfig.bannerAdTag,
            AdConfig.bannerAdUnitId, placement);
      } catch (Exception e) {
        e.printStackTrace();
      }
      View view = adView;
      if (view != null && view.getParent() instanceof AdRectBannerView) {
        AdRectBannerView parent = (AdRectBannerView) view.getParent();
        if (parent.callback != null) {
          parent.callback.onClick();
        }
      }
    }

    /**
     * Called when the user is about to return to the application after clicking on an ad.
     *
     */
    @Override
    public void onAdClosed() {
      // Code to be executed when the user has successfully returned
      // to the application.
    }

    @Override
    public void onAdImpression() {
      // Code to be executed when an impression is recorded
      // for an ad.
      try {
        AdAnalytics.logImpression(adView.getResponseInfo(), "BannerAd", AdConfig.bannerAdTag,
            AdConfig.bannerAdUnitId, placement);
      } catch (Exception e) {
        e.printStackTrace();
      }
      View view = adView;
      if (view != null && view.getParent() instanceof AdRectBannerView) {
        AdRectBannerView parent = (AdRectBannerView) view.getParent();
        // Only the first impression after createAdView triggers onImpression; the analytics call
        // above still logs every impression.
        if (awaitingImpression) {
          awaitingImpression = false;
          if (parent.callback != null) {
            parent.callback.onImpression();
          }
        }
      }
    }
  };

  private final OnPaidEventListener paidEventListener = new OnPaidEventListener() {
    @Override
    public void onPaidEvent(@NonNull AdValue adValue) {
      try {
        //Ad paid
        AdAnalytics.logPaidEvent(adView.getResponseInfo(), "BannerAd",
            AdConfig.bannerAdTag, AdConfig.bannerAdUnitId, placement,
            adValue);
        String adapter = "unknown";
        // The adapter name stays "unknown" when the AdView or its response info is missing.
        if (adView != null && adView.getResponseInfo() != null) {
          adapter = adView.getResponseInfo().getMediationAdapterClassName();
        }
        AdAnalytics.logAdapterRevenue(adValue, adapter);
        AdAnalytics.logRevenue(adValue, 0.0);
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  };

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    // Only a visible view attaches the ad, so a hidden banner does not load until it becomes
    // visible.
    if (getVisibility() == VISIBLE) {
      attachAdView();
    }
  }

  @Override
  public void onCreate(@NonNull LifecycleOwner owner) {

  }

  @Override
  public void onResume(LifecycleOwner owner) {

  }

  @Override
  public void onPause(@NonNull LifecycleOwner owner) {
    // Only a finishing Activity releases the banner here. releaseAd(true) detaches the view, clears
    // its listeners and destroys it.
    if (getActivity() != null && getActivity().isFinishing()) {
      releaseAd(true);
    }
  }

  @Override
  public void onStop(LifecycleOwner owner) {

  }

  @Override
  public void onDestroy(LifecycleOwner owner) {

  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Registers on each attach and removes on detach, so the view observes a lifecycle only while
    // it is in a window.
    registerLifecycle();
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
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    unregisterLifecycle();
  }

  private void releaseAd(boolean needDestroy) {
    try {
      if (adView != null) {
        if (adView.getParent() instanceof ViewGroup) {
          ((ViewGroup) adView.getParent()).removeView(adView);
        }
        adView.setAdListener(null);
        adView.setOnPaidEventListener(null);
        // With needDestroy false the AdView is only detached and its listeners cleared. With true
        // it is destroyed and adView is cleared, so the next attach creates and loads a fresh
        // AdView.
        if (needDestroy) {
          adView.destroy();
          adView = null;
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onVisibilityAggregated(boolean isVisible) {
    super.onVisibilityAggregated(isVisible);
    // From API 24 this callback covers the visibility of the view and all its ancestors.
    // onVisibilityChanged below handles older versions, so each version attaches through one path
    // only.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      if (isVisible) {
        attachAdView();
      }
    }
  }

  @Override
  protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
    super.onVisibilityChanged(changedView, visibility);
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
      if (visibility == VISIBLE) {
        attachAdView();
      }
    }
  }

  public void setCallback(BannerCallback callback) {
    this.callback = callback;
  }

  public void setEntrance(String entrance) {
    // Takes effect at the next attachAdView, which copies it into placement.
    this.entrance = entrance;
  }
}
