/*
 * Lets the user create or edit one blood sugar record passed in the launch intent, then saves it
 * through the repository and moves on to BloodSugarResultActivity. onCreate reads the record,
 * copies its change time into five editable fields and observes the shared glucose unit and state
 * settings. The unit buttons and state picker only write those settings, and the observers feed
 * the new values back through onUnitChanged and onStateChanged to redraw. Entered values arrive in
 * onValueChanged, are clamped and kept on the record in mg/dL, with mmol/L used only for display.
 * Saving stamps the chosen time and joined tags onto the record, inserts it on a background thread
 * and plays a success animation whose end schedules reminders and closes the screen.
 */
package com.welvavik.pressure.bp.ui.bloodsugar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;

import com.welvavik.pressure.bp.beans.BloodSugarUnit;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityAddBloodSugarBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.BsStateDialogPicker;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.TimeDialogPicker;
import com.welvavik.pressure.bp.ui.info.InfoDetailActivity;
import com.welvavik.pressure.bp.ui.info.InfoHelper;
import com.welvavik.pressure.bp.widget.BloodSugarValueView;
import com.welvavik.pressure.bp.worker.ReminderScheduler;
import com.healthcare.bloodpressure.ai.R;
import com.vellaria.ad.manager.RewardedInterstitialAdManager;
import com.vellaria.ad.manager.BidInterstitialManager;
import com.vellaria.ad.util.AdLogger;
import com.vellaria.ad.view.NativeView;

import java.util.ArrayList;
import java.util.Locale;

public class AddBloodSugarActivity extends BaseActivity implements BloodSugarValueView.ValueListener {
    /**
     * Extras read in onCreate; the record must be present because onCreate uses it straight away.
     */
    public static final String KEY_RECORD_MODEL = "KEY_RECORD_MODEL";
    public static final String KEY_IS_EDIT = "KEY_IS_EDIT";

    private ActivityAddBloodSugarBinding binding;

    /**
     * Glucose on this record is held in mg/dL in every case; onValueChanged multiplies mmol/L
     * input by 18 before storing it.
     */
    private BsRecordModel recordModel;

    // time
    private int year;
    /**
     * These five fields are the editable copy of the record's time, with month zero-based; they
     * reach the record only when Save is pressed.
     */
    private int month;
    private int day;
    private int hour;
    private int minute;

    private ArrayList<String> tags = new ArrayList<>();

    /**
     * Raised on every resume and on each native ad load, and lowered once when
     * PageTracker.trackPage returns true. Above 1, onResume shows the finger hint.
     */
    private int adViewCount = 0;

    private boolean isEdit = false;

    /**
     * 0 shows mg/dL and 1 shows mmol/L; only onUnitChanged sets it, so it stays 0 until the unit
     * setting is delivered.
     */
    @BloodSugarUnit
    private int unit = 0;


    /**
     * The buttons only store the choice in AppSettings; the screen changes when the glucose unit
     * observer from onCreate calls onUnitChanged.
     */
    private void bindUnitListeners() {
        binding.btnUnitMgdl.setOnClickListener(AddBloodSugarActivity::onMgdlClick);
        binding.btnUnitMmol.setOnClickListener(AddBloodSugarActivity::onMmolClick);
    }

    /**
     * The update calls at the end draw the screen from the current fields, before the LiveData
     * observers registered in onCreate deliver their first values once the activity is started.
     */
    private void initViews() {
        binding.btnClose.setOnClickListener(this::onCloseClick);
        if (recordModel == null) {
            finish();
        }

        binding.btnHelp.setOnClickListener(this::onHelpClick);
        binding.btnDelete.setOnClickListener(this::onDeleteClick);

        bindUnitListeners();

        binding.btnTime.setOnClickListener(this::onTimeClick);
        binding.btnState.setOnClickListener(this::onStateClick);

        binding.btnSave.setOnClickListener(this::onSaveClick);
        updateTimeView();
        updateGlucoseView();
        updateStateView();
    }


    private static void onMgdlClick(View v) {
        AppSettings.getInstance().setBsUnit(0);
    }

    private static void onMmolClick(View v) {
        AppSettings.getInstance().setBsUnit(1);
    }

    /**
     * The picked value goes to saveStateSetting. The state observer registered in onCreate then
     * applies it through onStateChanged.
     */
    private void onStateClick(View v) {
        BsStateDialogPicker.showPicker(
                recordModel.getState(),
                getSupportFragmentManager(),
                AddBloodSugarActivity::saveStateSetting
        );
    }

    /**
     * Runs on a background thread from onSaveClick, so the insert may finish after the success
     * animation has started.
     */
    private void saveRecord() {
        if (recordModel != null) {
            BloodPressureRepository.getInstance().getHealthRecordDao().insert(recordModel);
        }
    }


