/*
 * Lists past HRV measurements and lets the user open a new measurement or go back. The ViewModel's
 * records LiveData drives the screen. Each emitted list goes to showHistory, which swaps between
 * the empty view and the list and hands the list to the adapter.
 */
package com.welvavik.pressure.bp.ui.measure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.StatusBarUtils;
import com.welvavik.pressure.bp.databinding.ActivityMeasureHistoryBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;

import java.util.List;

public class MeasureHistoryActivity extends BaseActivity {

    private ActivityMeasureHistoryBinding binding;
    private MeasureViewModel viewModel;
    private MeasureHistoryAdapter adapter;

    /**
     * Observing before reloadRecords means the reloaded list reaches showHistory as soon as the
     * activity is started.
     */
    private void setupViewModel() {
        viewModel = new ViewModelProvider(this).get(MeasureViewModel.class);

        viewModel.getRecords().observe(this, this::showHistory);

        viewModel.reloadRecords();

    }

    private void setupViews() {
        binding.btnBack.setOnClickListener(this::onBackClicked);
        binding.btnMeasure.setOnClickListener(this::onMeasureClicked);
        adapter = new MeasureHistoryAdapter();
        binding.recyclerView.setAdapter(adapter);
    }

    private void showHistory(List<HrvRecordModel> recordModelList) {
        // An empty list shows the placeholder and hides the list, and vice versa. INVISIBLE keeps
        // both in the layout, so switching does not shift neighbouring views.
        binding.emptyView.setVisibility(recordModelList.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        binding.recyclerView.setVisibility(recordModelList.isEmpty() ? View.INVISIBLE : View.VISIBLE);
        adapter.submitList(recordModelList);

    }


    private void onBackClicked(View v) {
        finish();
    }

    private void onMeasureClicked(View v) {
        // The false flag makes the measuring screen skip the guide and open the measurement
        // directly.
        MeasureHrActivity.start(this, false);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, MeasureHistoryActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMeasureHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarUtils.setStatusBarLight(this, true);
        // Views are set up before the ViewModel so the adapter exists before showHistory first
        // calls submitList on it.
        setupViews();

        setupViewModel();

    }

    @Override
    protected void onResume() {
        super.onResume();
        PageTracker.trackPage(this, "HistoryMeasure");
    }
}
