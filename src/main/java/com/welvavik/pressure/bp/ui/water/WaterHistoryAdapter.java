/*
 * Binds water records to history rows and converts the volume to ounces when not metric. dailyGoal
 * picks the row format: above 0, a row shows the date only plus its percent of the goal; otherwise
 * it shows date and time with the percent hidden. The diff matches rows by record time and rebinds
 * a row when its volume changes.
 */
package com.welvavik.pressure.bp.ui.water;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.WaterModel;
import com.welvavik.pressure.bp.common.utils.DateUtils;
import com.welvavik.pressure.bp.common.utils.UnitConverter;
import com.welvavik.pressure.bp.databinding.ItemHistoryWaterBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

import java.util.Locale;

/**
 * Water rows: one per cup, or, with a goal given, one per day whose volume is the day's total and
 * whose percent is its share of the goal.
 */
public class WaterHistoryAdapter extends DataBoundListAdapter<WaterModel, ItemHistoryWaterBinding> {

    private final float dailyGoal;
    private final boolean metric;

    /**
     * dailyGoal in ml, or 0 for per-cup rows.
     */
    public WaterHistoryAdapter(float dailyGoal, boolean metric) {
        this.dailyGoal = dailyGoal;
        this.metric = metric;
    }

    @Override
    protected boolean areItemsTheSame(WaterModel oldItem, WaterModel newItem) {
        // Identity is the record time; per-day totals from WaterDetailFragment carry their first
        // record's time, so a day's row keeps its identity.
        return oldItem.getRecordTime() == newItem.getRecordTime();
    }

    @Override
    protected boolean areContentsTheSame(WaterModel oldItem, WaterModel newItem) {
        return oldItem.getCupVol() == newItem.getCupVol();
    }

    @NonNull
    @Override
    protected ItemHistoryWaterBinding createBinding(ViewGroup parent) {
        return ItemHistoryWaterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected void bind(ItemHistoryWaterBinding binding, WaterModel item) {
        int[] f = DateUtils.getDateFields(item.getRecordTime());
        // Volumes are stored in ml; only the displayed value is converted.
        float volume = metric ? item.getCupVol() : UnitConverter.mlToOz(item.getCupVol());
        binding.tvVolume.setText(String.format(Locale.getDefault(), metric ? "%.0fml" : "%.0foz", volume));
        if (dailyGoal > 0) {
            binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d", f[0], f[1] + 1, f[2]));
            binding.tvPercent.setVisibility(View.VISIBLE);
            // The percent compares the ml volume with the ml goal in either unit, with no cap:
            // 1500 of 2000 prints 75% and 2500 prints 125%.
            binding.tvPercent.setText(String.format(Locale.getDefault(), "%.0f%%", item.getCupVol() * 100 / dailyGoal));
        } else {
            // Same field order as the per-day date, with the month field plus 1 and hour and
            // minute added.
            binding.tvTime.setText(String.format(Locale.getDefault(), "%04d-%02d-%02d %02d:%02d", f[0], f[1] + 1, f[2], f[3], f[4]));
            // Visibility is set in both branches because rows are reused and would otherwise keep
            // a previous row's percent.
            binding.tvPercent.setVisibility(View.GONE);
        }
    }
}
