/*
 * Shows one saved weight/BMI record on its own screen. start packs the record's fields into intent
 * extras, and onCreate reads them back into recordModel and works BMI out again from height and
 * weight. onCreate then wires the buttons and draws the record. showRecord renders recordModel in
 * the weight and height units chosen in settings, and runs again from the editor's save callback.
 * Delete goes through a confirmation dialog, removes the stored row keyed by record time on an IO
 * thread, and closes the screen once that succeeds.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.PageTracker;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ActivityWeightBmiResultBinding;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.welvavik.pressure.bp.ui.dialog.CommonDialogFragment;
import com.healthcare.bloodpressure.ai.R;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Locale;

/**
 * Shows one weight/BMI record: weight, height, BMI, its band on the level card and its time.
 * Edit asks height and weight again and saves over it; delete removes it after a confirmation.
 */
public class WeightBmiResultActivity extends BaseActivity {

    /**
     * Extra keys shared by start and onCreate; the record time sent under KEY_RECORD_TIME is also
     * the key delete uses.
     */
    private static final String KEY_RECORD_TIME = "KEY_RECORD_TIME";
    private static final String KEY_CHANGES_TIME = "KEY_CHANGES_TIME";
    private static final String KEY_HEIGHT = "KEY_HEIGHT";
    private static final String KEY_WEIGHT = "KEY_WEIGHT";
    private static final String KEY_USER_TAG = "KEY_USER_TAG";

    private ActivityWeightBmiResultBinding binding;
    /**
     * The one model this screen draws, filled from the extras in onCreate and handed to the editor
     * on edit.
     */
    private final BmiRecordModel recordModel = new BmiRecordModel();

    /**
     * The record is not Parcelable, so its fields travel as extras; BMI is worked out again.
     */
    public static void start(Context context, BmiRecordModel model) {
        Intent intent = new Intent(context, WeightBmiResultActivity.class);
        intent.putExtra(KEY_RECORD_TIME, model.getRecordTime());
        intent.putExtra(KEY_CHANGES_TIME, model.getDataChangesTime());
        intent.putExtra(KEY_HEIGHT, model.getHeight());
        intent.putExtra(KEY_WEIGHT, model.getWeight());
        intent.putExtra(KEY_USER_TAG, model.getUserTag());
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWeightBmiResultBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Intent intent = getIntent();
        // Any missing extra reads as 0, or null for the user tag.
        recordModel.setRecordTime(intent.getLongExtra(KEY_RECORD_TIME, 0));
        recordModel.setDataChangesTime(intent.getLongExtra(KEY_CHANGES_TIME, 0));
        recordModel.setHeight(intent.getFloatExtra(KEY_HEIGHT, 0));
        recordModel.setWeight(intent.getFloatExtra(KEY_WEIGHT, 0));
        recordModel.setUserTag(intent.getStringExtra(KEY_USER_TAG));
        // Height is held in centimetres; for example 170 cm and 65 kg give 1.7 m and 65 / 2.89 ≈
        // 22.5.
        float meters = recordModel.getHeight() / 100f;
        // A zero or negative height gives a BMI of 0 instead of a float division by zero.
        recordModel.setBmi(meters > 0 ? recordModel.getWeight() / (meters * meters) : 0);

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnDone.setOnClickListener(v -> finish());
        // The editor is given recordModel, and its save callback redraws the screen from that same
        // model.
        binding.btnEdit.setOnClickListener(v ->
                BmiRecordEditor.edit(this, getSupportFragmentManager(), recordModel, saved -> showRecord()));
        // The dialog hands its result to onDeleteConfirmed, which decides whether anything is
        // deleted.
        binding.btnDelete.setOnClickListener(v -> CommonDialogFragment.newInstance(R.string.tip,
                R.string.tip_item_delete, this::onDeleteConfirmed).show(getSupportFragmentManager(), ""));
        showRecord();
        PageTracker.trackPage(this, "ResultBMI");
    }

    private void showRecord() {
        // Weight unit 0 means kilograms; any other value shows the stored kilograms converted to
        // pounds.
        boolean kg = AppSettings.getWeightUnit(this) == 0;
        binding.tvWeight.setText(String.format(Locale.getDefault(), "%.1f",
                kg ? recordModel.getWeight() : UnitConverter.kgToLb(recordModel.getWeight())));
        binding.tvWeightUnit.setText(kg ? "Kg" : "Lbs");
        // Height unit 0 shows centimetres as stored; any other value converts them to feet.
        if (AppSettings.getHeightUnit(this) == 0) {
            binding.tvHeight.setText(String.format(Locale.getDefault(), "Height: %.1fcm", recordModel.getHeight()));
        } else {
            binding.tvHeight.setText(String.format(Locale.getDefault(), "Height: %.1fft", UnitConverter.cmToFeet(recordModel.getHeight())));
        }
        binding.tvBmi.setText(String.format(Locale.getDefault(), "%.1f", recordModel.getBmi()));
        int level = BloodSugarStateUtils.getBmiLevel(recordModel.getBmi());
        // A level outside the icon table leaves the icon and level name as they were.
        if (level >= 0 && level < BmiHistoryAdapter.LEVEL_ICONS.length) {
            binding.ivLevel.setImageResource(BmiHistoryAdapter.LEVEL_ICONS[level]);
            binding.tvLevel.setText(BmiHistoryAdapter.LEVEL_NAMES[level]);
        }
        binding.levelView.setBmi(recordModel.getBmi());
        // The time shown is the data-change time, not the record time used as the key for delete.
        int[] f = DateUtils.getDateFields(recordModel.getDataChangesTime());
        // Month field f[1] is zero-based, so 0 is printed as 01.
        binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", f[0], f[1] + 1, f[2], f[3], f[4]));
    }

    /**
     * Only choice 1 deletes, as on the other record screens; the screen closes once it is gone.
     */
    private void onDeleteConfirmed(int choice) {
        // Any other choice just leaves the screen as it is.
        if (choice != 1) {
            return;
        }
        // The delete runs on an IO thread and finish runs back on the main thread; on an error the
        // trace is printed and the screen stays open.
        Completable.fromAction(() -> BloodPressureRepository.getInstance().getHealthRecordDao()
                        .deleteBmiRecordByTime(recordModel.getRecordTime()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::finish, Throwable::printStackTrace);
    }
}
