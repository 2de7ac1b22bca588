/*
 * Runs the launch screen. It starts a progress bar, waits for a consent result when needed, and
 * requests a splash interstitial, falling back to an app-open ad. It then routes to the language,
 * main, info-detail or weather screen. Control flows from onCreate to startLoading, either
 * directly or after a ConsentEvent. startLoading either schedules finishSplash after a short fixed
 * delay, or registers ad listeners and starts a 500 ms tick timer; ad callbacks set the shared
 * flags adFinished, adLoaded and appOpenAdLoaded, and ticks or open-ad callbacks call
 * finishSplash. finishSplash tops the bar up to full and only then calls openNextScreen, which
 * logs the load result and launches the next activity. While waiting, the screen also shows the
 * latest record of the user's main measurement type and records launch count, install referrer and
 * app-open analytics.
 */
package com.welvavik.pressure.bp;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.beans.HrRecordModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.databinding.ActivitySplashBinding;
import com.welvavik.pressure.bp.databinding.ItemHistoryBmiBinding;
import com.welvavik.pressure.bp.databinding.ItemHistoryBpBinding;
import com.welvavik.pressure.bp.databinding.ItemHistoryBsBinding;
import com.welvavik.pressure.bp.databinding.ItemHistoryHrBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteEmptyBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBinding;
import com.welvavik.pressure.bp.repository.RemoteConfigManager;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.settings.LanguageSettingActivity;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.welvavik.pressure.bp.ui.info.InfoDetailActivity;
import com.welvavik.pressure.bp.ui.info.InfoHelper;
import com.welvavik.pressure.bp.worker.ReminderScheduler;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.AdConfig;
import com.vellaria.ad.manager.AppOpenAdManager;
import com.vellaria.ad.manager.ConsentManager;
import com.vellaria.ad.manager.LowInterstitialAdManager;
import com.vellaria.ad.manager.NativeAdManager;
import com.vellaria.ad.manager.NativeAdManagerMulti;
import com.vellaria.ad.manager.InterstitialListener;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.manager.SimpleAdListener;
import com.vellaria.ad.util.AdLogger;
import com.nice.accurate.weather.ui.main.HomeActivity;

import bus.RxBus;
import event.ConsentEvent;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import schedulers.RxSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Serves as the listener for the splash interstitial. Its own callbacks only record load timing
 * and start the app-open fallback, while the separate appOpenAdListener closes the screen once an
 * open ad is involved.
 */
public class SplashActivity extends BaseActivity implements InterstitialListener {

    private static final String TAG = "SplashActivity";

    private ActivitySplashBinding binding;
    /**
     * Intent extra keys. The value under EXTRA_ACTION_FROM decides both the "Entrance" analytics
     * value and which extra screens openNextScreen launches.
     */
    private static final String EXTRA_ACTION_FROM = "KEY_ACTION_FROM";
    private static final String EXTRA_ACTION_TYPE = "KEY_ACTION_TYPE";
    /**
     * Int extra read with default 0 in openNextScreen and passed to InfoHelper.getInfoById.
     */
    private static final String EXTRA_INSIGHTS_ID = "KEY_INSIGHTS_ID";
    /**
     * Progress bar range: startLoading sets it as the bar max and both animators run to it, so
     * finishSplash's duration formula gives 500 ms at value 0 down to 400 ms at value 1000.
     */
    private final int maxProgress = 1000;

    /**
     * Used twice: as the loading animator duration and, divided by 500, as the tick count of
     * timeoutTimer (15000 / 500 = 30 ticks), so the bar reaches full at about the time the timer
     * completes.
     */
    private long adTimeoutMillis = 15000L;
    /**
     * Minimum time on screen. It is the delay before finishSplash on the no-request path, and
     * splashDurationMillis / 500 = 4 is the number of initial ticks that onIntervalTick ignores.
     */
    private long splashDurationMillis = 2 * 1000L;

    private ValueAnimator progressAnimator;
    private Disposable consentDisposable;
    private InstallReferrerClient referrerClient;

    /**
     * Written only by the activity's own load callbacks, and only for the first result after a
     * request; openNextScreen reads it for analytics.
     */
    private boolean adLoaded = false;
    /**
     * Tells onIntervalTick that waiting may end. It is set by an interstitial load, a cached open
     * ad, or an open-ad failure, close or click, and cleared again after navigating.
     */
    private boolean adFinished = false;
    /**
     * True once an app-open ad has loaded or was found cached; openNextScreen passes its negation
     * to the next screens.
     */
    private boolean appOpenAdLoaded = false;

    /**
     * 500 ms interval from startLoading. Disposing it stops both the adFinished polling and the
     * completion timeout, which is why it is disposed right before an open ad is shown.
     */
    private Disposable timeoutTimer;

