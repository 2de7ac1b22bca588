/*
 * Shows the saved result of one pulse and stress measurement and decides which ads must run before
 * the full advice is unlocked. onCreate reads the record from the launch intent, and initViews
 * fills the date, pulse, stress and recommendation views, derives healthLevel from the pulse level
 * and then calls loadAds. loadAds tries the ad sources in a fixed order; the rewarded-interstitial
 * path runs a countdown whose last tick shows the ad, and its reward callback reveals the full
 * advice. The shared showRateDialog flag keeps the rate dialog hidden while a rewarded
 * interstitial is pending. releaseAds detaches every listener from the singleton ad managers when
 * the screen closes.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.welvavik.pressure.bp.beans.HealthLevelModel;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.databinding.ActivityMeasureResultBinding;
import com.welvavik.pressure.bp.databinding.ItemInsightsRecommendBinding;
import com.welvavik.pressure.bp.databinding.ItemResultAdviceBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.AdLoadingDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.info.InfoDetailActivity;
import com.welvavik.pressure.bp.ui.info.InfoHelper;
import com.welvavik.pressure.bp.ui.setting.FiveRateTipDialogFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.manager.LowInterstitialAdManager;
import com.vellaria.ad.manager.RewardAdManager;
import com.vellaria.ad.manager.RewardCallback;
import com.vellaria.ad.manager.RewardedInterstitialAdManager;
import com.vellaria.ad.manager.SimpleAdListener;
import com.vellaria.ad.util.AdLogger;

import schedulers.RxSchedulers;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MeasureResultActivity extends BaseActivity {

    /**
     * Intent extra carrying the Parcelable record; onCreate finishes the activity when it is
     * missing.
     */
    public static final String KEY_RECORD_MODEL = "KEY_RECORD_MODEL";

    /**
     * Intent extra that selects which of the two bottom buttons is shown and the event label
     * suffix ("FromAdd" or "FromHistory").
     */
    public static final String KEY_IS_FROM_ADD = "KEY_IS_FROM_ADD";

    private ActivityMeasureResultBinding binding;

    private HrvRecordModel recordModel;

    /**
     * Derived from the pulse level in initViews and read by both advice builders, so those
     * builders must run only after initViews has set it.
     */
    private HealthLevelModel healthLevel;

    /**
     * Holds the running countdown so that it can be disposed from hide, release or restart paths;
     * null when no countdown is active.
     */
    private Disposable countdownSubscription;

    private AdLoadingDialogFragment loadingDialog;

    private boolean isFromAdd = false;

    /**
     * While false, showRateTipIfNeeded marks the tip as shown instead of opening the dialog, so no
     * dialog competes with a pending rewarded interstitial.
     */
    boolean showRateDialog = true;

    /**
     * Registered with the rewarded-interstitial manager by loadAds, both for the already-available
     * case and the load-on-demand case.
     */
    private SimpleAdListener interstitialListener = new SimpleAdListener() {
        @Override
        public void onAdDismissed() {
            hideRewardInterstitial();
            // The ad is gone, so the rate dialog may appear again.
            showRateDialog = true;
            showRateTipIfNeeded();
        }

        @Override
        public void onAdFailedToShow() {
            hideRewardInterstitial();
        }

        @Override
        public void onInterstitialAdLoaded() {
            // Six ticks of one second each, so the label counts "5 s" down to "0 s" before the ad
            // is shown.
            startRewardCountdown(5 + 1);
            showRateDialog = false;
            showRateTipIfNeeded();
        }
    };

    /**
     * Called when the rewarded interstitial grants its reward, which unlocks the full advice.
     */
    private RewardCallback rewardCompleteListener = new RewardCallback() {
        @Override
        public void onReward() {
            showFullAdviceResult();
        }
    };

    /**
     * Only the reward event matters here; the other callbacks are intentionally empty.
     */
    RewardAdManager.RewardAdCallback rewardedAdListener = new RewardAdManager.RewardAdCallback() {
        @Override
        public void onAdShowed() {

        }

        @Override
        public void onAdFailedToShow(AdError adError) {

        }

        @Override
        public void onAdDismissed() {

        }

        @Override
        public void onUserEarnedReward(@NonNull RewardItem rewardItem) {
            showFullAdviceResult();
        }
    };

    /**
     * If no rewarded ad is ready, a loading dialog is shown and LoadListener calls this method
     * again once loading succeeds, which then takes the show branch.
     */
    private void showRewardedAd() {
        if (RewardAdManager.getInstance().isAdAvailable()) {
            RewardAdManager.getInstance().showAd(this, "MeasureResult", rewardedAdListener);
        } else {
            showLoadingDialog();
            RewardAdManager.getInstance().loadAd(new LoadListener());
        }
    }

    /**
     * Clears the load listener first so a late load result cannot restart the countdown after the
     * user has left this flow.
     */
    private void hideRewardInterstitial() {
        RewardedInterstitialAdManager.getInstance().setLoadListener(null);
        binding.v.setVisibility(View.GONE);
        binding.h.setVisibility(View.VISIBLE);
        cancelCountdown();
    }

    /**
     * Does nothing if the view binding is gone. Example: with rateCount 1 and not rated, the first
     * branch fails; the second shows the dialog only when the count is a multiple of 10, so 1
     * shows nothing while 0 or 10 would.
     */
    private void showRateTipIfNeeded() {
        if (binding == null) {
            return;
        }
        int rateCount = AppSettings.getRateCount(this);
        if (!AppSettings.RateState.isRated(this) && rateCount >= 2) {
            if(showRateDialog) {
                FiveRateTipDialogFragment.show(getSupportFragmentManager());
            } else {
                AppSettings.markRateTipShown(this);
            }
        } else if (!AppSettings.RateState.isRateDeclined(this) && !AppSettings.RateState.isRateLater(this)) {
            if (rateCount % 10 == 0) {
                if(showRateDialog) {
                    FiveRateTipDialogFragment.show(getSupportFragmentManager());
                } else {
                    AppSettings.markRateTipShown(this);
                }
            }
        }
    }

    /**
     * The managers are singletons, so this drops their references to this activity's listeners and
     * callbacks and stops any running countdown.
     */
    private void releaseAds() {
        RewardedInterstitialAdManager.getInstance().setLoadListener(null);
        RewardedInterstitialAdManager.getInstance().setRewardCallback(null);
        RewardAdManager.getInstance().setRewardCallback(null);
        RewardAdManager.getInstance().setLoadListener(null);
        cancelCountdown();
    }

    /**
     * Builds the collapsed form: the first advice with its description, then the second title with
     * an empty description. Both arrays must therefore hold at least two entries.
     */
    private void showShortAdvice() {
        binding.p.setVisibility(View.VISIBLE);
        // Rotation 90 marks the collapsed state; onAdviceToggleClicked reads it back to decide
        // which form to build next.
        binding.m.setRotation(90);
        String[] adviceTitles = getResources().getStringArray(healthLevel.getAdviceTitleArr());
        String[] adviceDesc = getResources().getStringArray(healthLevel.getAdviceDescArr());
        binding.b.removeAllViews();

        ItemResultAdviceBinding advice = ItemResultAdviceBinding.inflate(getLayoutInflater(), binding.b, true);
        advice.e.setText(adviceTitles[0]);
        advice.d.setText(adviceDesc[0]);

        advice = ItemResultAdviceBinding.inflate(getLayoutInflater(), binding.b, true);
        advice.e.setText(adviceTitles[1]);
        advice.d.setText("");
    }

    /**
     * Builds one row per title, pairing titles and descriptions by index. The last row is drawn in
     * red with its title replaced by the important-note string, and every other row is drawn in
     * blue.
     */
    private void showFullAdvice() {
        if (healthLevel == null) {
            return;
        }
        binding.p.setVisibility(View.INVISIBLE);
        // Rotation 270 marks the expanded state, so the next toggle collapses the advice.
        binding.m.setRotation(270);
        String[] adviceTitles = getResources().getStringArray(healthLevel.getAdviceTitleArr());
        String[] adviceDesc = getResources().getStringArray(healthLevel.getAdviceDescArr());
        binding.b.removeAllViews();

        for (int i = 0; i < adviceTitles.length; i++) {
            ItemResultAdviceBinding advice = ItemResultAdviceBinding.inflate(getLayoutInflater(), binding.b, true);
            advice.e.setText(adviceTitles[i]);
            advice.d.setText(adviceDesc[i]);
            if (i == adviceTitles.length - 1) {
                advice.b.setBackgroundResource(R.color.red_color);
                advice.e.setTextColor(getResources().getColor(R.color.red_color));
                advice.e.setText(R.string.advice_important_note);
            } else {
                advice.b.setBackgroundResource(R.color.blue_color);
                advice.e.setTextColor(getResources().getColor(R.color.blue_color));
            }
        }
    }

    /**
     * dismissAllowingStateLoss avoids the exception a normal dismiss throws after state is saved;
     * nulling the field makes repeated calls no-ops.
     */
    final void dismissLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = null;
        }
    }

    private void initViews() {

        // Supplies a check that is true only while the lifecycle is RESUMED.
        binding.C.setPredicate(this::isResumedState);
        binding.d.setOnClickListener(this::onCloseClicked);

        // A record opened right after adding it shows the Done button; one opened from history
        // shows the Delete button instead.
        binding.g.setVisibility(isFromAdd ? View.VISIBLE : View.GONE);
        binding.g.setOnClickListener(this::onDoneClicked);
        binding.f.setVisibility(isFromAdd ? View.GONE : View.VISIBLE);
        binding.f.setOnClickListener(this::onDeleteClicked);

        binding.h.setOnClickListener(this::onWatchRewardClicked);
        binding.i.setOnClickListener(this::onRewardCancelClicked);
        binding.e.setOnClickListener(this::onAdviceToggleClicked);

        // set date
        int[] date = DateUtils.getDateFields(recordModel.getDataChangesTime());
        // The month field is printed after adding one, so a stored 0 prints as "01".
        binding.P.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", date[0], date[1]+1,
                date[2], date[3], date[4]));

        //pulse
        int pulse = recordModel.getPulse();
        // The pair's first value is the level, which picks the text colour and the health level;
        // its second value is a colour resource for the bar and description.
        Pair<Integer, Integer> pulseLevel = BloodSugarStateUtils.getPulseLevel(pulse);
        int pulseBarColor = getResources().getColor(pulseLevel.second);
        if (pulseLevel.first == 1) {
            binding.J.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.J.setTextColor(getResources().getColor(R.color.color_bmi_level_4));
        }
        binding.J.setText(String.format(Locale.getDefault(), "%dbpm", pulse));
        binding.r.setBackgroundColor(pulseBarColor);
        binding.V.setText(String.format(Locale.getDefault(), "%d", pulse));
        binding.H.setTextColor(pulseBarColor);
        binding.H.setText(BloodSugarStateUtils.getPulseDesc(this, pulse));
        binding.Y.setBpm(pulse);
        // Hint strings contain HTML markup and are rendered through Html.fromHtml.
        binding.L.setText(Html.fromHtml(BloodSugarStateUtils.getPulseHint(this, pulse)));

        // Advice content depends only on the pulse level, not on stress.
        healthLevel = BloodSugarStateUtils.getHealthLevel(pulseLevel.first);

        //stress
        int stress = (int) recordModel.getStress();
        Pair<Integer, Integer> stressLevel = BloodSugarStateUtils.getStressLevel(stress);
        int stressBarColor = getResources().getColor(stressLevel.second);
        if (stressLevel.first == 0) {
            binding.N.setTextColor(getResources().getColor(R.color.white));
        } else {
            binding.N.setTextColor(getResources().getColor(R.color.color_bmi_level_4));
        }
        binding.N.setText(String.format(Locale.getDefault(), "%d%%", stress));
        binding.x.setBackgroundColor(stressBarColor);
        binding.W.setText(String.format(Locale.getDefault(), "%d", stress));
        binding.I.setTextColor(stressBarColor);
        binding.I.setText(BloodSugarStateUtils.getStressDesc(this, stress));
        binding.F.setText(Html.fromHtml(BloodSugarStateUtils.getStressHint(this, stress)));

        binding.l.setOnClickListener(this::onInsightToggleClicked);
        // LinkMovementMethod makes the links inside the formatted HTML string clickable.
        binding.E.setMovementMethod(LinkMovementMethod.getInstance());
        binding.E.setText(Html.fromHtml(getString(R.string.science_behind_desc2_sth,
                getString(R.string.science_behind_desc2_html_link_sth, getString(R.string.science_behind_desc2_studies_num)))));

        ArrayList<InfoCateModel> infoCateModels = InfoHelper.getCategories();
        // keep the first child, rebuild the recommended items after it
        View headerView = binding.s.getChildAt(0);

        // Clearing the container and re-adding the kept header means a repeated call does not
        // duplicate the recommended items.
        binding.s.removeAllViews();
        binding.s.addView(headerView);

        for (InfoCateModel model : infoCateModels) {
            ItemInsightsRecommendBinding recommend = ItemInsightsRecommendBinding.inflate(getLayoutInflater(), binding.s, true);
            recommend.b.setImageResource(model.getInfoCover());
            recommend.c.setText(model.getInfoTitle());
            recommend.getRoot().setOnClickListener(v -> onInsightClicked(model, v));
        }

        // Must come last, because the premium and ad branches call the advice builders, which need
        // healthLevel set above.
        loadAds();
    }

    private boolean isResumedState() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void onCloseClicked(View view) {
        releaseAds();
        finish();
    }

    private void onInsightClicked(InfoCateModel model, View view) {
        InfoDetailActivity.start(this, model);
    }

    private void onDoneClicked(View view) {
        releaseAds();
        finish();
    }

    /**
     * Runs on a background thread; any database error is printed and otherwise ignored.
     */
    private void deleteRecord() {
        try {
            BloodPressureRepository.getInstance().getHealthRecordDao().deleteHrvRecordByTime(recordModel.getRecordTime());
            BloodPressureRepository.getInstance().getHealthRecordDao().deleteHrvRecordByTime(recordModel.getRecordTime());
            AdLogger.logInfo("zzz the item deleted!!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only action 1 deletes. The activity finishes at once without waiting for the background
     * delete to complete.
     */
    private void onDeleteConfirmed(int action) {
        if (action == 1) {
            ThreadUtils.runInBackground(() -> deleteRecord());
            finish();
        }
    }

    private void onDeleteClicked(View view) {
        CommonDialogFragment.newInstance(R.string.tip, R.string.tip_item_delete, this::onDeleteConfirmed)
                .show(getSupportFragmentManager(), "");
    }

    private void onWatchRewardClicked(View view) {
        showRewardedAd();
    }

    /**
     * Cancelling stops the countdown before the ad is shown and lets the rate dialog appear again.
     */
    private void onRewardCancelClicked(View view) {
        hideRewardInterstitial();
        EventTracker.logEvent("MeasureResult_RewardIntersCancelClicked");
        showRateDialog = true;
        showRateTipIfNeeded();
    }

    /**
     * Ignored while the view in binding.A is visible; loadAds and showFullAdviceResult hide that
     * view once advice is allowed.
     */
    private void onAdviceToggleClicked(View view) {
        if (binding.A.getVisibility() == View.VISIBLE) {
            return;
        }

        if (binding.m.getRotation() == 90) {
            showFullAdvice();
        } else {
            showShortAdvice();
        }
    }

    private void onInsightToggleClicked(View view) {
        // A rotation below 180 (the collapsed 90) expands to 270; anything else collapses back to
        // 90.
        if (binding.l.getRotation() < 180) {
            binding.l.setRotation(270);
            binding.t.setVisibility(View.VISIBLE);
        } else {
            binding.l.setRotation(90);
            binding.t.setVisibility(View.GONE);
        }
    }

    /**
     * Re-checks the binding because this runs 300 ms after onResume, when the activity may already
     * be gone.
     */
    private void onResumeDelayed() {
        if (binding == null) {
            return;
        }

        binding.C.reloadAd();
    }

    /**
     * i runs from 0 to delaySec - 1, and the label shows the seconds left. With delaySec 6, i = 2
     * prints "3 s", and i = 5 prints "0 s" and shows the ad.
     */
    private void onRewardTick(int delaySec, Long i) throws Exception {
        AdLogger.log("zzz IntersReward delay " + i);
        if (binding == null) {
            return;
        }
        binding.M.setText(String.format(Locale.getDefault(), "%d s", (delaySec - 1) - i));
        if (i == (delaySec - 1)) {
            RewardedInterstitialAdManager.getInstance().showAd(this, "MeasureResult");
            EventTracker.logEventWithParam("ResultRewardIntersShow", "where", "MeasureResult" + (isFromAdd ? "FromAdd" : "FromHistory"));
        }
    }


    /**
     * Tries sources in order: premium shows the short advice with no ad; a ready bid interstitial
     * or low interstitial is shown and unlocks the full advice immediately. A ready rewarded
     * interstitial starts the countdown; otherwise a rewarded interstitial is loaded and
     * interstitialListener starts the countdown once it arrives.
     */
    private void loadAds() {
        showRateDialog = true;
        if (AppSettings.isPremium(this)) {
            binding.A.setVisibility(View.GONE);
            binding.e.setVisibility(View.VISIBLE);
            showShortAdvice();
            showRateTipIfNeeded();
        } else if (BidInterstitialManager.getInstance().isAdAvailable()) {
            BidInterstitialManager.getInstance().showAd(this, "MeasureResult");
            showFullAdviceResult();
            showRateTipIfNeeded();
        } else if (LowInterstitialAdManager.getInstance().isAdLoaded()) {
            LowInterstitialAdManager.getInstance().showAd(this, "MeasureResult");
            showFullAdviceResult();
            showRateTipIfNeeded();
        } else if (RewardedInterstitialAdManager.getInstance().isAdAvailable()) {
            startRewardCountdown(5 + 1);
            // The rewarded path defers the rate dialog until the ad is dismissed or cancelled.
            showRateDialog = false;
            showRateTipIfNeeded();
            RewardedInterstitialAdManager.getInstance().setLoadListener(interstitialListener);
            RewardedInterstitialAdManager.getInstance().setRewardCallback(rewardCompleteListener);
        } else {
            // Shows the loading text in the countdown label until interstitialListener reports the
            // ad is loaded.
            binding.j.setVisibility(View.VISIBLE);
            binding.M.setText(R.string.ad_loading);
            RewardedInterstitialAdManager.getInstance().loadAd(interstitialListener);
            RewardedInterstitialAdManager.getInstance().setRewardCallback(rewardCompleteListener);
        }

    }

    /**
     * Runs after the final tick; the ad was already requested by onRewardTick.
     */
    private void onRewardComplete() throws Exception {
        AdLogger.log("zzz IntersReward delay complete.");
        cancelCountdown();
    }

    /**
     * Hides the view in binding.A, shows the advice toggle and expands the advice. Every unlock
     * path uses this method.
     */
    private void showFullAdviceResult() {
        binding.A.setVisibility(View.GONE);
        binding.e.setVisibility(View.VISIBLE);
        showFullAdvice();
    }

    class LoadListener implements RewardAdManager.RewardLoadListener {
        @Override
        public void onRewardedAdLoaded() {
            dismissLoadingDialog();
            showRewardedAd();
        }

        /**
         * A failed load still unlocks the full advice and restores the rate dialog, so the user is
         * not left locked out.
         */
        @Override
        public void onAdLoadFailed(LoadAdError loadAdError) {
            dismissLoadingDialog();
            showRateDialog = true;
            showRateTipIfNeeded();
            showFullAdviceResult();
        }
    }

    private void showLoadingDialog() {
        loadingDialog = AdLoadingDialogFragment.showDialog(getSupportFragmentManager());
    }

    /**
     * Cancels any earlier countdown first, so two countdowns never run together. intervalRange
     * emits delaySec values starting at 0 with no initial delay.
     */
    private void startRewardCountdown(int delaySec) {
        AdLogger.log("zzz showRewardIntersDelay.");
        binding.j.setVisibility(View.GONE);
        cancelCountdown();
        countdownSubscription = Observable.intervalRange(0, delaySec, 0, 1, TimeUnit.SECONDS)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(i -> onRewardTick(delaySec, i),
                        Throwable::printStackTrace,
                        () -> onRewardComplete());
    }

    /**
     * Marks the launch as coming right after adding a record.
     */
    public static void launchFromAdd(Context context, HrvRecordModel recordModel) {
        Intent intent = new Intent(context, MeasureResultActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, recordModel);
        intent.putExtra(KEY_IS_FROM_ADD, true);
        context.startActivity(intent);
    }

    /**
     * Marks the launch as coming from history, which shows the Delete button.
     */
    public static void launchFromHistory(Context context, HrvRecordModel recordModel) {
        Intent intent = new Intent(context, MeasureResultActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, recordModel);
        intent.putExtra(KEY_IS_FROM_ADD, false);
        context.startActivity(intent);
    }

    /**
     * Nulling the field after dispose lets the next start or cancel call skip the dispose.
     */
    private void cancelCountdown() {
        if (countdownSubscription != null && !countdownSubscription.isDisposed()) {
            countdownSubscription.dispose();
            countdownSubscription = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeasureResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setStatusBarColorRes(this, R.color.blue_color);
        StatusBarUtils.setStatusBarLight(this, false);

        // A malformed extra is caught here and leaves recordModel null, which the check below
        // handles.
        try {
            isFromAdd = getIntent().getBooleanExtra(KEY_IS_FROM_ADD, false);
            recordModel = getIntent().getParcelableExtra(KEY_RECORD_MODEL);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Returning before initViews means no views are filled and no ads are requested for a
        // missing record.
        if (recordModel == null) {
            finish();
            return;
        }

        AppSettings.recordResultViewed(this);
        EventTracker.logEventWithParam("ResultActivityCreate", "where", "MeasureResult" + (isFromAdd ? "FromAdd" : "FromHistory"));

        initViews();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing in onDestroy covers exits other than the close and done buttons, such as back
        // navigation.
        releaseAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Premium users skip the delayed ad reload entirely.
            if (binding != null && !AppSettings.isPremium(this)) {
                ThreadUtils.postDelayed(() -> onResumeDelayed(), 300L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
