/*
 * Displays one reading passed in the intent as a parcelable BpRecordModel: its three values, a
 * level icon and name from getBpLevel, the time, and one note view per tag. The edit button hands
 * the same model to AddBloodPressureActivity and closes this screen. A page view named ResultBP
 * goes to PageTracker once the screen is built.
 */
package com.welvavik.pressure.bp.ui.bloodpressure;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.databinding.ActivityBloodPressureResultBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.LevelTipsDialogFragment;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Shows one blood pressure reading with its level, time and notes. Edit reopens it in
 * AddBloodPressureActivity, which deletes or saves it and then shows a new result.
 */
public class BloodPressureResultActivity extends BaseActivity {

    private static final String KEY_RECORD_MODEL = "KEY_RECORD_MODEL";
    /**
     * Icons and names for the six levels, both indexed by the value getBpLevel returns, so the two
     * arrays must stay the same length and order.
     */
    static final int[] LEVEL_ICONS = {R.drawable.ic_level_bp_0, R.drawable.ic_level_bp_1,
            R.drawable.ic_level_bp_2, R.drawable.ic_level_bp_3, R.drawable.ic_level_bp_4,
            R.drawable.ic_level_bp_5};
    static final int[] LEVEL_NAMES = {R.string.bp_level_hypotension, R.string.bp_level_normal,
            R.string.bp_level_elevated, R.string.bp_level_hypertension_stage1,
            R.string.bp_level_hypertension_stage2, R.string.bp_level_hypertensive};

    private ActivityBloodPressureResultBinding binding;
    private BpRecordModel recordModel;

    public static void start(Context context, BpRecordModel model) {
        Intent intent = new Intent(context, BloodPressureResultActivity.class);
        intent.putExtra(KEY_RECORD_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBloodPressureResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // With no model in the intent, the screen closes at once rather than showing empty values.
        recordModel = getIntent().getParcelableExtra(KEY_RECORD_MODEL);
        if (recordModel == null) {
            finish();
            return;
        }
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnDone.setOnClickListener(v -> finish());
        binding.ivTip.setOnClickListener(v -> LevelTipsDialogFragment.show(getSupportFragmentManager(), 0));
        binding.btnEdit.setOnClickListener(v -> {
            AddBloodPressureActivity.startEdit(this, recordModel);
            // Closes this result so that, after the edit is saved, the new result screen does not
            // stack on top of the old one.
            finish();
        });

        binding.tvSystolic.setText(String.valueOf(recordModel.getSystolic()));
        binding.tvDiastolic.setText(String.valueOf(recordModel.getDiastolic()));
        binding.tvPulse.setText(String.valueOf(recordModel.getPulse()));
        int level = BloodSugarStateUtils.getBpLevel(recordModel.getSystolic(), recordModel.getDiastolic());
        // A level outside the arrays leaves the layout's default icon and text.
        if (level >= 0 && level < LEVEL_ICONS.length) {
            binding.ivLevel.setImageResource(LEVEL_ICONS[level]);
            binding.tvLevel.setText(LEVEL_NAMES[level]);
        }
        int[] f = DateUtils.getDateFields(recordModel.getDataChangesTime());
        // Fields are read as year, month, day, hour and minute. The month is zero-based, so month
        // index 0 prints as 01.
        binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", f[0], f[1] + 1, f[2], f[3], f[4]));
        binding.layoutNotes.removeAllViews();
        if (!TextUtils.isEmpty(recordModel.getUserTag())) {
            // Tags are comma separated, so "a,b" gives two notes. A doubled comma gives an empty
            // note, while split drops any trailing empty parts.
            for (String tag : recordModel.getUserTag().split(",")) {
                ViewNoteItemSmallBinding.inflate(getLayoutInflater(), binding.layoutNotes, true).tvNote.setText(tag);
            }
        }
        PageTracker.trackPage(this, "ResultBP");
    }
}