    private void onSaveClick(View v) {
        binding.ivFinger.clearAnimation();
        binding.ivFinger.setVisibility(View.GONE);

        EventTracker.logEvent("AddBS_ClickSaveBtn");
        // Clearing guide flag 1 stops onResume from showing the hint animation on later visits.
        if (AppSettings.isGuidePending(this, 1)) {
            AppSettings.clearGuidePending(this, 1);
        }


        // The picked time fields are written back here; until now, edits made in the time dialog
        // lived only in the fields.
        recordModel.setDataChangesTime(DateUtils.toMillis(year, month, day, hour, minute));

        // Tags are joined with commas and no spaces: a list of "fasting" and "tired" becomes
        // "fasting,tired", and an empty list stores an empty string.
        StringBuilder stringBuilder = new StringBuilder();
        for (String tag : tags) {
            if (stringBuilder.length() > 0) {
                stringBuilder.append(",");
            }
            stringBuilder.append(tag);
        }
        recordModel.setUserTag(stringBuilder.toString());

        binding.valueView.setValue(recordModel.getBloodSugar(), unit == 0);
        // Not awaited: the animation below starts at once, and its end opens the result screen
        // with the same record object.
        ThreadUtils.runInBackground(this::saveRecord);

        showSuccessAnimation();
    }

    private void onCloseClick(View v) {
        finish();
    }

    private void onHelpClick(View v) {
        InfoDetailActivity.start(this, InfoHelper.getInfoById(2002));
    }

