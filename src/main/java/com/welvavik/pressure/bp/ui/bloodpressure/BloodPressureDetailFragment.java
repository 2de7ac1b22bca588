/*
 * Shows the blood pressure tracker. HistoryViewModel reloads the readings on every resume, and
 * each load stores the whole list, previews its first rows and recomputes the statistics for the
 * current period. Switching the period only reruns the statistics over the stored list, so no
 * reload is needed. A guide overlay with an animated finger appears in the main screen while there
 * are no readings, and back closes it first.
 */
package com.welvavik.pressure.bp.ui.bloodpressure;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.common.BackPressHandler;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.databinding.FragmentBloodPressureDetailBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.settings.TrackerSelectActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The blood pressure tracker: the newest readings with their levels, the averages and levels of
 * the chosen period, and the add button. In the main screen it offers the tracker switch, on its
 * own screen a back button.
 */
public class BloodPressureDetailFragment extends BaseFragment implements BackPressHandler {

    /**
     * Argument key telling whether the fragment sits in the main screen; newInstance sets it.
     */
    private static final String KEY_IN_MAIN = "KEY_IN_MAIN";
    /**
     * Rows in the history preview; the full list lives in HistoryActivity.
     */
    private static final int HISTORY_ROWS = 5;
    /**
     * Period of the statistics: the last 7 days, the last 30 days, or all records.
     */
    private static final int[] MODE_DAYS = {7, 30, 0};
    /**
     * Label for each period, matched to MODE_DAYS by index.
     */
    private static final int[] MODE_NAMES = {R.string.last_7_days, R.string.last_30_days, R.string.all};

    private FragmentBloodPressureDetailBinding binding;
    private HistoryViewModel viewModel;
    private BpHistoryAdapter adapter;
    private boolean inMain;
    /**
     * Index into MODE_DAYS and MODE_NAMES, kept within 0 to 2 because changeMode wraps it.
     */
    private int mode = 0;
    /**
     * The last loaded list, kept whole for the statistics and for a new reading's starting values;
     * empty until the first load.
     */
    private List<BpRecordModel> records = new ArrayList<>();

    public static BloodPressureDetailFragment newInstance(boolean inMain) {
        BloodPressureDetailFragment fragment = new BloodPressureDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IN_MAIN, inMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBloodPressureDetailBinding.inflate(inflater, container, false);
        // With no arguments, the fragment acts as a standalone screen.
        inMain = getArguments() != null && getArguments().getBoolean(KEY_IN_MAIN);
        binding.btnBack.setVisibility(inMain ? View.GONE : View.VISIBLE);
        binding.btnSelectTracker.setVisibility(inMain ? View.VISIBLE : View.GONE);
        binding.btnBack.setOnClickListener(v -> finishActivity());
        binding.btnSelectTracker.setOnClickListener(v -> onSelectTrackerClicked());
        binding.lyTrackerBubble.setOnClickListener(v -> onSelectTrackerClicked());
        binding.btnReminder.setOnClickListener(v -> AlarmActivity.startWithAlarmType(requireContext(), 0));
        binding.lyAddAlarm.setOnClickListener(v -> AlarmActivity.startWithAlarmType(requireContext(), 0));
        binding.btnAddRecord.setOnClickListener(v -> onAddClicked());
        binding.btnAllHistory.setOnClickListener(v -> HistoryActivity.startWithType(requireContext(), 0));
        // Stepping by length - 1 goes back one period while keeping the modulo positive. From 0,
        // (0 + 2) % 3 = 2, the all-records mode, whereas a step of -1 would give -1 % 3 = -1 in
        // Java.
        binding.btnLeft.setOnClickListener(v -> changeMode(MODE_DAYS.length - 1));
        binding.btnRight.setOnClickListener(v -> changeMode(1));
        binding.lyGuideMask.setOnClickListener(v -> hideGuide());
        binding.lyAlarmBubble.setVisibility(View.GONE);
        binding.lyStepGuideMask.setVisibility(View.GONE);
        // The tracker bubble appears only in the main screen, and only until the tip is marked
        // seen.
        binding.lyTrackerBubble.setVisibility(inMain && !AppSettings.isTrackerTipSeen(requireContext()) ? View.VISIBLE : View.GONE);

        adapter = new BpHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        // Scoped to this fragment. It is observed with the view's lifecycle, so updates stop once
        // the view is destroyed.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        viewModel.getBpRecords().observe(getViewLifecycleOwner(), this::onRecordsLoaded);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume brings in readings added or edited on other screens.
        viewModel.loadBpRecords();
    }

    private void onRecordsLoaded(List<BpRecordModel> list) {
        records = list;
        // Only the first five go to the preview, as a new ArrayList detached from the loaded list.
        adapter.submitList(new ArrayList<>(list.subList(0, Math.min(HISTORY_ROWS, list.size()))));
        int visibility = list.isEmpty() ? View.GONE : View.VISIBLE;
        binding.lyHistory.setVisibility(visibility);
        binding.lyChart.setVisibility(visibility);
        binding.lyStatistics.setVisibility(visibility);
        showStatistics();
        // The guide shows only in the main screen, with no readings, and while AppSettings reports
        // guide 0 pending; in every other case it is hidden.
        if (inMain && list.isEmpty() && AppSettings.isGuidePending(requireContext(), 0)) {
            showGuide();
        } else {
            hideGuide();
        }
    }

