/*
 * Fills each recipe card with its name, cover, cooking time and calories, and opens
 * RecipeDetailActivity for that recipe when the card is tapped.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.RecipeModel;
import com.welvavik.pressure.bp.databinding.ItemRecipeViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.recipe.RecipeDetailActivity;
import com.healthcare.bloodpressure.ai.R;

public class RecipeAdapter extends DataBoundListAdapter<RecipeModel, ItemRecipeViewBinding> {

    @Override
    @NonNull
    protected ItemRecipeViewBinding createBinding(ViewGroup parent) {
        return ItemRecipeViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
    }

    @Override
    protected boolean areContentsTheSame(RecipeModel oldItem, RecipeModel newItem) {
        // Every pair is reported as different, whatever their fields.
        return false;
    }

    @Override
    protected boolean areItemsTheSame(RecipeModel oldItem, RecipeModel newItem) {
        return false;
    }

    @Override
    protected void bind(ItemRecipeViewBinding dataBinding, RecipeModel item) {
        // A null item skips binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // Any exception thrown while binding is printed and swallowed, so a bad item leaves its
        // row partly filled instead of crashing the list.
        try {
            dataBinding.tvName.setText(item.getName());
            dataBinding.ivCover.setImageResource(item.getCoverId());
            // Builds text such as "15 " plus the min string for a duration of 15. String.format
            // without a locale uses the device default.
            dataBinding.tvDuration.setText(String.format("%d %s", item.getDuration(), dataBinding.getRoot().getContext().getResources().getString(R.string.min)));
            dataBinding.tvCalories.setText(String.format("%d %s", item.getkCalories(), dataBinding.getRoot().getContext().getResources().getString(R.string.kcal)));
            // The listener is set again on each bind, so a recycled row opens the recipe it
            // currently shows.
            dataBinding.getRoot().setOnClickListener(v -> openRecipeDetail(item, v));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private static void openRecipeDetail(RecipeModel item, View view) {
        RecipeDetailActivity.start(view.getContext(), item);
    }

}
