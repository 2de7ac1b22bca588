/*
 * Binds list rows for the four information categories, numbered 0 to 3. Each number sets a title,
 * a cover, a background and the size of the matching InfoHelper list. A tap opens
 * InfoDetailItemActivity with that number and logs a "ShowInfoDetail" event tagged info_type. Rows
 * come from createBinding and are filled by bind, with no state shared between rows.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.databinding.ItemHealthViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Item Adapter
 */

public class HealthInfoAdapter extends DataBoundListAdapter<Integer, ItemHealthViewBinding> {

    /**
     * False for every pair, so an equal number in the old and new list is still not treated as the
     * same item.
     */
    @Override
    protected boolean areItemsTheSame(Integer oldItem, Integer newItem) {
        return false;
    }

    /**
     * Also false for every pair, so contents are never reported unchanged.
     */
    @Override
    protected boolean areContentsTheSame(Integer oldItem, Integer newItem) {
        return false;
    }

    /**
     * Null items are skipped. An unknown number falls through the switch, leaving earlier text and
     * images in a reused row, but it still gets a tap handler. An exception from a lookup is
     * printed, and any steps after it, including the tap handler, are skipped.
     */
    @Override
    protected void bind(ItemHealthViewBinding binding, Integer item) {
        if (item == null) {
            return;
        }
        try {
            switch (item) {
                case 0:
                    binding.titleView.setText(R.string.blood_pressure);
                    binding.imageView.setImageResource(R.mipmap.img_knowcover_bp);
                    binding.backgroundView.setBackgroundResource(R.mipmap.img_knowcover_bg_bp);
                    // The count is formatted with the default locale, so its digits follow that
                    // locale; a list of 7 entries shows 7 in English.
                    binding.countView.setText(String.format(Locale.getDefault(), "%d", InfoHelper.getBloodPressureList().size()));
                    break;
                case 1:
                    binding.titleView.setText(R.string.blood_suger);
                    binding.imageView.setImageResource(R.mipmap.img_knowcover_bs);
                    binding.backgroundView.setBackgroundResource(R.mipmap.img_knowcover_bg_bs);
                    binding.countView.setText(String.format(Locale.getDefault(), "%d", InfoHelper.getBloodSugarList().size()));
                    break;
                case 2:
                    binding.titleView.setText(R.string.body_weight);
                    binding.imageView.setImageResource(R.mipmap.img_knowcover_bw);
                    binding.backgroundView.setBackgroundResource(R.mipmap.img_knowcover_bg_bw);
                    binding.countView.setText(String.format(Locale.getDefault(), "%d", InfoHelper.getBodyWeightList().size()));
                    break;
                case 3:
                    binding.titleView.setText(R.string.healthy_diet);
                    binding.imageView.setImageResource(R.mipmap.img_knowcover_hd);
                    binding.backgroundView.setBackgroundResource(R.mipmap.img_knowcover_bg_hd);
                    binding.countView.setText(String.format(Locale.getDefault(), "%d", InfoHelper.getHealthyDietList().size()));
                    // Each case ends with break so only one category's resources are applied.
                    break;
            }
            // 设置跳转
            binding.getRoot().setOnClickListener(v -> openInfoDetail(item, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHealthViewBinding createBinding(ViewGroup parent) {
        // Inflates against the parent for layout params without attaching, since the caller adds
        // the row itself.
        return ItemHealthViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * Opens the detail screen for the tapped category, then records the same number as the
     * info_type event parameter.
     */
    private static void openInfoDetail(Integer infoType, View v) {
        InfoDetailItemActivity.start(v.getContext(), infoType);
        EventTracker.logEventWithParam("ShowInfoDetail", "info_type", infoType);
    }


}
