/*
 * Shows the blood sugar records from HistoryViewModel, filtered by a chosen measuring state where
 * -1 means all. onCreateView wires the buttons, creates the list adapter and observes both the
 * record list and the glucose unit setting. Every change of records, unit or state goes through
 * showRecords, which rebuilds the five-row history, the six averages and the level views from
 * scratch. onResume asks the view model to reload, so records saved on other screens appear on
 * return.
 */
package com.welvavik.pressure.bp.ui.bloodsugar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DayUtils;
import com.welvavik.pressure.bp.databinding.FragmentBloodSugarDetailBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.settings.TrackerSelectActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.dialog.BsStateDialogPicker;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The blood sugar tracker: the newest readings of the chosen state (or all), their averages over
 * 3 days, a week, a month, a year and all time, the levels that occur, and the add button.
 */
public class BloodSugarDetailFragment extends BaseFragment {

    /**
     * Argument flag that is true when the fragment sits inside the main screen, which hides the
     * back button and shows the tracker selector instead.
     */
    private static final String KEY_IN_MAIN = "KEY_IN_MAIN";
    private static final int HISTORY_ROWS = 5;

    private FragmentBloodSugarDetailBinding binding;
    private HistoryViewModel viewModel;
    private BsHistoryAdapter adapter;
    private List<BsRecordModel> records = new ArrayList<>();
    /**
     * The state shown, -1 for all.
     */
    private int state = -1;
    /**
     * Glucose unit from the settings LiveData: 0 is mg/dL and any other value is mmol/L. Record
     * values are treated as mg/dL and divided by 18 only for display.
     */
    private int unit = 0;

    public static BloodSugarDetailFragment newInstance(boolean inMain) {
        BloodSugarDetailFragment fragment = new BloodSugarDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IN_MAIN, inMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentBloodSugarDetailBinding.inflate(inflater, container, false);
        boolean inMain = getArguments() != null && getArguments().getBoolean(KEY_IN_MAIN);
        binding.btnBack.setVisibility(inMain ? View.GONE : View.VISIBLE);
        binding.btnSelectTracker.setVisibility(inMain ? View.VISIBLE : View.GONE);
        binding.btnBack.setOnClickListener(v -> finishActivity());
        binding.btnSelectTracker.setOnClickListener(v -> TrackerSelectActivity.startFromMain(requireContext()));
        binding.btnReminder.setOnClickListener(v -> AlarmActivity.startWithAlarmType(requireContext(), 1));
        binding.lyAddAlarm.setOnClickListener(v -> AlarmActivity.startWithAlarmType(requireContext(), 1));
        binding.btnAddRecord.setOnClickListener(v -> onAddClicked());
        binding.btnAllHistory.setOnClickListener(v -> HistoryActivity.startWithType(requireContext(), 1));
        binding.btnSelectState.setOnClickListener(v ->
                BsStateDialogPicker.showPickerWithAll(state, getChildFragmentManager(), this::onStateSelected));
        binding.lyGuideMask.setVisibility(View.GONE);
        binding.lyGuideBubble.setVisibility(View.GONE);
        binding.lyAlarmBubble.setVisibility(View.GONE);
        binding.lyTrackerBubble.setVisibility(View.GONE);

        // The adapter must exist before the observers and the onStateSelected call below, because
        // each of them reaches showRecords, which submits to it.
        adapter = new BsHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        viewModel.getBsRecords().observe(getViewLifecycleOwner(), list -> {
            records = list;
            showRecords();
        });
        AppSettings.getInstance().liveSettings.getGlucoseUnit().observe(getViewLifecycleOwner(), value -> {
            unit = value;
            showRecords();
        });
        // Sets the state label and renders once with the still empty records list, which hides the
        // history and statistics blocks until the first load arrives.
        onStateSelected(state);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadBsRecords();
    }

    private void onStateSelected(int newState) {
        state = newState;
        if (state == -1) {
            binding.tvState.setText(R.string.all);
        } else {
            binding.tvState.setText(BloodSugarStateUtils.getBsStateDisplay(requireContext(), state).second);
        }
        showRecords();
    }

