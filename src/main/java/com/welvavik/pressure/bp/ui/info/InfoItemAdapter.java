/*
 * Binds InfoCateModel rows that show a title and cover image. Tapping a row opens
 * InfoDetailActivity for the model in that row and logs its article id.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.common.utils.EventTracker;
import com.welvavik.pressure.bp.databinding.ItemInsightBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;

public class InfoItemAdapter extends DataBoundListAdapter<InfoCateModel, ItemInsightBinding> {
    /**
     * Both comparisons return false, so old and new entries are never matched and every submitted
     * list is treated as entirely new rows.
     */
    @Override
    protected boolean areItemsTheSame(InfoCateModel oldItem,InfoCateModel newItem) {
        return false;
    }

    @Override
    protected boolean areContentsTheSame(InfoCateModel oldItem,InfoCateModel newItem) {
        return false;
    }

    @Override
    protected void bind(ItemInsightBinding binding, InfoCateModel item) {
        // Null items are left unbound, and any error during binding is printed and swallowed.
        if(item == null) return;
        try {
            binding.setItem(item);
            binding.tvTitle.setText(item.getInfoTitle());
            binding.ivCover.setImageResource(item.getInfoCover());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @NonNull
    @Override
    protected ItemInsightBinding createBinding(ViewGroup parent) {

        ItemInsightBinding binding= ItemInsightBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        // The listener reads the item from the binding at click time, so a recycled row opens
        // whichever model it currently shows.
        binding.getRoot().setOnClickListener((v)->onItemClicked(binding, v));
        return binding;
    }

    private static void onItemClicked(ItemInsightBinding binding,View v){
        InfoDetailActivity.start(binding.getRoot().getContext(),binding.getItem());
        EventTracker.logEventWithParam("ShowInfoDetail","info_id",String.valueOf(binding.getItem().getInfoId()));
    }
}
