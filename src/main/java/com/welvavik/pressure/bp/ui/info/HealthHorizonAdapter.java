/*
 * Fills list rows whose items are the numbers 0 to 3. Each number picks one information category:
 * a title string, a cover image, a background and a count, which is the size of the matching
 * InfoHelper list. createBinding inflates a row, bind fills it and sets a tap handler. The tap
 * opens InfoDetailItemActivity for that number and then logs a "ShowInfoDetail" event with the
 * same number. The adapter keeps no state of its own between calls.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.databinding.ItemHealthHorizonViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Item Adapter
 */

public class HealthHorizonAdapter extends DataBoundListAdapter<Integer, ItemHealthHorizonViewBinding> {

    /**
     * Returning false for every pair means no old item is ever matched with a new one, even when
     * both numbers are equal.
     */
    @Override
    protected boolean areItemsTheSame(Integer oldItem, Integer newItem) {
        return false;
    }

    /**
     * Like areItemsTheSame, this never reports two items as equal.
     */
    @Override
    protected boolean areContentsTheSame(Integer oldItem, Integer newItem) {
        return false;
    }

    /**
     * A null item leaves the row as it was. A number outside 0 to 3 matches no case, so the views
     * keep whatever they showed before, yet the tap handler is still set for that number. If
     * InfoHelper or a resource lookup throws, the exception is printed and binding stops there, so
     * the row may have no tap handler.
     */
    @Override
    protected void bind(ItemHealthHorizonViewBinding binding, Integer item) {
        if (item == null) {
            return;
        }
        try {
            // Cases 0, 1, 2 and 3 each pair a string, two mipmaps and one InfoHelper list; only
            // the count is read fresh on each bind.
            switch (item) {
                case 0:
                    binding.titleView.setText(R.string.blood_pressure);
                    binding.imageView.setImageResource(R.mipmap.img_knowcover_bp);
                    binding.backgroundView.setBackgroundResource(R.mipmap.img_knowcover_bg_bp);
                    // "%d" with the default locale writes the count in that locale's digits; a
                    // list of 12 entries shows as 12 in an English locale.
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
    protected ItemHealthHorizonViewBinding createBinding(ViewGroup parent) {
        // Passing the parent gives the row its layout params, while false leaves attaching it to
        // the caller.
        return ItemHealthHorizonViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * Starts the detail screen first and logs afterwards, both keyed by the same category number.
     */
    private static void openInfoDetail(Integer infoType, View v) {
        InfoDetailItemActivity.start(v.getContext(), infoType);
        EventTracker.logEventWithParam("ShowInfoDetail", "info_type", infoType);
    }


}
