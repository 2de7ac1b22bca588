/*
 * Shows all weight/BMI records from HistoryViewModel without any filter. onCreateView wires the
 * buttons and observes the record list, and onResume reloads it. Each load runs onRecordsLoaded,
 * which refills the five-row history, the latest, highest, lowest and average weight and BMI, the
 * date range and the level views in one pass. The add button prefills a new record and hands it to
 * BmiRecordEditor for height and weight; after the save it reloads the list and opens the result.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.alarm.AlarmActivity;
import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentWeightBmiDetailBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.settings.TrackerSelectActivity;
import com.welvavik.pressure.bp.ui.common.BaseFragment;
import com.welvavik.pressure.bp.ui.history.HistoryActivity;
import com.welvavik.pressure.bp.ui.history.HistoryViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The weight/BMI tracker: latest weight and BMI with their highest, lowest and average, the
 * newest records with their levels, the levels that occur, and the add button.
 */
public class WeightBmiDetailFragment extends BaseFragment {

    /**
     * True when the fragment is shown inside the main screen: the back button is hidden and the
     * tracker selector is shown.
     */
    private static final String KEY_IN_MAIN = "KEY_IN_MAIN";
    private static final int HISTORY_ROWS = 5;

    private FragmentWeightBmiDetailBinding binding;
    private HistoryViewModel viewModel;
    private BmiHistoryAdapter adapter;
    private List<BmiRecordModel> records = new ArrayList<>();

    public static WeightBmiDetailFragment newInstance(boolean inMain) {
        WeightBmiDetailFragment fragment = new WeightBmiDetailFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_IN_MAIN, inMain);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWeightBmiDetailBinding.inflate(inflater, container, false);
        boolean inMain = getArguments() != null && getArguments().getBoolean(KEY_IN_MAIN);
        binding.btnBack.setVisibility(inMain ? View.GONE : View.VISIBLE);
        binding.btnSelectTracker.setVisibility(inMain ? View.VISIBLE : View.GONE);
        binding.btnBack.setOnClickListener(v -> finishActivity());
        binding.btnSelectTracker.setOnClickListener(v -> TrackerSelectActivity.startFromMain(requireContext()));
        binding.btnReminder.setOnClickListener(v -> AlarmActivity.startWithAlarmType(requireContext(), 3));
        binding.lyAddAlarm.setOnClickListener(v -> AlarmActivity.startWithAlarmType(requireContext(), 3));
        binding.btnAllHistory.setOnClickListener(v -> HistoryActivity.startWithType(requireContext(), 3));
        binding.btnAddRecord.setOnClickListener(v -> onAddClicked());
        binding.lyGuideMask.setVisibility(View.GONE);
        binding.lyGuideBubble.setVisibility(View.GONE);
        binding.lyAlarmBubble.setVisibility(View.GONE);
        binding.lyTrackerBubble.setVisibility(View.GONE);

