/*
 * Binds list rows for four information categories identified by the numbers 0 to 3. Each row gets
 * a title, a cover, a background and a count equal to the size of the category's InfoHelper list.
 * A tap starts InfoDetailItemActivity for that category, then logs "ShowInfoDetail" with the
 * number as info_type. createBinding inflates each row and bind fills it; nothing is stored
 * between binds.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.databinding.ItemInsightCategoryBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Item Adapter
 */

public class InfoCategoryAdapter extends DataBoundListAdapter<Integer, ItemInsightCategoryBinding> {

    /**
     * Never matches items: false for every pair, whatever the numbers are.
     */
    @Override
    protected boolean areItemsTheSame(Integer oldItem, Integer newItem) {
        return false;
    }

    /**
     * Never reports unchanged contents either.
     */
    @Override
    protected boolean areContentsTheSame(Integer oldItem, Integer newItem) {
        return false;
    }

    /**
     * A null item is ignored. A number other than 0 to 3 hits no case, so a reused row keeps its
     * old views but still gets a tap handler. A thrown exception is printed and ends binding
     * early, possibly before the handler is set.
     */
    @Override
    protected void bind(ItemInsightCategoryBinding binding, Integer item) {
        if (item == null) {
            return;
        }
        try {
            switch (item) {
            case 0:
                binding.titleView.setText(R.string.blood_pressure);
                binding.imageView.setImageResource(R.mipmap.img_knowcover_bp);
                binding.backgroundView.setBackgroundResource(R.mipmap.img_knowcover_bg_bp);
                // The count is formatted in the default locale's digits; 5 entries show as 5 in
                // English.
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
                // break keeps each category's resources from being overwritten by the next case.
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
    protected ItemInsightCategoryBinding createBinding(ViewGroup parent) {
        // The parent supplies layout params; false leaves attaching to the caller.
        return ItemInsightCategoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * Opens the detail screen for the tapped category first, then logs the same number under
     * info_type.
     */
    private static void openInfoDetail(Integer infoType, View v) {
        InfoDetailItemActivity.start(v.getContext(), infoType);
        EventTracker.logEventWithParam("ShowInfoDetail", "info_type", infoType);
    }
}
