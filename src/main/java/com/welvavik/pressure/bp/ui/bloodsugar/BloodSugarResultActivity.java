/*
 * Displays a single blood sugar record passed in as a parcelable extra: its value in the unit from
 * the settings, its level icon and name, its measuring state and its time. Back and Done simply
 * close the screen. The tip icon opens the level tips for the record's state, and Edit hands the
 * record to the entry screen.
 */
package com.welvavik.pressure.bp.ui.bloodsugar;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.BsRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityBloodSugarResultBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Shows one blood sugar reading in the chosen unit with its level, state and time. Edit reopens
 * it in AddBloodSugarActivity.
 */
public class BloodSugarResultActivity extends BaseActivity {

    private static final String KEY_RECORD_MODEL = "KEY_RECORD_MODEL";

    private ActivityBloodSugarResultBinding binding;
    private BsRecordModel recordModel;

    public static void start(Context context, BsRecordModel model) {
        Intent intent = new Intent(context, BloodSugarResultActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodSugarResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without a record in the intent, the activity closes before any view is filled or any
        // listener is set, since all of them read recordModel.
        recordModel = getIntent().getParcelableExtra(KEY_RECORD_MODEL);
        if (recordModel == null) {
            finish();
            return;
        }
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnDone.setOnClickListener(v -> finish());
        binding.ivTip.setOnClickListener(v -> LevelTipsDialogFragment.show(getSupportFragmentManager(), 1, recordModel.getState()));
        // Finishing after starting the editor removes this result from the back stack, so
        // returning from the editor does not show the old values.
        binding.btnEdit.setOnClickListener(v -> {
            AddBloodSugarActivity.startEdit(this, recordModel);
            finish();
        });

        // The unit is read once here and not observed. 0 means mg/dL; otherwise the stored mg/dL
        // value is divided by 18, so 126 becomes 7.0 mmol/L.
        boolean mgdl = AppSettings.getBsUnit(this) == 0;
        binding.tvValue.setText(String.format(Locale.getDefault(), "%.1f",
                mgdl ? recordModel.getBloodSugar() : recordModel.getBloodSugar() / 18.0f));
        binding.tvUnit.setText(mgdl ? R.string.mg_dl : R.string.m_mol_l);
        int level = BloodSugarStateUtils.getBsLevel(this, recordModel.getBloodSugar(), recordModel.getState());
        // Shares the level arrays of BsHistoryAdapter, so both screens name levels the same way. A
        // level outside the arrays leaves the layout's own icon and text.
        if (level >= 0 && level < BsHistoryAdapter.LEVEL_ICONS.length) {
            binding.ivLevel.setImageResource(BsHistoryAdapter.LEVEL_ICONS[level]);
            binding.tvLevel.setText(BsHistoryAdapter.LEVEL_NAMES[level]);
        }
        Pair<Integer, String> state = BloodSugarStateUtils.getBsStateDisplay(this, recordModel.getState());
        binding.ivState.setImageResource(state.first);
        binding.tvState.setText(state.second);
        int[] f = DateUtils.getDateFields(recordModel.getDataChangesTime());
        binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", f[0], f[1] + 1, f[2], f[3], f[4]));
        PageTracker.trackPage(this, "ResultBS");
    }
}
