/*
 * Binds weight/BMI records to history rows. Weight and height are read from the record as kg and
 * cm and converted through UnitConverter only when the settings ask for pounds or feet. Both unit
 * settings are read again on every bind. The level from BloodSugarStateUtils.getBmiLevel selects
 * an icon and a name, and a single small note row shows the BMI value.
 */
package com.welvavik.pressure.bp.ui.bmi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.BmiRecordModel;
import com.welvavik.pressure.bp.common.utils.BloodSugarStateUtils;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ItemHistoryBmiBinding;
import com.welvavik.pressure.bp.databinding.ViewNoteItemSmallBinding;
import com.welvavik.pressure.bp.settings.AppSettings;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Weight/BMI history rows: weight and height in the chosen units, BMI level and value. Tapping a
 * row opens its result screen.
 */
public class BmiHistoryAdapter extends DataBoundListAdapter<BmiRecordModel, ItemHistoryBmiBinding> {

    /**
     * Eight BMI levels, indexed by getBmiLevel from 0 to 7. LEVEL_NAMES must match this order, and
     * WeightBmiDetailFragment keeps eight level views in the same order.
     */
    static final int[] LEVEL_ICONS = {R.drawable.ic_level_bmi_0, R.drawable.ic_level_bmi_1,
            R.drawable.ic_level_bmi_2, R.drawable.ic_level_bmi_3, R.drawable.ic_level_bmi_4,
            R.drawable.ic_level_bmi_5, R.drawable.ic_level_bmi_6, R.drawable.ic_level_bmi_7};
    static final int[] LEVEL_NAMES = {R.string.bmi_level_very_severely_underweight,
            R.string.bmi_level_severely_underweight, R.string.bmi_level_underweight,
            R.string.bmi_level_normal, R.string.bmi_level_overweight, R.string.bmi_level_obese_class1,
            R.string.bmi_level_obese_class2, R.string.bmi_level_obese_class3};

    @Override
    protected boolean areItemsTheSame(BmiRecordModel oldItem, BmiRecordModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(BmiRecordModel oldItem, BmiRecordModel newItem) {
        return false;
    }

    @NonNull
    @Override
    protected ItemHistoryBmiBinding createBinding(ViewGroup parent) {
        return ItemHistoryBmiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bind(ItemHistoryBmiBinding binding, BmiRecordModel item) {
        Context context = binding.getRoot().getContext();
        // Weight unit 0 shows the stored value as kilograms; any other value converts it to pounds
        // for display only.
        if (AppSettings.getWeightUnit(context) == 0) {
            binding.tvWeight.setText(String.format(Locale.getDefault(), "%.1f", item.getWeight()));
            binding.tvWeightUnit.setText("Kg");
        } else {
            binding.tvWeight.setText(String.format(Locale.getDefault(), "%.1f", UnitConverter.kgToLb(item.getWeight())));
            binding.tvWeightUnit.setText("Lbs");
        }
        // Height unit 0 prints centimetres and any other value prints feet, with the label text
        // built into the format.
        if (AppSettings.getHeightUnit(context) == 0) {
            binding.tvHeight.setText(String.format(Locale.getDefault(), "Height: %.1fcm", item.getHeight()));
        } else {
            binding.tvHeight.setText(String.format(Locale.getDefault(), "Height: %.1fft", UnitConverter.cmToFeet(item.getHeight())));
        }
        int level = BloodSugarStateUtils.getBmiLevel(item.getBmi());
        // Only levels 0..7 are looked up, so a result outside that range never indexes the arrays.
        if (level >= 0 && level < LEVEL_ICONS.length) {
            binding.ivLevel.setImageResource(LEVEL_ICONS[level]);
            binding.tvLevel.setText(LEVEL_NAMES[level]);
        }
        // The notes container is emptied first because rows are reused; without this, each rebind
        // would add another BMI note to the same row. For example, a BMI of 22.46 shows as "BMI:
        // 22.5".
        binding.layoutNotes.removeAllViews();
        ViewNoteItemSmallBinding note = ViewNoteItemSmallBinding.inflate(LayoutInflater.from(context), binding.layoutNotes, true);
        note.tvNote.setText(String.format(Locale.getDefault(), "BMI: %.1f", item.getBmi()));
        int[] f = DateUtils.getDateFields(item.getDataChangesTime());
        binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", f[0], f[1] + 1, f[2], f[3], f[4]));
        binding.getRoot().setOnClickListener(v -> WeightBmiResultActivity.start(context, item));
    }
}
