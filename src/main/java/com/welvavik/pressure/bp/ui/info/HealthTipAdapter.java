/*
 * Shows HealthTipsModel items as cards with the model's title and cover image. A tap opens
 * HealthTipsDetailActivity at that model's tips type. createBinding inflates each card and bind
 * fills it.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.HealthTipsModel;
import com.welvavik.pressure.bp.databinding.ItemHealthTipViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

/**
 * Item Adapter
 */

public class HealthTipAdapter extends DataBoundListAdapter<HealthTipsModel, ItemHealthTipViewBinding> {

    /**
     * False for every pair: no two items are ever matched as the same.
     */
    @Override
    protected boolean areItemsTheSame(HealthTipsModel oldItem, HealthTipsModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(HealthTipsModel oldItem, HealthTipsModel newItem) {
        return false;
    }

    /**
     * Null items are skipped. If a getter or the image lookup throws, the exception is printed and
     * the card gets no tap handler.
     */
    @Override
    protected void bind(ItemHealthTipViewBinding binding, HealthTipsModel item) {
        if (item == null) {
            return;
        }
        try {
            binding.titleView.setText(item.getTipsTitle());
            binding.coverView.setImageResource(item.getCardCover());
            // 设置跳转
            binding.getRoot().setOnClickListener(v -> openTipsDetail(binding, item, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected ItemHealthTipViewBinding createBinding(ViewGroup parent) {
        return ItemHealthTipViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    /**
     * Takes the context from the row's root view, which is the clicked view, and passes on only
     * the model's tips type.
     */
    private static void openTipsDetail(ItemHealthTipViewBinding binding, HealthTipsModel item, View v) {
        HealthTipsDetailActivity.start(binding.getRoot().getContext(), item.getTipsType());
    }


}
