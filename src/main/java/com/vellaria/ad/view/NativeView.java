/*
 * Shows a cached native ad from NativeAdManager inside this FrameLayout, driven by ad events on
 * RxBus rather than by direct load results. XML attributes set the slot, template layout, refresh
 * interval and flags. The constructor reads them, resolves the ad unit id through AdConfig and
 * subscribes to state, opened and closed events filtered to that id. A state event makes showAd
 * swap in a rebound AdmobNativeView, and each new ad posts an AdRequestEvent. Window attach and
 * detach and the host lifecycle start and stop the refresh timer and the subscriptions, and a
 * finishing Activity releases the view.
 */
package com.vellaria.ad.view;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.ads.nativead.NativeAd;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.util.ConnectivityUtils;
import com.vellaria.ad.util.KeyedFrequencyLimiter;

import bus.RxBus;
import event.AdClosedEvent;
import event.AdOpenedEvent;
import event.AdRequestEvent;
import event.AdStateEvent;
import com.healthcare.bloodpressure.ai.R;
import transformers.RxTransformers;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

/**
 * Custom widget that renders an AdMob native ad. Internally it extends {@link FrameLayout}
 * so it can replace the ad's content using {@link #addView(View)} and
 * {@link #removeAllViews()}.
 *
 */
public class NativeView extends FrameLayout implements DefaultLifecycleObserver {

    private final String TAG = NativeView.class.getSimpleName();

    private boolean requested = false;

    /**
     * Refresh the native ads after x milliseconds
     **/
    private long refreshIntervalMillis;

    /**
     * custom layout used to render the ad
     */
    private @LayoutRes
    int layoutId;


    private boolean refreshEnabled = false;

    private boolean autoRefresh = false;


    private boolean mediaEnabled = false;


    private boolean keepAdOnRefresh = false;


    /**
     * slot id of current ad
     */
    private String slotId;

    /**
     * admob or backup id of current ad
     */
    private String admobId;

    /**
     * Manager that loads and caches the {@link NativeAd} for this slot.
     */
    private NativeAdManager adLoader;

    /**
     * Internal view that renders the native template, created on demand.
     */
    private AdmobNativeView admobView;

    private NativeAdCallback callback;

    private String showEntrance = "";

    /**
     * Last ad handed to the template; showAd compares it by identity and destroys it when a
     * different ad replaces it.
     */
    private Object currentAd;

    private ShowPredicate predicate;
    private io.reactivex.disposables.Disposable eventSubscription;
    private io.reactivex.disposables.Disposable refreshSubscription;

    /**
     * admobId of the ad on screen, or null after a refresh tick or an opened event. The
     * keepAdOnRefresh guard in handleStateEvent only holds while it is non-null.
     */
    private String loadedAdId = null;

    private boolean firstShow = true;

    /**
     * Wall-clock time of the last load request, which startRefreshTimer uses to shorten the first
     * delay. It stays 0 until a request is made, and that makes the delay clamp to 0.
     */
    private long lastShowTime;

    private boolean fullScreen = false;

    /**
     * -1 means no close button is configured.
     */
    private int closeButtonId = -1;

    /**
     * Starts at 3, so the keepAdOnRefresh guard, which needs 2, can't hold events back before
     * showAd has recorded a code.
     */
    private int lastEventCode = 3;
    private io.reactivex.disposables.Disposable adOpenedSubscription;
    private io.reactivex.disposables.Disposable adClosedSubscription;


    public NativeView(Context context) {
        this(context, null);
    }