    private void showRecords() {
        // Keeps the records whose state equals the chosen one, or all records when state is -1, in
        // the list's own order. The first five are then copied before being submitted, since
        // subList is only a view of shown.
        List<BsRecordModel> shown = new ArrayList<>();
        for (BsRecordModel record : records) {
            if (state == -1 || record.getState() == state) {
                shown.add(record);
            }
        }
        adapter.submitList(new ArrayList<>(shown.subList(0, Math.min(HISTORY_ROWS, shown.size()))));
        int visibility = shown.isEmpty() ? View.GONE : View.VISIBLE;
        binding.lyHistory.setVisibility(visibility);
        binding.lyStatistics.setVisibility(visibility);

        long now = System.currentTimeMillis();
        // The recent value is the first shown record alone. The Long.MIN_VALUE start lets it pass
        // the time check whatever its time.
        showAverage(binding.tvRecentValue, binding.tvRecentUnit, shown.isEmpty() ? shown : shown.subList(0, 1), Long.MIN_VALUE);
        // Each window starts a whole number of days before now. For example, the week average
        // keeps records whose data-change time is at or after now minus 7 days; the month uses 30
        // days and the year 365.
        showAverage(binding.tvAve3dayValue, binding.tvAve3dayUnit, shown, now - 3 * DayUtils.MILLIS_PER_DAY);
        showAverage(binding.tvAveWeekValue, binding.tvAveWeekUnit, shown, now - 7 * DayUtils.MILLIS_PER_DAY);
        showAverage(binding.tvAveMonthValue, binding.tvAveMonthUnit, shown, now - 30 * DayUtils.MILLIS_PER_DAY);
        showAverage(binding.tvAveYearValue, binding.tvAveYearUnit, shown, now - 365 * DayUtils.MILLIS_PER_DAY);
        showAverage(binding.tvAveAllValue, binding.tvAveAllUnit, shown, Long.MIN_VALUE);

        // One flag per blood sugar level. A level view stays visible only if at least one shown
        // record falls in it, and levels outside 0..3 are ignored.
        boolean[] levels = new boolean[4];
        for (BsRecordModel record : shown) {
            int level = BloodSugarStateUtils.getBsLevel(requireContext(), record.getBloodSugar(), record.getState());
            if (level >= 0 && level < levels.length) {
                levels[level] = true;
            }
        }
        View[] types = {binding.bsType0, binding.bsType1, binding.bsType2, binding.bsType3};
        for (int i = 0; i < types.length; i++) {
            types[i].setVisibility(levels[i] ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Average of the readings taken from the given time on, in the chosen unit, or "--".
     */
    private void showAverage(TextView valueView, TextView unitView, List<BsRecordModel> list, long from) {
        // Sums in mg/dL, divides once, then converts the average. Readings of 90 and 110 give
        // 100.0 mg/dL, or 100 / 18 = 5.6 mmol/L. With no record in the window the value shows
        // "--", while the unit label is still set.
        float sum = 0;
        int count = 0;
        for (BsRecordModel record : list) {
            if (record.getDataChangesTime() >= from) {
                sum += record.getBloodSugar();
                count++;
            }
        }
        unitView.setText(unit == 0 ? R.string.mg_dl : R.string.m_mol_l);
        if (count == 0) {
            valueView.setText("--");
        } else {
            float mgdl = sum / count;
            valueView.setText(String.format(Locale.getDefault(), "%.1f", unit == 0 ? mgdl : mgdl / 18.0f));
        }
    }

    /**
     * The new reading starts from the newest value of the shown state, or from 100 mg/dL.
     */
    private void onAddClicked() {
        BsRecordModel model = new BsRecordModel();
        model.setBloodSugar(100f);
        // Scans records in list order and stops at the first one matching the filter, so that
        // record's value replaces the 100 mg/dL default.
        for (BsRecordModel record : records) {
            if (state == -1 || record.getState() == state) {
                model.setBloodSugar(record.getBloodSugar());
                break;
            }
        }
        // With the filter set to all, the new reading starts in state 0.
        model.setState(state == -1 ? 0 : state);
        AddBloodSugarActivity.startAdd(requireContext(), model);
    }
}
