/*
 * Shows the day's water intake as a wave fill, percentage, total, cup count and last cup, with
 * controls to add a cup, reset, change the goal and cup size, and open the alarm, history and
 * detail screens. onCreate starts a background backfill of empty day records, then loads records
 * through WaterViewModel, whose LiveData feeds onRecordsLoaded and then updateViews. Unit and goal
 * arrive through AppSettings LiveData observers that also call updateViews, so every display path
 * ends there. Volumes are kept in ml in the fields and converted to oz only for display and input.
 * The wave animation runs between onResume and onStop.
 */
package com.welvavik.pressure.bp.ui.water;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DensityUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.common.utils.ThreadUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ActivityWaterBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.common.DialogResultListener;
import com.welvavik.pressure.bp.ui.dialog.InputDialogFragment;
import com.welvavik.pressure.bp.ui.dialog.WaterDialogPicker;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class WaterActivity extends BaseActivity {
    private ActivityWaterBinding b;
    private WaterViewModel viewModel;
    private WaveView waveView;
    /**
     * Latest list from the ViewModel; it is null until the first load, and updateViews treats null
     * like an empty list.
     */
    private ArrayList<WaterModel> records;
    /**
     * Goal and cup size in ml; these defaults show until the saved cup size and the goal LiveData
     * replace them.
     */
    private float goalVolume = 2000;
    private float cupVolume = 100;
    /**
     * True when the unit setting is 0; it selects ml or oz for every shown value and for the goal
     * dialog.
     */
    private boolean isMetric = true;

    /**
     * Runs the backfill off the main thread because it reads and writes the repository; nothing
     * waits for it, so the first loadWaterList may run before the filler records are saved.
     */
    private void startBackfill() {
        new Thread(() -> backfillMissingRecords()).start();
    }

    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(WaterViewModel.class);
        // Each emission replaces records and redraws the screen; loadWaterList triggers the first
        // emission.
        viewModel.getWaterList().observe(this, this::onRecordsLoaded);
        viewModel.loadWaterList();
    }

    /**
     * Writes every value from the current fields, so any change to unit, goal, cup size or records
     * ends with a call here. Volumes are summed in ml and converted once, e.g. three cups of 250
     * ml give 750 ml, shown as mlToOz(750) in imperial.
     */
    private void updateViews() {
        b.tvUnit.setText(isMetric ? "ml" : "oz");
        b.tvGoal.setText(String.format(Locale.getDefault(), isMetric ? "%.0fml" : "%.0foz", isMetric ? goalVolume : UnitConverter.mlToOz(goalVolume)));
        b.tvCupVolume.setText(String.format(Locale.getDefault(), isMetric ? "%.0fml" : "%.0foz", isMetric ? cupVolume : UnitConverter.mlToOz(cupVolume)));
        if (records != null && !records.isEmpty()) {
            // The first record in the list is the one shown as the last cup.
            float recentCupVol = records.get(0).getCupVol();
            b.tvLastCup.setText(String.format(Locale.getDefault(), isMetric ? "%.0fml" : "%.0foz", isMetric ? recentCupVol : UnitConverter.mlToOz(recentCupVol)));
            // The plural label is used only above one cup; the empty branch always uses the
            // singular.
            b.tvCupCount.setText(String.format(Locale.getDefault(), "%d %s", records.size(), getString(records.size() > 1? R.string.cups:R.string.cup)));
            float volTotal = 0;
            for (WaterModel r : records)
                volTotal += r.getCupVol();
            b.tvVolume.setText(String.format(Locale.getDefault(), "%.0f", isMetric ? volTotal : UnitConverter.mlToOz(volTotal)));
            // The wave callback later sets tvVolume and the percent text again from the volume it
            // reports.
            updateWaveLevel(volTotal);
        } else {
            b.tvLastCup.setText(isMetric ? "--ml" : "--oz");
            b.tvCupCount.setText(String.format(Locale.getDefault(), "%d %s", 0, getString(R.string.cup)));
            b.tvVolume.setText(String.format(Locale.getDefault(), "%.0f", 0f));
            updateWaveLevel(0);
        }
    }

    private void setupClickListeners() {
        b.btnBack.setOnClickListener(this::onBackClicked);
        b.btnAlarm.setOnClickListener(this::onAlarmClicked);
        b.btnHistory.setOnClickListener(this::onHistoryClicked);
        // waveView must exist before updateViews calls updateWaveLevel, which is why onCreate runs
        // this before its own updateViews.
        waveView = new WaveView(b.waveLayout);
        b.btnAddCup.setOnClickListener(this::onAddCupClicked);
        b.btnReset.setOnClickListener(this::onResetClicked);
        b.layoutGoal.setOnClickListener(this::onGoalClicked);
        b.layoutCupVolume.setOnClickListener(this::onCupVolumeClicked);
        b.layoutDetail.setOnClickListener(this::onDetailClicked);
    }

    // Fills each day since the latest record with an empty record.
    private static void backfillMissingRecords() {
        try {
            List<WaterModel> allRecords = BloodPressureRepository.getInstance().getWaterModels();
            if (allRecords == null || allRecords.isEmpty())
                return;

            // The first element is the starting point for the gap, so the code relies on it being
            // the newest record.
            WaterModel latestRecord = allRecords.get(0);

            long currentTime = System.currentTimeMillis();
            int missingDays = DateUtils.daysBetween(latestRecord.getRecordTime(), currentTime);
            if (missingDays > 0) {
                ArrayList<WaterModel> backFillRecords = new ArrayList<>();
                for (int i = 0; i < missingDays; i++) {
                    WaterModel record = new WaterModel();
                    record.setCupVol(0);
                    // Each filler is placed whole days after the starting record; e.g. with a gap
                    // of 2 days from time T, fillers land at T plus one day and T plus two days. A
                    // time past now is pulled back to 10 seconds before now, so no filler is dated
                    // in the future.
                    long recordTime = latestRecord.getRecordTime() + (i + 1) * DayUtils.SECONDS_PER_DAY * 1000L;
                    if (recordTime > currentTime)
                        recordTime = currentTime - 10 * 1000L;
                    record.setRecordTime(recordTime);
                    backFillRecords.add(record);
                }
                if (!backFillRecords.isEmpty())
                    BloodPressureRepository.getInstance().saveWaterList(backFillRecords);
            }
        } catch (Exception e) {
            // Failures are only printed; the screen still loads whatever records exist.
            e.printStackTrace();
        }

    }

    private void onRecordsLoaded(List<WaterModel> waterModels) {
        // Copied into a new list, so changes to records never touch the list held by the LiveData.
        records = new ArrayList<>(waterModels);
        updateViews();
        if (records.isEmpty()) {
            b.emptyHint.setVisibility(View.VISIBLE);
        } else
            b.emptyHint.setVisibility(View.GONE);
        showBubbleIfNeeded();
    }

    private void onDetailClicked(View v) {
        WaterDetailActivity.start(this);
        EventTracker.logEvent("WaterDetailClick");
    }

    private void onBackClicked(View v) {
        finish();
    }

    private void onAlarmClicked(View v) {
        // The same type value 4 is passed to the alarm, history and guide calls in this class.
        AlarmActivity.startWithAlarmType(this, 4);
        EventTracker.logEvent("WaterAlarmClick");
    }

    private void onHistoryClicked(View v) {
        HistoryActivity.startWithType(this, 4);
        EventTracker.logEvent("WaterAllHistoryClick");
    }

    private void onAddCupClicked(View v) {
        // cupVolume is in ml, so the ViewModel gets the ml value whatever the display unit.
        viewModel.addWater(cupVolume);
    }

    private void onResetClicked(View v) {
        viewModel.reset();
    }

    private void onGoalClicked(View v) {
        // The dialog works in the shown unit, starting at the rounded current goal, with a range
        // of 500 to 10000 ml or 20 to 350 oz.
        int goal = Math.round(isMetric ? goalVolume : UnitConverter.mlToOz(goalVolume));
        InputDialogFragment inputDialog = InputDialogFragment.newInstance(goal, isMetric ? 500 : 20, isMetric ? 10000 : 350, new DialogResultListener() {
            @Override
            public void onResult(int result) {
                try {
                    // Converted back to ml so the stored goal always uses one unit.
                    AppSettings.getInstance().setWaterGoal(isMetric ? result : UnitConverter.ozToMl(result));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        inputDialog.show(getSupportFragmentManager(), "input");
    }

    private void onCupVolumeClicked(View v) {
        WaterDialogPicker.show(getSupportFragmentManager(), cupVolume, new WaterDialogPicker.OnWaterSelectedListener() {
            @Override
            public void onWaterSelected(float water) {
                // Saved and redrawn at once, because cup size has no observer, unlike unit and
                // goal.
                cupVolume = water;
                AppSettings.setCupVolume(WaterActivity.this, WaterActivity.this.cupVolume);
                updateViews();
            }
        });
    }

    private void onUnitChanged(Integer unit) {
        // 0 means metric; any other value shows ounces.
        this.isMetric = unit == 0;
        updateViews();
    }

    private void onGoalChanged(Float goal) {
        this.goalVolume = goal;
        updateViews();
    }

    /**
     * Runs 8.5 seconds after the bubble appears; the float animation is cleared before hiding.
     */
    private void hideBubble() {
        if (b != null) {
            b.bubbleTip.clearAnimation();
            b.bubbleTip.setVisibility(View.GONE);
        }
    }

    private void showBubbleIfNeeded() {
        // The bubble shows only when there is at least one record and the guide flag for type 4 is
        // still set; clearing the flag first means later loads skip it.
        if (records.isEmpty() || !AppSettings.isGuidePending(this, 4))
            return;
        AppSettings.clearGuidePending(this, 4);
        if (b == null)
            return;
        b.bubbleTip.setVisibility(View.VISIBLE);
        b.bubbleTip.setAnimation(AnimationUtils.loadAnimation(this, R.anim.bubble_float));

        ThreadUtils.postDelayed(this::hideBubble, 8500);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, WaterActivity.class);
        context.startActivity(starter);
    }

    private void updateWaveLevel(float totalVol) {
        // Hands the ml total and goal to WaveView, which reports progress, fill level and volume
        // back through the listener.
        waveView.update(totalVol, goalVolume, new WaveView.OnWaveUpdateListener() {
            @Override
            public void onWaveUpdate(float progress, float level, float volume) {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) b.levelIndicator.getLayoutParams();
                // verticalBias 1 is the bottom, so level 0 puts the indicator at the bottom and
                // level 1 at the top; level 0.3 gives bias 0.7.
                layoutParams.verticalBias = 1 - level;
                b.levelIndicator.setLayoutParams(layoutParams);

                // A progress of 0.45 shows as 45%.
                b.tvPercent.setText(String.format(Locale.getDefault(), "%.0f%%", progress * 100));
                b.tvVolume.setText(String.format(Locale.getDefault(), "%.0f", isMetric ? volume : UnitConverter.mlToOz(volume)));
                // From level 0.9 upward the volume and unit text turn white; below it they return
                // to the normal text colour.
                if (level >= 0.9F) {
                    b.tvVolume.setTextColor(getResources().getColor(R.color.white));
                    b.tvUnit.setTextColor(getResources().getColor(R.color.white));
                } else {
                    b.tvVolume.setTextColor(getResources().getColor(R.color.text_color));
                    b.tvUnit.setTextColor(getResources().getColor(R.color.text_color));
                }

            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        b = ActivityWaterBinding.inflate(getLayoutInflater());
        setContentView(b.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);
        // The toolbar sits 20 dp below the top inset and the add button clears the bottom inset.
        b.rootLayout.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) b.toolbar.getLayoutParams();
                params.topMargin = insets.getSystemWindowInsetTop() + DensityUtils.dp2px(WaterActivity.this, 20);
                b.toolbar.setLayoutParams(params);

                params = (ViewGroup.MarginLayoutParams) b.btnAddCup.getLayoutParams();
                params.bottomMargin = insets.getSystemWindowInsetBottom();
                b.btnAddCup.setLayoutParams(params);

                return insets;
            }
        });

        // Started before the ViewModel load, which does not wait for it.
        startBackfill();

        setupViewModel();
        setupClickListeners();

        // Read before the final updateViews, so the first drawing already uses the saved cup size.
        cupVolume = AppSettings.getCupVolume(this);

        AppSettings.getInstance().liveSettings.getWaterUnit().observe(this, this::onUnitChanged);
        AppSettings.getInstance().waterSettings.getWaterGoalLiveData().observe(this, this::onGoalChanged);

        // Draws the defaults right away, since LiveData observers deliver only once the activity
        // is started.
        updateViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (waveView != null) {
            // The wave animation is stopped here as well as in onStop.
            waveView.stop();
        }
        if (b != null) {
            b.bubbleTip.clearAnimation();
            b.emptyHint.clearAnimation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (waveView != null) {
            // The animation runs only while the screen is in front; onStop pauses it.
            waveView.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (waveView != null) {
            waveView.stop();
        }
    }
}
