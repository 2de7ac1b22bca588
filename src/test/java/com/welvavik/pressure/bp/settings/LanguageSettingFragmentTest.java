package com.welvavik.pressure.bp.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.time.Duration;

/** Choosing a language from settings stores its code and restarts the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingFragmentTest {

    @Test
    public void confirmingAChosenLanguageStoresItAndRestartsMain() {
        Context context = RuntimeEnvironment.getApplication();
        android.app.Activity settings = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LanguageSettingActivity.launchFromSettings(settings);
        LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list opens scrolled to the current language; the user scrolls up to German.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        RecyclerView.ViewHolder german = list.findViewHolderForAdapterPosition(1);
        assertEquals("Deutsch", ((TextView) german.itemView.findViewById(R.id.tv_language)).getText().toString());
        german.itemView.performClick();
        screen.findViewById(R.id.btn_confirm).performClick();

        assertEquals("de", AppSettings.LanguageSettings.getLanguageTag(context));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