        adapter = new BmiHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        viewModel.getBmiRecords().observe(getViewLifecycleOwner(), this::onRecordsLoaded);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        viewModel.loadBmiRecords();
    }

    private void onRecordsLoaded(List<BmiRecordModel> list) {
        records = list;
        // The first five records are copied out of the subList view before being submitted, so the
        // adapter's list does not depend on list.
        adapter.submitList(new ArrayList<>(list.subList(0, Math.min(HISTORY_ROWS, list.size()))));
        int visibility = list.isEmpty() ? View.GONE : View.VISIBLE;
        binding.lyHistory.setVisibility(visibility);
        binding.lyStatistics.setVisibility(visibility);

        // The weight unit is read on each load rather than observed, so a change appears on the
        // next reload, for example after onResume.
        boolean kg = AppSettings.getWeightUnit(requireContext()) == 0;
        binding.tvUnitWeight.setText(kg ? "Kg" : "Lbs");
        // Maxima start at 0 and minima at Float.MAX_VALUE, so the first record sets both. Weights
        // are converted before comparing, so every weight figure is in the shown unit, while BMI
        // has no unit.
        float maxW = 0, minW = Float.MAX_VALUE, sumW = 0, maxB = 0, minB = Float.MAX_VALUE, sumB = 0;
        boolean[] levels = new boolean[8];
        for (BmiRecordModel record : list) {
            float weight = kg ? record.getWeight() : UnitConverter.kgToLb(record.getWeight());
            maxW = Math.max(maxW, weight);
            minW = Math.min(minW, weight);
            sumW += weight;
            maxB = Math.max(maxB, record.getBmi());
            minB = Math.min(minB, record.getBmi());
            sumB += record.getBmi();
            int level = BloodSugarStateUtils.getBmiLevel(record.getBmi());
            if (level >= 0 && level < levels.length) {
                levels[level] = true;
            }
        }
        // With no records the starting values would be printed, so every figure and the date range
        // show "--" instead.
        if (list.isEmpty()) {
            for (android.widget.TextView view : new android.widget.TextView[]{binding.tvWeight, binding.tvMaxWeight,
                    binding.tvMinWeight, binding.tvAverageWeight, binding.tvBmi, binding.tvMaxBmi, binding.tvMinBmi, binding.tvAverageBmi,
                    binding.tvDateRange}) {
                view.setText("--");
            }
        } else {
            BmiRecordModel latest = list.get(0);
            binding.tvWeight.setText(format(kg ? latest.getWeight() : UnitConverter.kgToLb(latest.getWeight())));
            binding.tvMaxWeight.setText(format(maxW));
            binding.tvMinWeight.setText(format(minW));
            // Averages divide by the full list size; for example, weights of 70 and 72 kg give
            // 71.0.
            binding.tvAverageWeight.setText(format(sumW / list.size()));
            binding.tvBmi.setText(format(latest.getBmi()));
            binding.tvMaxBmi.setText(format(maxB));
            binding.tvMinBmi.setText(format(minB));
            binding.tvAverageBmi.setText(format(sumB / list.size()));
            // The range runs from the last record in the list to the first, and the first record
            // is the one shown as latest.
            binding.tvDateRange.setText(String.format(Locale.getDefault(), "%s ~ %s",
                    DateUtils.formatIsoDate(list.get(list.size() - 1).getDataChangesTime()),
                    DateUtils.formatIsoDate(latest.getDataChangesTime())));
        }
        // Eight views in level order; each is visible only if some record has that level.
        View[] types = {binding.bmiType0, binding.bmiType1, binding.bmiType2, binding.bmiType3,
                binding.bmiType4, binding.bmiType5, binding.bmiType6, binding.bmiType7};
        for (int i = 0; i < types.length; i++) {
            types[i].setVisibility(levels[i] ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * One decimal in the default locale, the format used for every figure on this screen.
     */
    private static String format(float value) {
        return String.format(Locale.getDefault(), "%.1f", value);
    }

    /**
     * The new record starts from the newest height and weight, then opens its result.
     */
    private void onAddClicked() {
        BmiRecordModel model = new BmiRecordModel();
        // With no records, the height and weight stay at the model's defaults for the pickers to
        // start from.
        if (!records.isEmpty()) {
            model.setHeight(records.get(0).getHeight());
            model.setWeight(records.get(0).getWeight());
        }
        // The record time and the data-change time take the same moment. The lists here show and
        // compare the data-change time.
        long now = System.currentTimeMillis();
        model.setRecordTime(now);
        model.setDataChangesTime(now);
        model.setUserTag("");
        // The callback runs only after a successful save, on the main thread. It reloads the list
        // so this screen includes the new record, then opens that record's result.
        BmiRecordEditor.edit(requireContext(), getChildFragmentManager(), model, saved -> {
            viewModel.loadBmiRecords();
            WeightBmiResultActivity.start(requireContext(), saved);
        });
    }
}
