/*
 * Binds recipes into the ItemRecipeHorViewBinding layout with the same fields as RecipeAdapter:
 * name, cover, time and calories. Tapping a card opens RecipeDetailActivity for that recipe.
 */
package com.welvavik.pressure.bp.ui.info;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.welvavik.pressure.bp.beans.RecipeModel;
import com.welvavik.pressure.bp.databinding.ItemRecipeHorViewBinding;
import com.welvavik.pressure.bp.ui.common.DataBoundListAdapter;
import com.welvavik.pressure.bp.ui.recipe.RecipeDetailActivity;
import com.healthcare.bloodpressure.ai.R;

public class RecipeHorAdapter extends DataBoundListAdapter<RecipeModel, ItemRecipeHorViewBinding> {

    @Override
    @NonNull
    protected ItemRecipeHorViewBinding createBinding(ViewGroup parent) {
        return ItemRecipeHorViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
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
    protected void bind(ItemRecipeHorViewBinding dataBinding, RecipeModel item) {
        // A null item skips binding, so the row keeps whatever it showed before.
        if (item == null) {
            return;
        }

        // Exceptions during binding are printed and swallowed; a failure stops the remaining
        // setters, including the click listener.
        try {
            dataBinding.tvName.setText(item.getName());
            dataBinding.ivCover.setImageResource(item.getCoverId());
            // For a duration of 20 this shows "20 " followed by the min string; calories are
            // formatted the same way with kcal.
            dataBinding.tvDuration.setText(String.format("%d %s", item.getDuration(), dataBinding.getRoot().getContext().getResources().getString(R.string.min)));
            dataBinding.tvCalories.setText(String.format("%d %s", item.getkCalories(), dataBinding.getRoot().getContext().getResources().getString(R.string.kcal)));
            // The listener is set again on each bind, so a recycled card opens its current recipe.
            dataBinding.getRoot().setOnClickListener(v -> openRecipeDetail(item, v));
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    private static void openRecipeDetail(RecipeModel item, View view) {
        RecipeDetailActivity.start(view.getContext(), item);
    }

}