    public NativeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);


        // The default predicate lets every state event through; setPredicate may replace it, and a
        // null predicate also passes.
        predicate = NativeView::alwaysAllow;

        // Attributes must be read first, because initialize uses slotId, refreshIntervalMillis and
        // refreshEnabled.
        readAttributes(attrs);

        initialize();

    }

    private static boolean alwaysAllow() {
        return true;
    }

    private static void ignoreClosedError(Throwable e) throws Exception {
    }

    private boolean passesPredicate(AdStateEvent e) throws Exception {
        return predicate == null || predicate.shouldShow();
    }

    private boolean matchesSlot(AdStateEvent e) throws Exception {
        return ObjectsCompat.equals(e.adId, admobId);
    }

    private static void ignoreStateError(Throwable e) throws Exception {
    }

    private boolean matchesOpenedSlot(AdOpenedEvent event) throws Exception {
        return ObjectsCompat.equals(event.adId, admobId);
    }

    private static void ignoreOpenedError(Throwable ignored) throws Exception {
    }

    private boolean matchesClosedSlot(AdClosedEvent event) throws Exception {
        return ObjectsCompat.equals(event.adId, admobId);
    }

    /**
     * The tick value is unused; a tick only leads to a reload while isShownToUser holds.
     */
    private boolean isAttachedAndResumed(Long tick) throws Exception {
        return NativeView.this.isShownToUser();
    }

    /**
     * Clears loadedAdId so the keepAdOnRefresh guard lets the reloaded ad's state event through.
     */
    private void onTick(Long tick) throws Exception {
        loadedAdId = null;
        requestLoad();
    }

    private static void ignoreTickError(Throwable e) throws Exception {
    }

    /** Subscribe to ad state, opened and close events for this ad id. */
    private void subscribeEvents() {
        // Each stream is created only when it is missing or disposed, so the calls from both the
        // constructor and onAttachedToWindow don't subscribe twice.
        if (eventSubscription == null || eventSubscription.isDisposed()) {
            // The predicate runs on the posting thread, before the switch to the main thread.
            // distinctUntilChanged sits before the slot filter, so it compares against the
            // previous event of any slot: a repeat for this slot still passes if another slot's
            // event came in between.
            eventSubscription = RxBus.get()
                    .toObservable(AdStateEvent.class)
                    .filter(e -> passesPredicate(e))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .distinctUntilChanged()
                    .filter(e -> matchesSlot(e))
                    .subscribe(this::handleStateEvent, NativeView::ignoreStateError);
        }


        if (adOpenedSubscription == null || adOpenedSubscription.isDisposed()) {
            adOpenedSubscription = RxBus.get()
                    .toObservable(AdOpenedEvent.class)
                    .compose(RxTransformers.transformer())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(openedEvent -> matchesOpenedSlot(openedEvent))
                    .subscribe(opened -> {
                        onAdOpenedEvent(opened);
                    }, NativeView::ignoreOpenedError);
        }


        if (adClosedSubscription == null || adClosedSubscription.isDisposed()) {
            adClosedSubscription = RxBus.get()
                    .toObservable(AdClosedEvent.class)
                    .compose(RxTransformers.transformer())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .filter(closedEvent -> matchesClosedSlot(closedEvent))
                    .subscribe(event -> {
                        onAdClosedEvent(event);
                    }, NativeView::ignoreClosedError);
        }

    }


    /**
     * Does nothing when no lifecycle owner is found; exceptions are printed, not thrown.
     */
    private void addLifecycleObserver() {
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
     * Looks up closeButtonId anywhere under the parent and removes that view from the parent;
     * onAdShown calls this only on the first show.
     */
    private void removeAdView() {
        try {
            if (getParent() instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) getParent();

                View closeAdView = parent.findViewById(closeButtonId);
                if (closeAdView != null) {
                    parent.removeView(closeAdView);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Returns true only when this view is attached to an active screen.
     */
    private boolean isShownToUser() {
        // Without a lifecycle owner, network availability stands in for the resumed check.
        try {
            if (!ViewCompat.isAttachedToWindow(this)) return false;
            if (getContext() == null) return false;


            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                return lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
            } else {
                return ConnectivityUtils.isNetworkAvailable(getContext());
            }
        } catch (Exception e) {
            return false;
        }

    }

    /**
     * Start a timer that reloads the ad every {@link #refreshIntervalMillis} while the view is visible.
     */
    private void startRefreshTimer() {
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            return;
        }

        // Refresh needs auto_refresh, which defaults to true, and a positive interval; a value of
        // -1 or 0 leaves it off.
        if (!autoRefresh || refreshIntervalMillis <= 0) return;

        // For example, a 30000 ms interval with the last request 10000 ms ago gives 30000 + 1000 -
        // 10000 = 21000 ms. With no request yet, lastShowTime is 0, so the result is negative and
        // is clamped to 0 below.
        long initialDelay = refreshIntervalMillis + 1000 - (System.currentTimeMillis() - lastShowTime);

        initialDelay = Math.max(initialDelay, 0);

        // Runs on the main thread: first after initialDelay, then every refreshIntervalMillis.
        refreshSubscription = Observable.interval(initialDelay, refreshIntervalMillis, TimeUnit.MILLISECONDS, io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                .filter(tick -> isAttachedAndResumed(tick))
                .subscribe(tick -> onTick(tick), NativeView::ignoreTickError);
    }

    /**
     * Stop the retry timer to avoid unnecessary callbacks.
     */
    private void stopRefreshTimer() {
        // Once the subscription is disposed, the next startRefreshTimer builds a fresh one.
        if (refreshSubscription != null && !refreshSubscription.isDisposed()) {
            refreshSubscription.dispose();
        }
    }

    /**
     * Dispose RxJava subscriptions to avoid leaks.
     */
    private void disposeSubscriptions() {
        // The refresh timer isn't part of this set; stopRefreshTimer handles it separately.
        if (eventSubscription != null && !eventSubscription.isDisposed()) {
            eventSubscription.dispose();
        }

        if (adOpenedSubscription != null && !adOpenedSubscription.isDisposed()) {
            adOpenedSubscription.dispose();
        }

        if (adClosedSubscription != null && !adClosedSubscription.isDisposed()) {
            adClosedSubscription.dispose();
        }
    }


    private void removeLifecycleObserver() {
        try {
            Lifecycle lifecycle = getLifecycle();
            if (lifecycle != null) {
                lifecycle.removeObserver(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Walks the ContextWrapper chain down to the first Activity; returns null when there is none.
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
     * && binds before ||. A view is created when none exists and layoutId isn't 0, or recreated
     * when NativeAdManager.getContext() is no longer the same object the view was built with.
     */
    private AdmobNativeView getAdmobView() {
        if (admobView == null && layoutId != 0
                ||
                (admobView != null && admobView.getContext() != NativeAdManager.getContext())) {

            admobView = new AdmobNativeView(NativeAdManager.getContext(), layoutId);
        }
        return admobView;
    }

    private Lifecycle getLifecycle() {

        Lifecycle lifecycle;
        // Lookup order is parent, then context, then the unwrapped Activity; the first
        // LifecycleOwner found wins.
        if (getParent() instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) getParent()).getLifecycle();
        } else if (getContext() instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) getContext()).getLifecycle();
        } else if (getActivity() instanceof LifecycleOwner) {
            lifecycle = ((LifecycleOwner) getActivity()).getLifecycle();

        } else {
            return null;
        }

        return lifecycle;

    }

    private void destroyNativeAd() {
        if (currentAd instanceof NativeAd) {
            ((NativeAd) currentAd).destroy();
        }

    }

    /**
     * Fetch the cached ad model from {@link #adLoader} and bind every
     * component in the template.
     */
    private void showAd(int eventCode) {
        // Returns before clearing the current views when no ad is cached, so the old ad stays
        // visible.
        NativeAd ad = getAdmobAd();
        if (ad == null) {
            return;
        }

        // Keeps exactly one child, because the template is re-added after clearing.
        removeAllViews();

        AdmobNativeView templateView = getAdmobView();

        // Recorded before the template check, so the code is kept even when no template could be
        // built.
        lastEventCode = eventCode;

        if (templateView == null) {
            return;
        }


        if (fullScreen) {
            addView(templateView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            addView(templateView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        // Bound on every call, even when the ad is the one already shown.
        templateView.bindAd(ad, mediaEnabled);

        // For the same instance, stop here so the ad isn't destroyed and onAdShown doesn't fire
        // again.
        if (currentAd == ad) {
            return;
        }

        // Destroys the previous ad only after the new one has been bound.
        destroyNativeAd();

        currentAd = ad;

        loadedAdId = admobId;

        onAdShown(templateView, ad);
    }


    private void onAdOpenedEvent(AdOpenedEvent event) {
        // The opened ad is being replaced by a reload: clearing the marker lets the next state
        // event for this slot render.
        loadedAdId = null;
        if (callback != null) {
            callback.onAdLoaded();
        }
    }

    private void onAdClosedEvent(AdClosedEvent event) {
        if (callback != null) {
            callback.onAdClosed();
        }
    }

    /**
     * Central event handler translating ad state events into view updates + optional UI callbacks.
     */
    private void handleStateEvent(AdStateEvent event) {
        // With keepAdOnRefresh on, once an ad is shown and the last code was 2, further state
        // events are ignored until a reload or an opened event clears loadedAdId.
        if (keepAdOnRefresh && loadedAdId != null && lastEventCode == 2) {
            return;
        }
        try {
            if (ObjectsCompat.equals(event.adId, admobId)) {


                if (layoutId == -1) {
                    //no layout, caller handle event themselves
                    return;
                }

                // Code 4 only reaches the failure callback and leaves the current views in place;
                // every other code goes to showAd.
                if (event.code == 4) {
                    if (callback != null) {
                        callback.onAdFailed();
                    }

                } else {
                    showAd(event.code);
                }


            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initialize() {
        // Only with a slotId is admobId looked up in AdConfig and the loader created here.
        // createLoader runs while refreshIntervalMillis may still be -1, so a missing
        // show_interval_second gives a loader without a limiter; only afterwards does the interval
        // take the loader's cache duration.
        if (slotId != null) {

            admobId = AdConfig.getValue(slotId);

            NativeAdManager loader = createLoader();
            loader.setEntrance(showEntrance);

            if (refreshIntervalMillis == -1) {
                refreshIntervalMillis = loader.getCacheDuration();
            }
        }

        subscribeEvents();

        // refresh_enabled requests a load during construction, before the view is attached.
        if (refreshEnabled) {
            requestLoadNow();
        }

    }

    private NativeAdManager createLoader() {

        KeyedFrequencyLimiter limiter = null;
        // Only a non-negative interval gets a limiter; -1 passes null to the manager.
        if (refreshIntervalMillis >= 0) {
            limiter = new KeyedFrequencyLimiter<>(refreshIntervalMillis, TimeUnit.MILLISECONDS);

        }

        // Both ids being null throws IllegalArgumentException, which reaches the callers of
        // getLoader.
        if (slotId == null && admobId == null) {
            throw new IllegalArgumentException("native init failed: reason: slotId admobId both null");
        }

        adLoader = NativeAdManager.getOrCreate(slotId, admobId, limiter);

        return adLoader;
    }

    /**
     * Populate custom configuration from XML attributes.
     */
    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NativeView);
        layoutId = a.getResourceId(R.styleable.NativeView_view_layout, -1);
        refreshIntervalMillis = a.getInt(R.styleable.NativeView_show_interval_second, -1);
        if (refreshIntervalMillis != -1) {
            // Converts seconds to milliseconds, so 30 becomes 30000; the -1 sentinel is left as it
            // is.
            refreshIntervalMillis *= 1000L;
        }

        refreshEnabled = a.getBoolean(R.styleable.NativeView_refresh_enabled, false);

        // auto_refresh defaults to true; the other boolean flags default to false.
        autoRefresh = a.getBoolean(R.styleable.NativeView_auto_refresh, true);

        mediaEnabled = a.getBoolean(R.styleable.NativeView_media_enabled, false);

        fullScreen = a.getBoolean(R.styleable.NativeView_full_screen, false);

        slotId = a.getString(R.styleable.NativeView_slot_id);

        closeButtonId = a.getResourceId(R.styleable.NativeView_close_button_id, -1);

        keepAdOnRefresh = a.getBoolean(R.styleable.NativeView_keep_ad_refresh, false);
        showEntrance = a.getString(R.styleable.NativeView_show_entrance);
        a.recycle();
    }

    /**
     * Hook for templates that want to react immediately when content is rendered.
     */
    @CallSuper
    protected void onAdShown(View templateView, Object ad) {
        // The callback and the close button removal happen only for the first ad this view shows.
        if (firstShow) {
            if (callback != null) {
                callback.onAdShown();
            }

            if (closeButtonId != -1) {
                removeAdView();
            }

        }

        // Posted for every newly shown ad, with firstShow still holding its value for this show.
        RxBus.get().post(AdRequestEvent.create(slotId, loadedAdId, firstShow));

        firstShow = false;

    }

    public void pauseAd() {
        // Only asks the loader to preload; views and timers are left unchanged.
        getLoader().preloadAd();
    }


    public void requestLoad() {
        // Moving lastShowTime forward pushes back the first tick of the next refresh timer.
        lastShowTime = System.currentTimeMillis();
        requested = true;
        getLoader().refreshAd();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Subscribes again because onDetachedFromWindow disposed the streams.
        subscribeEvents();
        startRefreshTimer();
        addLifecycleObserver();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onCreate(owner);
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Releases only when the Activity is finishing.
        if (getActivity() != null && getActivity().isFinishing()) {
            release();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Teardown order is the timer, then the event streams, then the lifecycle observer, all
        // before the superclass detach.
        stopRefreshTimer();
        disposeSubscriptions();
        removeLifecycleObserver();
        super.onDetachedFromWindow();
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        if (getActivity() != null && getActivity().isFinishing()) {
            release();
        }
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Together with onStop, keeps the refresh timer running only while the host is started.
        startRefreshTimer();
    }

    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        stopRefreshTimer();
    }

    /**
     * Leaves the lifecycle observer and the refresh timer in place; those are removed on stop and
     * on detach.
     */
    public void release() {
        if (admobView != null) {
            admobView.destroy();
        }

        removeAllViews();

        disposeSubscriptions();
    }


    public void requestLoadNow() {
        lastShowTime = System.currentTimeMillis();
        requested = true;

        // The second argument is true whenever a template layout is set, that is, when layoutId
        // isn't -1.
        getLoader().refreshIfNeeded(false, layoutId != -1);
    }


    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
    }

    /**
     * Update readiness predicate so the caller can control whether an ad is allowed to render.
     */
    public void setPredicate(ShowPredicate predicate) {
        this.predicate = predicate;
    }


    public void setShowEntrance(String showEntrance) {
        try {
            // The field is set first either way. Exceptions, such as the IllegalArgumentException
            // from getLoader when no ids are set, are printed and swallowed.
            this.showEntrance = showEntrance;

            NativeAdManager loader = getLoader();
            loader.setEntrance(showEntrance);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * @return true if the underlying loader has a cached ad ready to render.
     */
    public final boolean isAdReady() {
        NativeAdManager loader = getLoader();
        if (loader == null) {
            return false;
        }

        return loader.hasCachedAd();
    }


    public void setSlotIds(String slotId, String admobId) {
        // Clearing adLoader makes the next getLoader build one for the new ids. The event filters
        // read admobId on each event, so they follow the change without subscribing again.
        this.slotId = slotId;
        this.admobId = admobId;
        this.adLoader = null;
    }

    /**
     * Retrieve the current {@link NativeAd} or null if none was cached yet.
     */
    public NativeAd getAdmobAd() {

        if (getLoader() == null) {
            return null;
        }


        // getLoader may create the loader at this point.
        return getLoader().getNativeAd();
    }

    /**
     * Ensure we never use a null loader in this class.
     */
    protected final NativeAdManager getLoader() {
        // Creates and stores the loader on first use, and may throw when both ids are null.
        NativeAdManager adLoader = this.adLoader;
        if (adLoader == null) {
            return createLoader();
        }
        return adLoader;
    }

    /**
     * Checked for each state event before the event is matched to this slot.
     */
    public interface ShowPredicate {
        boolean shouldShow();
    }


    public interface NativeAdCallback {
        void onAdShown();

        void onAdLoaded();

        void onAdFailed();

        void onAdClosed();
    }

    /**
     * No-op implementation, so callers can override only the callbacks they need.
     */
    public static class EmptyNativeAdCallback implements NativeAdCallback {

        @Override
        public void onAdShown() {

        }

        @Override
        public void onAdLoaded() {

        }

        @Override
        public void onAdFailed() {

        }

        @Override
        public void onAdClosed() {

        }
    }
}
