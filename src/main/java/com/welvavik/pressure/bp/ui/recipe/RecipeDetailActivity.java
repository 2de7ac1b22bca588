/*
 * Opens with one recipe passed as a parcelable extra and fills the detail layout from it, closing
 * at once when the extra is missing.
 */
package com.welvavik.pressure.bp.ui.recipe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.welvavik.pressure.bp.beans.RecipeModel;
import com.welvavik.pressure.bp.databinding.ActivityRecipeDetailBinding;
import com.welvavik.pressure.bp.ui.common.BaseActivity;
import com.healthcare.bloodpressure.ai.R;

import java.util.Locale;

/**
 * Shows the recipe it is started with: cover, name, time and calories.
 */
public class RecipeDetailActivity extends BaseActivity {

    private static final String EXTRA_RECIPE = "KEY_RECIPE";

    public static void start(Context context, RecipeModel recipe) {
        Intent intent = new Intent(context, RecipeDetailActivity.class);
        // The model goes in under EXTRA_RECIPE, the same key onCreate reads back with
        // getParcelableExtra.
        intent.putExtra(EXTRA_RECIPE, recipe);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityRecipeDetailBinding binding = ActivityRecipeDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.btnBack.setOnClickListener(v -> finish());
        RecipeModel recipe = getIntent().getParcelableExtra(EXTRA_RECIPE);
        // A missing extra finishes the screen before any recipe field is read; the back button is
        // wired before this check.
        if (recipe == null) {
            finish();
            return;
        }
        binding.ivCover.setImageResource(recipe.getCoverId());
        binding.tvName.setText(recipe.getName());
        // %d needs integral duration and calories; a duration of 25 shows as 25, a space, then the
        // localized min string.
        binding.tvDuration.setText(String.format(Locale.getDefault(), "%d %s", recipe.getDuration(), getString(R.string.min)));
        binding.tvCalories.setText(String.format(Locale.getDefault(), "%d %s", recipe.getkCalories(), getString(R.string.kcal)));
    }
}