    /**
     * Registered with AppOpenAdManager only from onAdLoadFailed, after the interstitial fails;
     * finishSplash and onDestroy remove it.
     */
    InterstitialListener appOpenAdListener = new SimpleAdListener() {
        @Override
        public void onAdLoadFailed() {
            super.onAdLoadFailed();

            // A failed open-ad load ends the wait: the next tick past the minimum duration sees
            // adFinished and closes the splash, and the next screens are told that no open ad was
            // loaded.
            adFinished = true;
            appOpenAdLoaded = false;
        }

        @Override
        public void onAdDismissed() {
            super.onAdDismissed();

            if (AppSettings.isFirstLaunch(SplashActivity.this)) {
                EventTracker.logEvent("FirstLaunch_Splash_OpenAdClosed");
            }

            // Sets a 20000 ms cooldown on LowInterstitialAdManager when the open ad closes.
            LowInterstitialAdManager.getInstance().setCooldown(20_000L);
            // The timer was disposed before the ad was shown, so this dismissal is what moves the
            // splash on.
            adFinished = true;
            finishSplash();
        }

        @Override
        public void onAdShowed() {
            super.onAdShowed();

            if (AppSettings.isFirstLaunch(SplashActivity.this)) {
                EventTracker.logEvent("FirstLaunch_Splash_OpenAdShowed");
            }
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();

            // A click also ends the splash directly, since the timer no longer polls while the ad
            // is up.
            adFinished = true;
            finishSplash();
        }

        @Override
        public void onAdFailedToShow() {
            super.onAdFailedToShow();

            // No dismissal will come, and the timeout timer was stopped before the show.
            adFinished = true;
            finishSplash();
        }

        @Override
        public void onInterstitialAdLoaded() {
            super.onInterstitialAdLoaded();

            appOpenAdLoaded = true;

            // Stopping the timer keeps both a tick and its completion from closing the splash
            // underneath the showing ad; from here only the ad callbacks call finishSplash.
            if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
                timeoutTimer.dispose();
            }
            AppOpenAdManager.getInstance().showAd(SplashActivity.this, "Splash");
        }
    };

    /**
     * Ends the wait by animating the bar from its current value to full, calling openNextScreen
     * only when that short animation ends. It can be reached more than once (ticks, timer
     * completion, ad callbacks, the delayed post); each call replaces the running animator, so
     * only the newest one can navigate. With no animator, as after onDestroy nulled it, it just
     * finishes.
     */
    private void finishSplash() {
        if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
            timeoutTimer.dispose();
        }

        // Removing both listeners stops late ad callbacks from reaching this activity and calling
        // finishSplash again.
        AppOpenAdManager.getInstance().removeListener(appOpenAdListener);
        BidInterstitialManager.getInstance().removeListener(this);
        if (binding != null && progressAnimator != null) {
            // The cast works because both animators are built with ofInt.
            int currentValue = (int) progressAnimator.getAnimatedValue();
            // Listeners are dropped before cancel because ValueAnimator.cancel also delivers
            // onAnimationEnd, which on an earlier top-up animator would call openNextScreen a
            // second time.
            progressAnimator.removeAllListeners();
            progressAnimator.removeAllUpdateListeners();
            progressAnimator.cancel();

            progressAnimator = ValueAnimator.ofInt(currentValue, maxProgress);
            progressAnimator.addUpdateListener(animation -> {
                onAnimationProgress(animation);
            });

            // Shorter the further the bar has come: at 600 the top-up lasts 500 - 60 = 440 ms, at
            // 0 it lasts 500 ms.
            progressAnimator.setDuration(500 - currentValue / 10);
            progressAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    openNextScreen();
                }
            });
            progressAnimator.start();
        } else {
            finish();
        }
    }

    /**
     * NEW_TASK plus CLEAR_TASK clear the existing task, so the splash starts as the root of a
     * fresh one; the push factories below use the same flags.
     */
    public static Intent createIntent(Context context, String from, String actionType) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_ACTION_FROM, from);
        intent.putExtra(EXTRA_ACTION_TYPE, actionType);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * Any of the seven push or notification sources gives "Notice"; anything else, including a
     * missing extra, gives "Desk".
     */
    private String getAppOpenEntrance() {
        String from = getIntent().getStringExtra(EXTRA_ACTION_FROM);
        String entrance = "Desk";
        if ("weather_push".equals(from)
                || "credits_push".equals(from)
                || "notification_bar".equals(from)
                || "insights_push".equals(from)
                || "local_push".equals(from)
                || "report_push".equals(from)
                || "alarm_push".equals(from)
        ) {
            entrance = "Notice";
        }
        return entrance;
    }

    /**
     * "credits_push" only changes the analytics entrance; openNextScreen has no extra route for
     * it.
     */
    public static Intent createCreditsPushIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_ACTION_FROM, "credits_push");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    /**
     * openNextScreen delivers this id to InfoDetailActivity, launched on top of the main screen.
     */
    public static Intent createInsightsPushIntent(Context context, int infoId) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_ACTION_FROM, "insights_push");
        intent.putExtra(EXTRA_INSIGHTS_ID, infoId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }
    /**
     * For this source, openNextScreen also opens HomeActivity, passing the string extra
     * LIB_WEATHER_KEY_ACTION_FROM read from the launching intent.
     */
    public static Intent createWeatherPushIntent(Context context) {
        Intent intent = new Intent(context, SplashActivity.class);
        intent.putExtra(EXTRA_ACTION_FROM, "weather_push");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        return intent;
    }

    @Override
    public void onBackPressed() {
        // Disable back press while splash is loading
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, false);
        // An exception anywhere in this block is only printed, and the remaining steps in it are
        // skipped; updateHomeLayout still runs because it sits outside the try.
        try {
            RemoteConfigManager.getInstance().fetchConfig();

            // When ads initialize on launch and consent does not yet allow ads, startLoading is
            // deferred until a ConsentEvent arrives on RxBus; in every other case it starts at
            // once.
            if (AdConfig.isInitOnLaunch()) {
                if (!ConsentManager.getInstance().canShowAds(SplashActivity.this)) {
                    if (AppSettings.isFirstLaunch(this)) {
                        EventTracker.logEvent("FirstLaunch_Splash_RequestUmp");
                    }

                    consentDisposable = RxBus.getDefault().observe(ConsentEvent.class)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::onConsentResult);
                    ConsentManager.getInstance().requestConsentInfo(SplashActivity.this);
                } else {
                    startLoading();
                }
            } else {
                startLoading();
            }

            if (AppSettings.isFirstLaunch(this)) {
                EventTracker.logEvent("FirstLaunch_Splash_Enter");
                // The activity is set before getInstance(...).preloadAd, so the native ad for the
                // language screen, which first launch always opens next, is loaded during the
                // splash.
                NativeAdManager.setActivity(this);
                NativeAdManager.getInstance(getString(R.string.slot_native_wall_language), "ca-app-pub-0000000000000000/0000000000").preloadAd();
            }

            if (!AppSettings.isPremium(this)) {
                // Non-premium users get a high native ad requested during the splash.
                NativeAdManagerMulti.getInstance().setActivity(this);
                NativeAdManagerMulti.getInstance().requestHighNativeAd();
            }
            initLaunchStats();

            ReminderScheduler.scheduleAll();
        } catch (Exception e) {
            e.printStackTrace();
        }

        updateHomeLayout();
    }

    private void initLaunchStats() {
        // Increase launch times
        if (AppSettings.LaunchStats.getLaunchTimes(this) == 0 && AppSettings.LaunchStats.getFirstLaunchTime(this) == 0) {
            // Written only when both the launch count and first-launch time are still 0, so it is
            // saved once; the count is then incremented before trackAppOpen reads it.
            AppSettings.LaunchStats.saveFirstLaunch(this);
        }
        AppSettings.LaunchStats.incrementLaunchTimes(this);

        // Get install referrer
        if (AppSettings.LaunchStats.isDueAfterHours(this, 72)) {
            fetchInstallReferrer();
        }

        // Track app open
        trackAppOpen();
    }

    /**
     * Connects to the Play Install Referrer service asynchronously. On an OK response it reads the
     * referrer string and sends it to EventTracker.logInstallSource; any other response code is
     * ignored. The client is kept in a field so onDestroy can end the connection.
     */
    private void fetchInstallReferrer() {
        try {
            referrerClient = InstallReferrerClient.newBuilder(SplashActivity.this).build();

            referrerClient.startConnection(new InstallReferrerStateListener() {
                @Override
                public void onInstallReferrerSetupFinished(int responseCode) {
                    if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                        ReferrerDetails referrerDetails = null;
                        try {
                            referrerDetails = referrerClient.getInstallReferrer();
                            final String source = referrerDetails.getInstallReferrer();
                            AdLogger.log(TAG, "install from = " + source);
                            EventTracker.logInstallSource(source);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onInstallReferrerServiceDisconnected() {
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the progress bar and hides both record panels. On first launch it stops there;
     * otherwise loadLastRecord may reveal the last-record panel later.
     */
    private void updateHomeLayout() {
        if (AppSettings.isFirstLaunch(this)) {
            binding.layoutPlaceholder.setVisibility(View.INVISIBLE);
            binding.layoutLastRecord.setVisibility(View.INVISIBLE);
            binding.progressBar.setVisibility(View.VISIBLE);
            return;
        }

        binding.layoutPlaceholder.setVisibility(View.INVISIBLE);
        binding.layoutLastRecord.setVisibility(View.INVISIBLE);
        binding.progressBar.setVisibility(View.VISIBLE);
        loadLastRecord();
    }

    private void loadLastRecord() {
        // The model comes from the activity-scoped provider, and each observer is tied to this
        // activity's lifecycle. Each observer is attached before its load call.
        HistoryViewModel historyViewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        int recordType = AppSettings.RecordTypeSettings.getMainFunctionId(this);
        // Main function id 0 is blood pressure, 1 blood sugar, 2 heart rate and 3 BMI. Any other
        // value loads nothing, and the last-record panel stays hidden.
        switch (recordType) {
            case 0:
                historyViewModel.getBpRecords().observe(this, bpRecords -> bindBpRecord(bpRecords));
                historyViewModel.loadBpRecords();
                break;
            case 1:
                historyViewModel.getBsRecords().observe(this, bsRecords -> bindBsRecord(bsRecords));
                historyViewModel.loadBsRecords();
                break;
            case 2:
                historyViewModel.getHrRecords().observe(this, hrRecords -> bindHrRecord(hrRecords));
                historyViewModel.loadHrRecords();
                break;
            case 3:
                historyViewModel.getBmiRecords().observe(this, bmiRecords -> bindBmiRecord(bmiRecords));
                historyViewModel.loadBmiRecords();
                break;
        }
    }

    /**
     * Fills the last-record panel from element 0 of the list; an empty list returns before
     * anything changes. The container is cleared first, so a repeated delivery replaces the row
     * instead of adding another.
     */
    private void bindBpRecord(List<BpRecordModel> bpRecords) {
        if (bpRecords.isEmpty()) {
            return;
        }

        binding.layoutPlaceholder.setVisibility(View.INVISIBLE);
        binding.layoutLastRecord.setVisibility(View.VISIBLE);
        binding.tvLastRecordTitle.setText(R.string.last_measure_bp);
        binding.lastRecordContainer.removeAllViews();
        ItemHistoryBpBinding bpBinding = ItemHistoryBpBinding.inflate(getLayoutInflater(), binding.lastRecordContainer, true);

        bpBinding.layoutItem.setBackground(null);
        // The reused history row is shown without background or action button.
        bpBinding.actionView.setVisibility(View.INVISIBLE);

        BpRecordModel bpRecordModel = bpRecords.get(0);
        bpBinding.tvSystolic.setText(String.valueOf(bpRecordModel.getSystolic()));
        bpBinding.tvDiastolic.setText(String.valueOf(bpRecordModel.getDiastolic()));
        bpBinding.tvPulse.setText(String.format(Locale.getDefault(), "Pulse: %d BPM", bpRecordModel.getPulse()));
        // Level codes 0 to 5 pick icon and label; any other code leaves the layout defaults.
        int bpLevel = BloodSugarStateUtils.getBpLevel(bpRecordModel.getSystolic(), bpRecordModel.getDiastolic());
        switch (bpLevel) {
            case 0:
                bpBinding.ivLevel.setImageResource(R.drawable.ic_level_bp_0);
                bpBinding.tvLevel.setText(R.string.bp_level_hypotension);
                break;
            case 1:
                bpBinding.ivLevel.setImageResource(R.drawable.ic_level_bp_1);
                bpBinding.tvLevel.setText(R.string.bp_level_normal);
                break;
            case 2:
                bpBinding.ivLevel.setImageResource(R.drawable.ic_level_bp_2);
                bpBinding.tvLevel.setText(R.string.bp_level_elevated);
                break;
            case 3:
                bpBinding.ivLevel.setImageResource(R.drawable.ic_level_bp_3);
                bpBinding.tvLevel.setText(R.string.bp_level_hypertension_stage1);
                break;
            case 4:
                bpBinding.ivLevel.setImageResource(R.drawable.ic_level_bp_4);
                bpBinding.tvLevel.setText(R.string.bp_level_hypertension_stage2);
                break;
            case 5:
                bpBinding.ivLevel.setImageResource(R.drawable.ic_level_bp_5);
                bpBinding.tvLevel.setText(R.string.bp_level_hypertensive);
                break;
        }

        bpBinding.layoutNotes.removeAllViews();
        // The tag string is split on commas into one small note chip per piece, so "rest,morning"
        // gives two chips. A null or empty tag shows the empty-note view instead.
        if (!TextUtils.isEmpty(bpRecordModel.getUserTag())) {
            for (String note : bpRecordModel.getUserTag().split(",")) {
                ViewNoteItemSmallBinding noteBinding = ViewNoteItemSmallBinding.inflate(getLayoutInflater(), bpBinding.layoutNotes, true);
                noteBinding.tvNote.setBackgroundResource(R.drawable.bg_white_round12);
                noteBinding.tvNote.setText(note);
            }
        } else {
            ViewNoteEmptyBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), bpBinding.layoutNotes, true);
        }
        // Formatted as year-month-day hour:minute; field 1 gets 1 added, treating it as a
        // zero-based month.
        int[] dateFields = DateUtils.getDateFields(bpRecordModel.getDataChangesTime());
        bpBinding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", dateFields[0], dateFields[1] + 1, dateFields[2], dateFields[3], dateFields[4]));
    }

    /**
     * Same panel flow as bindBpRecord, for blood sugar. The stored value is shown as is in mg/dL
     * when the unit setting is 0 and divided by 18 otherwise, so 126 is shown as 7.0 mmol/L.
     */
    private void bindBsRecord(List<BsRecordModel> bsRecords) {
        if (bsRecords.isEmpty()) {
            return;
        }

        binding.layoutPlaceholder.setVisibility(View.INVISIBLE);
        binding.layoutLastRecord.setVisibility(View.VISIBLE);
        binding.tvLastRecordTitle.setText(R.string.last_measure_bs);
        binding.lastRecordContainer.removeAllViews();
        ItemHistoryBsBinding bsBinding = ItemHistoryBsBinding.inflate(getLayoutInflater(), binding.lastRecordContainer, true);

        bsBinding.layoutItem.setBackground(null);
        bsBinding.ivState.setBackgroundResource(R.drawable.bg_white_round12);
        bsBinding.actionView.setVisibility(View.INVISIBLE);

        BsRecordModel bsRecordModel = bsRecords.get(0);
        if (AppSettings.getBsUnit(this) == 0) {
            bsBinding.tvValue.setText(String.format(Locale.getDefault(), "%.1f", bsRecordModel.getBloodSugar()));
            bsBinding.tvUnit.setText(R.string.mg_dl);
            // The placeholder's digit pattern matches the unit: three integer digits for mg/dL and
            // two for mmol/L.
            bsBinding.tvValuePlaceholder.setText("000.0");
        } else {
            bsBinding.tvValue.setText(String.format(Locale.getDefault(), "%.1f", bsRecordModel.getBloodSugar() / 18.0f));
            bsBinding.tvUnit.setText(R.string.m_mol_l);
            bsBinding.tvValuePlaceholder.setText("00.0");
        }

        // The level is computed from the stored value and the measurement state, whatever unit is
        // displayed.
        int bsLevel = BloodSugarStateUtils.getBsLevel(this, bsRecordModel.getBloodSugar(), bsRecordModel.getState());
        switch (bsLevel) {
            case 0:
                bsBinding.ivLevel.setImageResource(R.drawable.ic_level_bs_0);
                bsBinding.tvLevel.setText(R.string.bs_level_low);
                break;
            case 1:
                bsBinding.ivLevel.setImageResource(R.drawable.ic_level_bs_1);
                bsBinding.tvLevel.setText(R.string.bs_level_normal);
                break;
            case 2:
                bsBinding.ivLevel.setImageResource(R.drawable.ic_level_bs_2);
                bsBinding.tvLevel.setText(R.string.bs_level_pre_diabetes);
                break;
            case 3:
                bsBinding.ivLevel.setImageResource(R.drawable.ic_level_bs_3);
                bsBinding.tvLevel.setText(R.string.bs_level_diabetes);
                break;
        }

        // The pair holds the state's drawable resource as first and its label as second.
        Pair<Integer, String> bsStateDisplay = BloodSugarStateUtils.getBsStateDisplay(this, bsRecordModel.getState());
        bsBinding.ivState.setImageResource(bsStateDisplay.first);
        bsBinding.tvState.setText(bsStateDisplay.second);

        int[] dateFields = DateUtils.getDateFields(bsRecordModel.getDataChangesTime());
        bsBinding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", dateFields[0], dateFields[1] + 1, dateFields[2], dateFields[3], dateFields[4]));
    }

    /**
     * Same panel flow for heart rate; level codes 0 to 2 pick icon and label, and other codes
     * leave the defaults.
     */
    private void bindHrRecord(List<HrRecordModel> hrRecords) {
        if (hrRecords.isEmpty()) {
            return;
        }

        binding.layoutPlaceholder.setVisibility(View.INVISIBLE);
        binding.layoutLastRecord.setVisibility(View.VISIBLE);
        binding.tvLastRecordTitle.setText(R.string.last_measure_hr);
        binding.lastRecordContainer.removeAllViews();
        ItemHistoryHrBinding hrBinding = ItemHistoryHrBinding.inflate(getLayoutInflater(), binding.lastRecordContainer, true);

        hrBinding.layoutItem.setBackground(null);
        hrBinding.actionView.setVisibility(View.INVISIBLE);

        HrRecordModel hrRecordModel = hrRecords.get(0);
        hrBinding.tvBpm.setText(String.valueOf(hrRecordModel.getBpm()));
        int hrLevel = BloodSugarStateUtils.getHrLevel(hrRecordModel.getBpm());
        switch (hrLevel) {
            case 0:
                hrBinding.ivLevel.setImageResource(R.drawable.ic_level_hr_0);
                hrBinding.tvLevel.setText(R.string.hr_level_slow);
                break;
            case 1:
                hrBinding.ivLevel.setImageResource(R.drawable.ic_level_hr_1);
                hrBinding.tvLevel.setText(R.string.hr_level_normal);
                break;
            case 2:
                hrBinding.ivLevel.setImageResource(R.drawable.ic_level_hr_2);
                hrBinding.tvLevel.setText(R.string.hr_level_fast);
                break;
        }

        hrBinding.layoutNotes.removeAllViews();
        if (!TextUtils.isEmpty(hrRecordModel.getUserTag())) {
            for (String note : hrRecordModel.getUserTag().split(",")) {
                ViewNoteItemSmallBinding noteBinding = ViewNoteItemSmallBinding.inflate(getLayoutInflater(), hrBinding.layoutNotes, true);
                noteBinding.tvNote.setBackgroundResource(R.drawable.bg_white_round12);
                noteBinding.tvNote.setText(note);
            }
        } else {
            ViewNoteEmptyBinding.inflate(LayoutInflater.from(binding.getRoot().getContext()), hrBinding.layoutNotes, true);
        }
        int[] dateFields = DateUtils.getDateFields(hrRecordModel.getDataChangesTime());
        hrBinding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", dateFields[0], dateFields[1] + 1, dateFields[2], dateFields[3], dateFields[4]));
    }

    /**
     * Same panel flow for BMI. Unit setting 0 shows the stored weight and height directly as kg
     * and cm; otherwise they pass through kgToLb and cmToFeet.
     */
    private void bindBmiRecord(List<BmiRecordModel> bmiRecords) {
        if (bmiRecords.isEmpty()) {
            return;
        }

        binding.layoutPlaceholder.setVisibility(View.INVISIBLE);
        binding.layoutLastRecord.setVisibility(View.VISIBLE);
        binding.tvLastRecordTitle.setText(R.string.last_measure_bmi);
        binding.lastRecordContainer.removeAllViews();
        ItemHistoryBmiBinding bmiBinding = ItemHistoryBmiBinding.inflate(getLayoutInflater(), binding.lastRecordContainer, true);

        bmiBinding.layoutItem.setBackground(null);
        bmiBinding.actionView.setVisibility(View.INVISIBLE);

        BmiRecordModel recordModel = bmiRecords.get(0);
        if (AppSettings.getWeightUnit(this) == 0) {
            bmiBinding.tvWeight.setText(String.format(Locale.getDefault(), "%.1f", recordModel.getWeight()));
            bmiBinding.tvWeightUnit.setText("Kg");
        } else {
            bmiBinding.tvWeight.setText(String.format(Locale.getDefault(), "%.1f", UnitConverter.kgToLb(recordModel.getWeight())));
            bmiBinding.tvWeightUnit.setText("Lbs");
        }

        if (AppSettings.getHeightUnit(this) == 0) {
            bmiBinding.tvHeight.setText(String.format(Locale.getDefault(), "Height: %.1fcm", recordModel.getHeight()));
        } else {
            bmiBinding.tvHeight.setText(String.format(Locale.getDefault(), "Height: %.1fft", UnitConverter.cmToFeet(recordModel.getHeight())));
        }

        // Level codes 0 to 7 pick icon and label; other codes leave the layout defaults.
        int bmiLevel = BloodSugarStateUtils.getBmiLevel(recordModel.getBmi());
        switch (bmiLevel) {
            case 0:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_0);
                bmiBinding.tvLevel.setText(R.string.bmi_level_very_severely_underweight);
                break;
            case 1:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_1);
                bmiBinding.tvLevel.setText(R.string.bmi_level_severely_underweight);
                break;
            case 2:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_2);
                bmiBinding.tvLevel.setText(R.string.bmi_level_underweight);
                break;
            case 3:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_3);
                bmiBinding.tvLevel.setText(R.string.bmi_level_normal);
                break;
            case 4:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_4);
                bmiBinding.tvLevel.setText(R.string.bmi_level_overweight);
                break;
            case 5:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_5);
                bmiBinding.tvLevel.setText(R.string.bmi_level_obese_class1);
                break;
            case 6:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_6);
                bmiBinding.tvLevel.setText(R.string.bmi_level_obese_class2);
                break;
            case 7:
                bmiBinding.ivLevel.setImageResource(R.drawable.ic_level_bmi_7);
                bmiBinding.tvLevel.setText(R.string.bmi_level_obese_class3);
                break;
        }

        bmiBinding.layoutNotes.removeAllViews();
        // The BMI value chip always comes first, followed by one chip per comma-separated tag;
        // unlike the other types, an empty tag shows no empty-note view.
        ViewNoteItemSmallBinding bmiNoteBinding = ViewNoteItemSmallBinding.inflate(getLayoutInflater(), bmiBinding.layoutNotes, true);
        bmiNoteBinding.tvNote.setBackgroundResource(R.drawable.bg_white_round12);
        bmiNoteBinding.tvNote.setText(String.format(Locale.getDefault(), "BMI: %.1f", recordModel.getBmi()));
        if (!TextUtils.isEmpty(recordModel.getUserTag())) {
            for (String note : recordModel.getUserTag().split(",")) {
                ViewNoteItemSmallBinding noteBinding = ViewNoteItemSmallBinding.inflate(getLayoutInflater(), bmiBinding.layoutNotes, true);
                noteBinding.tvNote.setBackgroundResource(R.drawable.bg_white_round12);
                noteBinding.tvNote.setText(note);
            }
        }

        int[] dateFields = DateUtils.getDateFields(recordModel.getDataChangesTime());
        bmiBinding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", dateFields[0], dateFields[1] + 1, dateFields[2], dateFields[3], dateFields[4]));
    }

    /**
     * Drives the bar during the finishSplash top-up. It reads the value from the progressAnimator
     * field rather than the callback argument, and the null checks skip updates once onDestroy has
     * cleared the field.
     */
    private void onAnimationProgress(ValueAnimator animation) {
        if (binding != null && progressAnimator != null) {
            int value = (int) progressAnimator.getAnimatedValue();
            binding.progressBar.setProgress(value);
        }
    }

    /**
     * Loading starts on the first ConsentEvent whatever it contains. The subscription is then
     * disposed, so a later event cannot start a second loading pass.
     */
    private void onConsentResult(ConsentEvent consentEvent) throws Exception {
        if (AppSettings.isFirstLaunch(this)) {
            EventTracker.logEvent("FirstLaunch_Splash_UmpFinish");
        }

        startLoading();
        if (consentDisposable != null && !consentDisposable.isDisposed()) {
            consentDisposable.dispose();
        }
    }

    /**
     * Same update as onAnimationProgress, for the initial animator from 0 to full.
     */
    private void onLoadProgress(ValueAnimator animation) {
        if (binding != null && progressAnimator != null) {
            int value = (int) progressAnimator.getAnimatedValue();
            binding.progressBar.setProgress(value);
        }
    }

    /**
     * The bar creeps to full over adTimeoutMillis, so it reads full at about the moment the
     * timeout ends. Premium users, or an interstitial already available, skip any request:
     * finishSplash runs after splashDurationMillis, and requestStartTime stays -1.
     */
    private void startLoading() {
        binding.progressBar.setMax(maxProgress);
        binding.progressBar.setEnabled(false);

        progressAnimator = ValueAnimator.ofInt(0, maxProgress);
        progressAnimator.setDuration(adTimeoutMillis);
        progressAnimator.addUpdateListener(animation -> {
            onLoadProgress(animation);
        });
        progressAnimator.start();

        if (AppSettings.isPremium(this)
                || BidInterstitialManager.getInstance().isAdAvailable()
        ) {
            ThreadUtils.postDelayed(() -> finishSplash(), splashDurationMillis);

        } else {
            // The listener is registered before the request, so the result reaches
            // onInterstitialAdLoaded or onAdLoadFailed.
            BidInterstitialManager.getInstance().addListener(this);
            BidInterstitialManager.getInstance().requestAd();

            // Marks that a request was made; openNextScreen uses it together with loadFinishTime
            // to tell "NoResult" from an actual load result.
            requestStartTime = System.currentTimeMillis();
            // Emits 0 to 29 every 500 ms starting immediately (15000 / 500 = 30 ticks), so the
            // last tick comes at 14.5 s; completion then calls finishSplash as the timeout even if
            // no ad result arrived.
            timeoutTimer = Observable.intervalRange(0, adTimeoutMillis / 500, 0, 500, TimeUnit.MILLISECONDS)
                    .compose(RxSchedulers.applySchedulers())
                    .doOnComplete(() -> finishSplash())
                    .subscribe(this::onIntervalTick);
        }
    }

    /**
     * -1 means not set, both here and in loadFinishTime; only the first load result after a
     * request overwrites loadFinishTime.
     */
    private long requestStartTime = -1;
    private long loadFinishTime = -1;

    /**
     * Ticks 0 to 3, the first 2 seconds, are ignored to hold the splash for splashDurationMillis.
     * From tick 4 on, the first tick that sees adFinished closes the splash, so an interstitial
     * loaded at 0.8 s leads to finishSplash at the 2.0 s tick.
     */
    private void onIntervalTick(Long value) throws Exception {
        if (value < splashDurationMillis / 500) {
            return;
        }

        if (adFinished) {
            // ad finished, try open next screen
            finishSplash();
        }
    }

    /**
     * Logs the splash result. No request gives "HasAd", and a request with no result gives
     * "NoResult". Otherwise the result is logged together with the load time rounded up to whole
     * seconds and capped at "30_": a success after 3200 ms logs "suc_4", a failure after 31 s logs
     * "failed_30_".
     */
    private void openNextScreen() {

        if (requestStartTime == -1) {
            EventTracker.logEventWithParam("SplashInters", "request_result", "HasAd");
        } else {
            if (loadFinishTime == -1) {
                EventTracker.logEventWithParam("SplashInters", "request_result", "NoResult");
            } else {
                EventTracker.logEventWithParam("SplashInters", "request_result", adLoaded ? "AdLoaded" : "AdFailed");
                final int seconds = (int) Math.ceil((loadFinishTime - requestStartTime) / 1000F);
                EventTracker.logEventWithParam("SplashInters", "load_time",
                        (adLoaded ? "suc_" : "failed_") + (seconds > 30 ? "30_" : String.valueOf(seconds)));
            }
        }

        String from = getIntent().getStringExtra(EXTRA_ACTION_FROM);
        String actionType = getIntent().getStringExtra(EXTRA_ACTION_TYPE);
        int id = getIntent().getIntExtra(EXTRA_INSIGHTS_ID, 0);

        // First launch routes only to the language screen. Otherwise MainActivity opens first with
        // the negation of appOpenAdLoaded, and an insights or weather push also opens its detail
        // screen on top.
        if (AppSettings.isFirstLaunch(this)) {
            LanguageSettingActivity.launchFromSplash(this);

        } else {
            MainActivity.launchWithActionAndAd(this, from, actionType, !appOpenAdLoaded);
            if ("insights_push".equals(from)) {
                InfoDetailActivity.startFromPush(SplashActivity.this,
                        InfoHelper.getInfoById(id),
                        !appOpenAdLoaded);
            } else if ("weather_push".equals(from)) {
                HomeActivity.launch(this,getIntent().getStringExtra("LIB_WEATHER_KEY_ACTION_FROM"));
            }
        }
        finish();

        adFinished = false;
    }

    /**
     * Releases everything that could call back into this activity after it is gone: timer, consent
     * subscription, animator, ad listeners, Lottie animation and referrer connection. Nulling the
     * animator makes a late finishSplash just call finish; failures here are only printed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
                timeoutTimer.dispose();
            }

            if (consentDisposable != null && !consentDisposable.isDisposed()) {
                consentDisposable.dispose();
            }
            if (progressAnimator != null) {
                progressAnimator.removeAllListeners();
                progressAnimator.removeAllUpdateListeners();
                progressAnimator.cancel();
                progressAnimator = null;
            }

            AppOpenAdManager.getInstance().removeListener(appOpenAdListener);
            BidInterstitialManager.getInstance().removeListener(this);

            if (binding != null && binding.lottieView.isAnimating()) {
                binding.lottieView.cancelAnimation();
            }

            if (referrerClient != null) {
                referrerClient.endConnection();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records the failure time only for the first result of a request, then falls back to an
     * app-open ad. A cached open ad is shown at once with the timer stopped, so the splash then
     * closes through appOpenAdListener's dismiss, click or show-failure callbacks. Otherwise a new
     * open ad is requested and the timer keeps running as the timeout.
     */
    @Override
    public void onAdLoadFailed() {
        if (requestStartTime != -1 && loadFinishTime == -1) {
            adLoaded = false;
            loadFinishTime = System.currentTimeMillis();
        }

        AppOpenAdManager.getInstance().addListener(appOpenAdListener);
        if (AppOpenAdManager.getInstance().isAdAvailable()) {
            // there's a cached open ad, show cached open ad
            adFinished = true;
            appOpenAdLoaded = true;

            if (timeoutTimer != null && !timeoutTimer.isDisposed()) {
                timeoutTimer.dispose();
            }

            EventTracker.logEvent("splashCacheAppOpenAd");
            AppOpenAdManager.getInstance().showAd(SplashActivity.this, "Splash");

        } else {
            // request app open ad
            EventTracker.logEvent("splashRequestAppOpenAd");
            AppOpenAdManager.getInstance().requestAd();
        }
    }

    /**
     * Marks success and adFinished only for the first result after a request; the next tick at or
     * past the minimum duration then closes the splash. Nothing is shown from here.
     */
    @Override
    public void onInterstitialAdLoaded() {
        if (requestStartTime != -1 && loadFinishTime == -1) {
            adLoaded = true;
            loadFinishTime = System.currentTimeMillis();
            adFinished = true;
        }
    }

    /**
     * The remaining interstitial callbacks do nothing; closing after an ad is shown is handled by
     * appOpenAdListener.
     */
    @Override
    public void onAdDismissed() {
    }

    @Override
    public void onAdShowed() {
    }

    @Override
    public void onAdClicked() {
    }

    /**
     * Sends one "AppOpen" event, all values as strings: entrance, current launch count, formatted
     * local time and premium status.
     */
    private void trackAppOpen() {
        Map<String, String> map = new HashMap<>();
        map.put("Entrance", getAppOpenEntrance());
        map.put("Times", String.valueOf(AppSettings.LaunchStats.getLaunchTimes(this)));
        map.put("LocalTime", DateUtils.formatDate(System.currentTimeMillis(), DateUtils.FORMAT_FULL_DATETIME));
        map.put("RemoveAds", AppSettings.isPremium(this) ? "true" : "false");
        EventTracker.logEventWithParams("AppOpen", map);
    }

    /**
     * Plays frames 0 to 60 of the heart animation once. A listener then removes itself and loops
     * frames 61 to 90 indefinitely. A call while the view is already animating does nothing.
     */
    private void playHeartAnimation() {
        if (!binding.lottieView.isAnimating()) {
            binding.lottieView.setAnimation(R.raw.lottie_heart_rate);
            binding.lottieView.setCacheComposition(true);
            binding.lottieView.setMinAndMaxFrame(0, 60);
            binding.lottieView.setRepeatCount(0);
            binding.lottieView.addAnimatorListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    binding.lottieView.removeAnimatorListener(this);

                    binding.lottieView.setMinAndMaxFrame(61, 90);
                    binding.lottieView.setRepeatCount(ValueAnimator.INFINITE);
                    binding.lottieView.setRepeatMode(ValueAnimator.RESTART);
                    binding.lottieView.resumeAnimation();
                }
            });
            binding.lottieView.playAnimation();
        }
    }
}
