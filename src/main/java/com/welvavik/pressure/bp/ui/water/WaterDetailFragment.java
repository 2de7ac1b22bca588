/*
 * Loads every water record once, adds them up into one total per calendar day and lists them in a
 * per-day WaterHistoryAdapter, with the average daily volume above. The subscription and binding
 * live from onCreateView to onDestroyView, which disposes the first and clears the second.
 */
package com.welvavik.pressure.bp.ui.water;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.FragmentWaterDetailBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import schedulers.RxSchedulers;

/**
 * Water intake per day, newest day first, each against the daily goal, with the average of the
 * days listed.
 */
public class WaterDetailFragment extends BaseFragment {

    private FragmentWaterDetailBinding binding;
    private Disposable disposable;

    public static WaterDetailFragment newInstance() {
        return new WaterDetailFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentWaterDetailBinding.inflate(inflater, container, false);
        binding.btnBack.setOnClickListener(v -> requireActivity().finish());
        // fromCallable runs the repository query once per view. New records show only when the
        // view is created again.
        disposable = Observable.fromCallable(() -> BloodPressureRepository.getInstance().getWaterModels())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showDays, Throwable::printStackTrace);
        return binding.getRoot();
    }

    private void showDays(List<WaterModel> records) {
        // The result can arrive after onDestroyView has cleared the binding.
        if (binding == null) {
            return;
        }
        // Records come newest first, so days keep that order as they are first met.
        Map<String, WaterModel> days = new LinkedHashMap<>();
        for (WaterModel record : records) {
            String day = DateUtils.formatIsoDate(record.getRecordTime());
            WaterModel total = days.get(day);
            if (total == null) {
                total = new WaterModel();
                // Each day's total takes the record time of the first record met for that day. The
                // adapter uses it both to print the date and as the row's identity.
                total.setRecordTime(record.getRecordTime());
                days.put(day, total);
            }
            // Volumes add up in ml, so cups of 250 and 300 on one day give a 550 row. A 0-ml
            // record adds nothing but still makes its day appear.
            total.setCupVol(total.getCupVol() + record.getCupVol());
        }
        // A water unit setting of 0 means ml; any other value shows ounces.
        boolean metric = AppSettings.getWaterUnit(requireContext()) == 0;
        float goal = AppSettings.getWaterGoal(requireContext());
        List<WaterModel> list = new ArrayList<>(days.values());
        float sum = 0;
        for (WaterModel day : list) {
            sum += day.getCupVol();
        }
        // The average is over the listed days only: totals of 550 and 250 give 400, however many
        // empty days lie between them. With no records it is 0.
        float average = list.isEmpty() ? 0 : sum / list.size();
        binding.tvAverage.setText(String.format(Locale.getDefault(), metric ? "%.0fml" : "%.0foz",
                metric ? average : UnitConverter.mlToOz(average)));
        binding.emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        // A new adapter is made on each call, built with the goal so it draws per-day rows; a goal
        // of 0 would switch it to per-cup rows.
        WaterHistoryAdapter adapter = new WaterHistoryAdapter(goal, metric);
        binding.recyclerView.setAdapter(adapter);
        adapter.submitList(list);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (disposable != null) {
            disposable.dispose();
        }
        binding = null;
    }
}
