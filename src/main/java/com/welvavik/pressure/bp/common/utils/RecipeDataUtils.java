/*
 * Builds the recipe list from three parallel resource arrays, giving each entry its group's cover
 * by walking the group sizes.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.res.Resources;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.RecipeModel;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;

/**
 * The built-in recipes in list order: 6 good for the heart, 6 for stress relief, 6 breakfasts, 8
 * lunches, then the dinners. LifeStyleFragment's group headers depend on this order.
 */
public class RecipeDataUtils {
    private static final int[] GROUP_SIZES = {6, 6, 6, 8};
    private static final int[] GROUP_COVERS = {R.drawable.ic_recipe_heart, R.drawable.ic_recipe_stress,
            R.drawable.ic_recipe_breakfast, R.drawable.ic_recipe_lunch, R.drawable.ic_recipe_dinner};

    public static ArrayList<RecipeModel> getRecipes() {
        Resources res = App.context().getResources();
        String[] names = res.getStringArray(R.array.recipe_names);
        // minutes and kcal are read at the same index i as names, so each must be at least as long
        // as names.
        int[] minutes = res.getIntArray(R.array.recipe_minutes);
        int[] kcal = res.getIntArray(R.array.recipe_kcal);
        ArrayList<RecipeModel> recipes = new ArrayList<>();
        int group = 0;
        int groupEnd = GROUP_SIZES[0];
        for (int i = 0; i < names.length; i++) {
            if (i == groupEnd) {
                group++;
                // Group ends are cumulative: 6, 12, 18, 26. After the last listed size, groupEnd
                // jumps past the end of names, so every remaining recipe stays in group 4, the
                // dinners. That is why GROUP_COVERS has one entry more than GROUP_SIZES.
                groupEnd += group < GROUP_SIZES.length ? GROUP_SIZES[group] : names.length;
            }
            recipes.add(new RecipeModel(names[i], GROUP_COVERS[group], minutes[i], kcal[i]));
        }
        return recipes;
    }
}
