/*
 * In onCreate, picks the title, the adapter and the observed record list from the type extra.
 * onResume then triggers the matching load, so data arrives through the view model's LiveData
 * after the observer is in place. Each observer goes through show, which toggles the empty view
 * and submits the list. Any type other than 1, 3 or 4, including 2 or a missing extra, falls back
 * to blood pressure. The water case drops entries whose cup volume is not positive before checking
 * for emptiness.
 */
package com.welvavik.pressure.bp.ui.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityHistoryBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.bloodpressure.BpHistoryAdapter;
import com.welvavik.pressure.bp.ui.bloodsugar.BsHistoryAdapter;
import com.welvavik.pressure.bp.ui.bmi.BmiHistoryAdapter;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.water.WaterHistoryAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Every record of one type, newest first: 0 blood pressure, 1 blood sugar, 3 weight/BMI, 4 water
 * (cups only). Rows open the record as their adapter does.
 */
public class HistoryActivity extends BaseActivity {

    /**
     * The same key is written by startWithType and read in onCreate.
     */
    private static final String KEY_TYPE = "KEY_TYPE";

    private ActivityHistoryBinding binding;
    private HistoryViewModel viewModel;
    private int type;

    public static void startWithType(Context context, int type) {
        Intent intent = new Intent(context, HistoryActivity.class);
        intent.putExtra(KEY_TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        // A missing extra gives 0, which takes the default blood pressure branch.
        type = getIntent().getIntExtra(KEY_TYPE, 0);
        // ViewModelProvider(this) ties the view model to this activity, so it survives
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(HistoryViewModel.class);
        switch (type) {
            case 1: {
                binding.tvTitle.setText(R.string.blood_suger);
                BsHistoryAdapter adapter = new BsHistoryAdapter();
                binding.recyclerView.setAdapter(adapter);
                viewModel.getBsRecords().observe(this, list -> show(list.isEmpty(), () -> adapter.submitList(list)));
                break;
            }
            case 3: {
                binding.tvTitle.setText(R.string.body_weight);
                BmiHistoryAdapter adapter = new BmiHistoryAdapter();
                binding.recyclerView.setAdapter(adapter);
                viewModel.getBmiRecords().observe(this, list -> show(list.isEmpty(), () -> adapter.submitList(list)));
                break;
            }
            case 4: {
                binding.tvTitle.setText(R.string.water_intake);
                WaterHistoryAdapter adapter = new WaterHistoryAdapter(0, AppSettings.getWaterUnit(this) == 0);
                binding.recyclerView.setAdapter(adapter);
                viewModel.getWaterRecords().observe(this, list -> {
                    List<WaterModel> cups = new ArrayList<>();
                    for (WaterModel model : list) {
                        // Entries with a cup volume of 0 or less are dropped. A list holding only
                        // such entries therefore shows the empty view.
                        if (model.getCupVol() > 0) {
                            cups.add(model);
                        }
                    }
                    show(cups.isEmpty(), () -> adapter.submitList(cups));
                });
                break;
            }
            default: {
                binding.tvTitle.setText(R.string.blood_pressure);
                BpHistoryAdapter adapter = new BpHistoryAdapter();
                binding.recyclerView.setAdapter(adapter);
                viewModel.getBpRecords().observe(this, list -> show(list.isEmpty(), () -> adapter.submitList(list)));
                break;
            }
        }
        // The page name comes from the raw type, so type 7 is tracked as "History7" even though
        // the page shows blood pressure.
        PageTracker.trackPage(this, "History" + type);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every return, so an edit or delete made from a row shows at once.
        switch (type) {
            case 1:
                viewModel.loadBsRecords();
                break;
            case 3:
                viewModel.loadBmiRecords();
                break;
            case 4:
                viewModel.loadWaterRecords();
                break;
            default:
                viewModel.loadBpRecords();
                break;
        }
    }

    /**
     * The list is submitted even when it is empty, so stale rows are cleared while the empty view
     * shows.
     */
    private void show(boolean empty, Runnable submit) {
        binding.emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
        submit.run();
    }
}