    private void changeMode(int step) {
        mode = (mode + step) % MODE_DAYS.length;
        showStatistics();
    }

    /**
     * Averages of the period's readings, its date range and which levels occur in it.
     */
    private void showStatistics() {
        binding.tvMode.setText(MODE_NAMES[mode]);
        // The all-records mode uses Long.MIN_VALUE so no reading is skipped; otherwise the cutoff
        // is now minus 7 or 30 days.
        long from = MODE_DAYS[mode] == 0 ? Long.MIN_VALUE
                : System.currentTimeMillis() - MODE_DAYS[mode] * DayUtils.MILLIS_PER_DAY;
        int count = 0;
        long sys = 0, dia = 0, pulse = 0;
        boolean[] levels = new boolean[6];
        long first = 0, last = 0;
        for (BpRecordModel record : records) {
            // Uses continue rather than break, so the averages stay right whatever the list order.
            if (record.getDataChangesTime() < from) {
                continue;
            }
            // If the list runs newest first, as onAddClicked's use of element 0 implies, last
            // holds the newest time and first the oldest. The range then prints oldest ~ newest.
            if (count == 0) {
                last = record.getDataChangesTime();
            }
            first = record.getDataChangesTime();
            count++;
            sys += record.getSystolic();
            dia += record.getDiastolic();
            pulse += record.getPulse();
            int level = BloodSugarStateUtils.getBpLevel(record.getSystolic(), record.getDiastolic());
            // Levels outside 0 to 5 are ignored, matching the six type views.
            if (level >= 0 && level < levels.length) {
                levels[level] = true;
            }
        }
        // Averages are rounded. Systolic readings of 120, 131 and 125 sum to 376, and 376 / 3 =
        // 125.33 shows as 125. With no reading in the period, every value shows --.
        binding.tvSystolic.setText(count == 0 ? "--" : String.valueOf(Math.round((float) sys / count)));
        binding.tvDiastolic.setText(count == 0 ? "--" : String.valueOf(Math.round((float) dia / count)));
        binding.tvPulse.setText(count == 0 ? "--" : String.valueOf(Math.round((float) pulse / count)));
        binding.tvDateRange.setText(count == 0 ? "--" : String.format(Locale.getDefault(), "%s ~ %s",
                DateUtils.formatIsoDate(first), DateUtils.formatIsoDate(last)));
        View[] types = {binding.bpType0, binding.bpType1, binding.bpType2, binding.bpType3, binding.bpType4, binding.bpType5};
        for (int i = 0; i < types.length; i++) {
            // A level's view shows only if at least one reading in the period had that level.
            types[i].setVisibility(levels[i] ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The new reading starts from the newest one, or from 100/75/70 when there is none.
     */
    private void onAddClicked() {
        hideGuide();
        BpRecordModel model = new BpRecordModel();
        BpRecordModel latest = records.isEmpty() ? null : records.get(0);
        // Defaults apply only when nothing is recorded yet; otherwise element 0's values are
        // copied.
        model.setSystolic(latest == null ? 100 : latest.getSystolic());
        model.setDiastolic(latest == null ? 75 : latest.getDiastolic());
        model.setPulse(latest == null ? 70 : latest.getPulse());
        AddBloodPressureActivity.startNew(requireContext(), model, false);
    }

    private void onSelectTrackerClicked() {
        // Marked seen before leaving, so the bubble stays hidden on later visits too.
        AppSettings.markTrackerTipSeen(requireContext());
        binding.lyTrackerBubble.setVisibility(View.GONE);
        TrackerSelectActivity.startFromMain(requireContext());
    }

    private void showGuide() {
        binding.lyGuideMask.setVisibility(View.VISIBLE);
        binding.lyGuideBubble.setVisibility(View.VISIBLE);
        binding.guideFingerBp.setVisibility(View.VISIBLE);
        binding.guideFingerBp.startAnimation(AnimationUtils.loadAnimation(requireContext(), R.anim.finger_fade_float));
    }

    private void hideGuide() {
        binding.lyGuideMask.setVisibility(View.GONE);
        binding.lyGuideBubble.setVisibility(View.GONE);
        // The animation is cleared before hiding, so the finger stops moving and does not keep
        // running while out of sight.
        binding.guideFingerBp.clearAnimation();
        binding.guideFingerBp.setVisibility(View.GONE);
    }

    /**
     * Back first closes the add-record guide when it shows; returns whether it was consumed.
     */
    public boolean handleBackPressed() {
        // Before the view exists, binding is null and back is not consumed.
        if (binding != null && binding.lyGuideMask.getVisibility() == View.VISIBLE) {
            hideGuide();
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        return handleBackPressed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the finger animation when the view goes away.
        binding.guideFingerBp.clearAnimation();
    }
}
