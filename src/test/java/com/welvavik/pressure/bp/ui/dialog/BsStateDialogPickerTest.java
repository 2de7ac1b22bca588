/*
 * Opens the blood-sugar state sheet with state 2 current and lays out its list by hand. It checks
 * that the list has eight rows, that row 2 is marked and coloured differently from row 5, and that
 * tapping row 5 reports 5 and removes the sheet from the fragment manager.
 */
package com.welvavik.pressure.bp.ui.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The state sheet lists its states through the data-bound list adapter: the current state's row is
 * marked, and tapping a row reports that row's state and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class BsStateDialogPickerTest {

    @Test
    public void tappingARowReportsItsStateAndClosesTheSheet() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Starts at -2, not the expected 5, so the last check fails if the callback never ran.
        int[] picked = {-2};
        BsStateDialogPicker.showPicker(2, activity.getSupportFragmentManager(), state -> picked[0] = state);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.getSupportFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.recycler_view);
        // A RecyclerView creates its rows only when measured and laid out. Because the list is
        // laid out from the top with no scroll, child indices 2 and 5 are adapter positions 2 and
        // 5.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);

        assertEquals(8, list.getAdapter().getItemCount());
        assertTrue(list.getChildAt(2).findViewById(R.id.select_indicator).isSelected());
        // The marked row's marker is drawn in another colour than the others'.
        assertNotEquals(markerColor(list.getChildAt(2)), markerColor(list.getChildAt(5)));
        list.getChildAt(5).performClick();
        // Lets the posted click and the sheet's dismiss transaction run before the fragment list
        // is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(5, picked[0]);
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    /**
     * getCurrent() gives the drawable the background shows for the view's present state, so a
     * selected row and an unselected one yield different GradientDrawables. getColor() returns the
     * fill's ColorStateList, and its default colour is what gets compared.
     */
    private static int markerColor(View row) {
        GradientDrawable marker = (GradientDrawable) row.findViewById(R.id.select_indicator).getBackground().getCurrent();
        return marker.getColor().getDefaultColor();
    }
}
