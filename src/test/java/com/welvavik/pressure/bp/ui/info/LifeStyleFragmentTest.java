/*
 * Adds the lifestyle fragment to a bare activity and checks each of its sections. Every horizontal
 * list has a fixed row count, or the recipe count for recipes, and its first row opens the
 * matching screen; the AI doctor entry opens its screen too. Each of the four tabs loads one
 * shared category list, and its first row is checked the same way. A second test opens the first
 * recipe and compares its name, minutes and calories with the resource arrays.
 */
package com.welvavik.pressure.bp.ui.info;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.common.utils.RecipeDataUtils;
import com.welvavik.pressure.bp.ui.aidoctor.AiDoctorActivity;
import com.welvavik.pressure.bp.ui.recipe.RecipeDetailActivity;
import com.welvavik.pressure.bp.ui.test.CommonTestCheckupActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LifeStyleFragmentTest {
    private AppCompatActivity host;

    @Before
    public void showTab() {
        // commitNow() adds the fragment at once, so its views exist when the tests look them up,
        // and the idle runs any work the fragment posted while starting.
        host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LifeStyleFragment.newInstance()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the first item of a list and returns the screen it started. */
    private Intent openFirst(int listId, int count) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = host.findViewById(listId);
        assertEquals(count, list.getAdapter().getItemCount());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return shadowOf(host).getNextStartedActivity();
    }

    private void assertOpens(Class<?> screen, Intent started) {
        assertEquals(screen.getName(), started.getComponent().getClassName());
    }

    @Test
    public void eachSectionListsItsItemsAndEachItemOpensItsScreen() {
        int recipes = RecipeDataUtils.getRecipes().size();
        // The fixed counts are 4 health entries, 4 tips, 16 tests and 14 sounds, while recipes use
        // however many the recipe data holds.
        assertOpens(InfoDetailItemActivity.class, openFirst(R.id.rv_health_horizontal, 4));
        assertOpens(HealthTipsDetailActivity.class, openFirst(R.id.rv_health_tips, 4));
        assertOpens(CommonTestCheckupActivity.class, openFirst(R.id.rv_test_horizontal, 16));
        assertOpens(MusicPlayActivity.class, openFirst(R.id.rv_sound_horizontal, 14));
        assertOpens(RecipeDetailActivity.class, openFirst(R.id.rv_recipe_horizontal, recipes));
        host.findViewById(R.id.ai_doctor_entry).performClick();
        assertOpens(AiDoctorActivity.class, shadowOf(host).getNextStartedActivity());

        // Each tab refills the same rv_category_list; the three arrays below are paired with the
        // tabs by index.
        int[] tabs = {R.id.tab_health, R.id.tab_test, R.id.tab_sound, R.id.tab_recipe};
        int[] counts = {4, 16, 14, recipes};
        Class<?>[] screens = {InfoDetailItemActivity.class, CommonTestCheckupActivity.class,
                MusicPlayActivity.class, RecipeDetailActivity.class};
        for (int i = 0; i < tabs.length; i++) {
            host.findViewById(tabs[i]).performClick();
            assertOpens(screens[i], openFirst(R.id.rv_category_list, counts[i]));
        }
    }

    @Test
    public void recipeShowsItsNameTimeAndCalories() {
        // Opened from the first recipe card's intent, so index 0 of each resource array describes
        // it.
        RecipeDetailActivity recipe = Robolectric.buildActivity(RecipeDetailActivity.class,
                openFirst(R.id.rv_recipe_horizontal, RecipeDataUtils.getRecipes().size())).setup().get();
        String[] names = recipe.getResources().getStringArray(R.array.recipe_names);
        int[] minutes = recipe.getResources().getIntArray(R.array.recipe_minutes);
        int[] kcal = recipe.getResources().getIntArray(R.array.recipe_kcal);
        assertEquals(names[0], ((TextView) recipe.findViewById(R.id.tv_name)).getText().toString());
        // A stored value of 25, for example, must read "25 min"; calories follow the same pattern
        // with " kcal".
        assertEquals(minutes[0] + " min", ((TextView) recipe.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(kcal[0] + " kcal", ((TextView) recipe.findViewById(R.id.tv_calories)).getText().toString());
    }
}
