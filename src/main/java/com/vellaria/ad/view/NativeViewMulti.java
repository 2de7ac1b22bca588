package com.vellaria.ad.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.IntDef;
import androidx.core.util.ObjectsCompat;

import com.google.android.gms.ads.nativead.NativeAd;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.NativeAdManagerMulti;
import com.vellaria.ad.manager.NativeAdWorker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import bus.RxBus;
import event.AdClosedEvent;
import event.AdLoadFailedEvent;
import event.AdStateEvent;
import event.AdSwitchModeEvent;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Native ad widget of the high/low pair of {@link NativeAdManagerMulti}. It shows the high slot's
 * ad; when the high ad fails before the manager has switched, it posts the switch to the low mode
 * and shows the low slot's ad from then on. While attached, it runs its worker's in-screen timer.
 */
public class NativeViewMulti extends FrameLayout {

    /** Which ad of the pair a worker or view serves. */
    @IntDef({NativeMode.LOW, NativeMode.HIGH})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NativeMode {
        int LOW = 0;
        int HIGH = 2;
    }

    private final CompositeDisposable subscriptions = new CompositeDisposable();
    private NativeView.ShowPredicate predicate = () -> true;
    private AdmobNativeView admobView;
    private NativeAd shownAd;

    public NativeViewMulti(Context context) {
        super(context);
    }

    public NativeViewMulti(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The worker of the mode the manager is in now. */
    private NativeAdWorker getWorker() {
        NativeAdManagerMulti manager = NativeAdManagerMulti.getInstance();
        if (manager.getDefaultType() == NativeMode.LOW) {
            return manager.createWorker(AdConfig.lowSlot, AdConfig.lowId, null, NativeMode.LOW);
        }
        return manager.createWorker(AdConfig.highSlot, AdConfig.highId, null, NativeMode.HIGH);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeAdManagerMulti.getInstance().setViewAttached(hashCode(), true);
        subscriptions.add(RxBus.get().toObservable(AdStateEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(e -> e.code != 4 && predicate.shouldShow())
                .subscribe(this::onStateEvent, Throwable::printStackTrace));
        subscriptions.add(RxBus.get().toObservable(AdLoadFailedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(e -> ObjectsCompat.equals(e.adId, AdConfig.highId))
                .subscribe(this::onHighFailed, Throwable::printStackTrace));
        subscriptions.add(RxBus.get().toObservable(AdClosedEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(e -> shownAd != null && ObjectsCompat.equals(e.adId, getWorkerAdId()))
                .subscribe(e -> removeAllViews(), Throwable::printStackTrace));
        NativeAdWorker worker = getWorker();
        worker.setWindowAttached(true);
        worker.getCache().startTimer();
        worker.fetchAd();
    }

    @Override
    protected void onDetachedFromWindow() {
        subscriptions.clear();
        NativeAdManagerMulti.getInstance().setViewAttached(hashCode(), false);
        NativeAdWorker worker = getWorker();
        worker.setWindowAttached(false);
        worker.getCache().pauseTimer();
        super.onDetachedFromWindow();
    }

    private String getWorkerAdId() {
        return NativeAdManagerMulti.getInstance().getDefaultType() == NativeMode.LOW ? AdConfig.lowId : AdConfig.highId;
    }

    private void onStateEvent(AdStateEvent event) {
        // Matched on the slot, the key getWorker() finds the worker by: the worker's unit can
        // differ from AdConfig's id for the mode (updateAdInfo, or the library set up again).
        String slot = NativeAdManagerMulti.getInstance().getDefaultType() == NativeMode.LOW ? AdConfig.lowSlot : AdConfig.highSlot;
        if (!ObjectsCompat.equals(event.slot, slot)) {
            return;
        }
        NativeAd ad = getWorker().getNativeAd();
        if (ad == null || ad == shownAd) {
            return;
        }
        if (admobView == null) {
            admobView = new AdmobNativeView(getContext(), R.layout.layout_native_ad);
        }
        if (admobView.getParent() == null) {
            addView(admobView);
        }
        admobView.bindAd(ad, false);
        shownAd = ad;
    }

    /** The high ad failed: the pair switches to its low ad, which this view then asks for. */
    private void onHighFailed(AdLoadFailedEvent event) {
        RxBus.get().post(AdSwitchModeEvent.create(NativeMode.LOW, event.viewAttached));
        post(() -> {
            NativeAdWorker worker = NativeAdManagerMulti.getInstance().createWorker(AdConfig.lowSlot, AdConfig.lowId, null, NativeMode.LOW);
            worker.setWindowAttached(true);
            worker.getCache().startTimer();
            worker.fetchAd();
        });
    }

    /** Decides whether an ad may be shown now, e.g. only while the screen is resumed. */
    public void setPredicate(NativeView.ShowPredicate predicate) {
        this.predicate = predicate;
    }

    /** Shows the held ad again or loads a new one when it is stale. */
    public void reloadAd() {
        getWorker().fetchAd();
    }
}