    /**
     * Deletes by recordTime, which onCreate sets to the current time for new records; failures are
     * only printed.
     */
    private void deleteRecord() {
        try {
            BloodPressureRepository.getInstance().getHealthRecordDao().deleteByRecordTime(recordModel.getRecordTime());
            AdLogger.log("zzz the item deleted!!!");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only result 1 deletes; the screen finishes right away while the delete still runs in the
     * background.
     */
    private void onDeleteConfirmed(int result) {
        if (result == 1) {
            ThreadUtils.runInBackground(this::deleteRecord);
            finish();
        }
    }

    private void onDeleteClick(View v) {
        CommonDialogFragment.newInstance(
                R.string.tip,
                R.string.tip_item_delete,
                this::onDeleteConfirmed
        ).show(getSupportFragmentManager(), "");
    }

    /**
     * The dialog opens on the current field values, and its listener replaces all five and
     * refreshes the label.
     */
    private void onTimeClick(View v) {
        TimeDialogPicker.show(
                new int[] {year, month, day, hour, minute},
                getSupportFragmentManager(),
                new TimeDialogPicker.TimeSetListener() {
                    @Override
                    public void onTimeSet(int[] ymdhm) {
                        year = ymdhm[0];
                        month = ymdhm[1];
                        day = ymdhm[2];
                        hour = ymdhm[3];
                        minute = ymdhm[4];

                        updateTimeView();
                    }
                }
        );
    }

    /**
     * Save from user action
     */
    private static void saveStateSetting(int state) {
        AppSettings.getInstance().setBsState(state);
    }

    /**
     * The value comes from the glucose unit LiveData; unboxing a null here would throw.
     */
    private void onUnitChanged(Integer unit) {
        this.unit = unit;

        updateUnitView();
        updateGlucoseView();
    }

    /**
     * A state of -1 is shown and stored on the record as 0; redrawing the state view also moves
     * the range observer to the new state's range.
     */
    private void onStateChanged(Integer state) {
        if (state == -1) {
            state = 0;
        }
        recordModel.setState(state);
        updateStateView();
        updateGlucoseView();
    }


    /**
     * Add mode: onCreate overwrites both times on the given record with the current time and hides
     * Delete.
     */
    public static void startAdd(Context context, BsRecordModel model) {
        Intent intent = new Intent(context, AddBloodSugarActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, model);
        intent.putExtra(KEY_IS_EDIT, false);
        context.startActivity(intent);
    }

    /**
     * Edit mode keeps the record's times, shows Delete and pushes the record's state into the
     * shared state setting.
     */
    public static void startEdit(Context context, BsRecordModel model) {
        Intent intent = new Intent(context, AddBloodSugarActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, model);
        intent.putExtra(KEY_IS_EDIT, true);
        context.startActivity(intent);
    }

    private void updateStateView() {
        Pair<Integer, String> data = BloodSugarStateUtils.getBsStateDisplay(this, recordModel.getState());
        binding.ivState.setImageResource(data.first);
        binding.tvState.setText(data.second);

        // Removing this activity's observers from the range first keeps repeated calls for one
        // state from registering duplicates; onRangeChanged then redraws on each range change.
        LiveData<float[]> range = AppSettings.getInstance().bsSettings.getRangeLiveData(recordModel.getState());
        range.removeObservers(this);
        range.observe(this, this::onRangeChanged);
    }

    private void updateGlucoseView() {
        binding.bsLevelView.update(
                recordModel.getState(),
                recordModel.getBloodSugar(),
                unit
        );
        // Stored mg/dL is shown as is for unit 0 and converted for unit 1, always with one
        // decimal: 99 mg/dL shows as 99.0 in mg/dL mode.
        binding.tvValue.setText(String.format(
                Locale.getDefault(),
                "%.1f",
                unit == 0 ? (recordModel.getBloodSugar()) : (UnitConverter.mgdlToMmol(recordModel.getBloodSugar()))
        ));
    }

    private void updateTimeView() {
        // Shows a two-digit year through year % 100 and a one-based month: month field 0, hour 8
        // and minute 5 show as -01- and 08:05.
        binding.tvTime.setText(String.format(
                Locale.getDefault(),
                "%02d-%02d-%02d %02d:%02d",
                year % 100, month + 1, day, hour, minute
        ));
    }

    /**
     * Selects the matching button and reseeds the value view with the stored mg/dL value, passing
     * whether it should read as mg/dL.
     */
    private void updateUnitView() {
        binding.btnUnitMgdl.setSelected(unit == 0);
        binding.btnUnitMmol.setSelected(unit == 1);

        binding.valueView.setCallback(this);
        binding.valueView.setValue(recordModel.getBloodSugar(), unit == 0);
    }


    @Override
    public void onValueChanged(float value) {
        // Out-of-range input is clamped and a toast shows the allowed range. In mmol/L mode the
        // bounds 1 and 35 are stored as their mg/dL equivalents 18 and 630, and an in-range 5.5 is
        // stored as 99.
        if (unit == 0) {
            if (value < 18.0f) {
                Toast.makeText(this, getString(R.string.input_toast, "18.0 - 630.0 mg/dL"), Toast.LENGTH_SHORT).show();
                recordModel.setBloodSugar(18.0f);
            } else if (value > 630.0f) {
                Toast.makeText(this, getString(R.string.input_toast, "18.0 - 630.0 mg/dL"), Toast.LENGTH_SHORT).show();
                recordModel.setBloodSugar(630.0f);
            } else {
                recordModel.setBloodSugar(value);
            }
        } else {
            if (value < 1.0f) {
                Toast.makeText(this, getString(R.string.input_toast, "1.0 - 35.0 mmol/l"), Toast.LENGTH_SHORT).show();
                recordModel.setBloodSugar(18.0f);
            } else if (value > 35.0f) {
                Toast.makeText(this, getString(R.string.input_toast, "1.0 - 35.0 mmol/l"), Toast.LENGTH_SHORT).show();
                recordModel.setBloodSugar(630.0f);
            } else {
                recordModel.setBloodSugar(value * 18.0f);
            }
        }

        updateGlucoseView();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddBloodSugarBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        StatusBarUtils.setStatusBarLight(this, true);

        recordModel = getIntent().getParcelableExtra(KEY_RECORD_MODEL);
        isEdit = getIntent().getBooleanExtra(KEY_IS_EDIT, false);

        // New records get the current time as both their key time and their change time, so delete
        // and the time fields start from now.
        if (!isEdit) {
            long now = System.currentTimeMillis();
            recordModel.setRecordTime(now);
            recordModel.setDataChangesTime(now);
            binding.tvTitle.setText(R.string.new_record);
            binding.btnDelete.setVisibility(View.GONE);
            binding.btnHelp.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText(R.string.edit_record);
            binding.btnDelete.setVisibility(View.VISIBLE);
            binding.btnHelp.setVisibility(View.GONE);
        }


        binding.ivFinger.clearAnimation();
        binding.ivFinger.setVisibility(View.GONE);

        EventTracker.logEvent("AddBS_Enter");


        // The editable fields start from the change time, not the key time.
        int[] d = DateUtils.getDateFields(recordModel.getDataChangesTime());
        year = d[0];
        month = d[1];
        day = d[2];
        hour = d[3];
        minute = d[4];

        AppSettings.getInstance().liveSettings.getGlucoseUnit().observe(this, this::onUnitChanged);
        // Edit mode writes the record's state into the shared setting before observing it, so the
        // observer delivers this record's state; in add mode it delivers the last stored state,
        // which new records then take.
        if (isEdit) AppSettings.getInstance().setBsState(recordModel.getState());
        AppSettings.getInstance().bsSettings.getStateLiveData().observe(this, this::onStateChanged);

        initViews();

        BidInterstitialManager.getInstance().requestAd();

        // Cancels out the increment on the first resume when trackPage returns true.
        if (PageTracker.trackPage(this, "AddBS")) {
            adViewCount--;
        }

        RewardedInterstitialAdManager.getInstance().reloadAd();


        binding.nativeView.setPredicate(this::isActivityResumed);
        binding.nativeView.setCallback(new NativeView.EmptyNativeAdCallback() {
            // Bottom padding equals the ad card height: width is 60% of the screen width less 9dp,
            // at least 232dp, and height is width / 1.91 plus 104dp. If 9dp, 232dp and 104dp
            // convert to 27, 696 and 312 px on a 1080 px screen, 631 rises to 696 and the padding
            // is 676 px.
            private void adjustAdPadding() {
                if (binding == null) {
                    return;
                }
                try {
                    int cardWidth = (int) ((DensityUtils.getScreenWidth(AddBloodSugarActivity.this) - DensityUtils.dp2px(AddBloodSugarActivity.this, 9f)) * 0.6);
                    cardWidth = Math.max(cardWidth, DensityUtils.dp2px(AddBloodSugarActivity.this, 232f));
                    int cardH = (int) (cardWidth / 1.91f + DensityUtils.dp2px(AddBloodSugarActivity.this, 104f));
                    binding.layoutContent.setPadding(0, 0, 0, cardH);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAdShown() {
                super.onAdShown();
                if (binding == null) {
                    return;
                }
                binding.layoutAd.setVisibility(View.VISIBLE);
                binding.layoutAd.post(this::adjustAdPadding);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                EventTracker.logEvent("AddBS_NativeAdClicked");
                // Each load counts toward adViewCount, so the finger hint can show on an earlier
                // resume.
                adViewCount++;
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                EventTracker.logEvent("AddBS_NativeAdClosed");
                // Starts the finger animation only when the finger is hidden, so repeated closes
                // do not restart it.
                if (binding != null && binding.ivFinger.getVisibility() != View.VISIBLE) {
                    binding.ivFinger.setVisibility(View.VISIBLE);
                    binding.ivFinger.clearAnimation();
                    binding.ivFinger.setAnimation(AnimationUtils.loadAnimation(AddBloodSugarActivity.this, R.anim.finger_fade_float));
                }
            }
        });
    }

    /**
     * Runs 2000 ms after onResume starts the hint.
     */
    private void hideHintAnimation() {
        if (binding == null) {
            return;
        }
        binding.ivHint.clearAnimation();
        binding.ivHint.setVisibility(View.GONE);
    }

    /**
     * The range itself is unused; the change only triggers a redraw.
     */
    private void onRangeChanged(float[] range) {
        updateGlucoseView();
    }

    private boolean isActivityResumed() {
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private void refreshNativeAd() {
        if (binding == null) {
            return;
        }
        binding.nativeView.requestLoad();
    }

    private void showSuccessAnimation() {
        binding.layoutSuccess.setVisibility(View.VISIBLE);
        // The listener is added before the animation is set and played; its end schedules
        // reminders, records the save, opens the result screen and finishes.
        binding.lottieSuccess.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                binding.layoutSuccess.setVisibility(View.GONE);

                ReminderScheduler.schedule();
                AppSettings.RecordPrefs.onRecordSaved(AddBloodSugarActivity.this, 1);
                BloodSugarResultActivity.start(AddBloodSugarActivity.this, recordModel);
                finish();
            }
        });
        binding.lottieSuccess.setAnimation(R.raw.lottie_finished);
        binding.lottieSuccess.playAnimation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            // Detaches the value view and native ad callbacks so neither calls back into this
            // finished activity.
            binding.valueView.setCallback(null);
            binding.ivHint.clearAnimation();
            binding.ivFinger.clearAnimation();
            binding.ivFinger.setVisibility(View.GONE);
            binding.nativeView.setCallback(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            if (AppSettings.isGuidePending(this, 1)) {
                binding.ivHint.setVisibility(View.VISIBLE);
                binding.ivHint.startAnimation(AnimationUtils.loadAnimation(this, R.anim.translate_h));

                ThreadUtils.postDelayed(this::hideHintAnimation, 2000L);
            }

            // Non-premium users get a native ad reload 300 ms after each resume.
            if (binding != null && !AppSettings.isPremium(this)) {
                ThreadUtils.postDelayed(this::refreshNativeAd, 300L);
            }

            // With trackPage false, the first resume makes 1 and the second makes 2, showing the
            // finger; with it true, the count starts at -1, so the third resume does, unless ad
            // loads have already added to it.
            adViewCount++;
            if (adViewCount > 1) {
                if (binding != null
                        && binding.ivFinger.getVisibility() != View.VISIBLE) {
                    binding.ivFinger.setVisibility(View.VISIBLE);
                    binding.ivFinger.clearAnimation();
                    binding.ivFinger.setAnimation(AnimationUtils.loadAnimation(this, R.anim.finger_fade_float));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
