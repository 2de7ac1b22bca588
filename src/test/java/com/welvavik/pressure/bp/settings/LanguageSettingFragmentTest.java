/*
 * Drives the language picker end to end under Robolectric, reaching it either from the main
 * screen's settings tab or from a bare activity. A row is tapped and confirmed, and each intent a
 * screen starts is built into the next activity by hand. The first test seeds a heart-rate record
 * at a fixed time and checks that the relaunched main screen formats its date in the chosen
 * locale. The second test checks the stored language code and the task-clearing restart.
 */
package com.welvavik.pressure.bp.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.beans.HrvRecordModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.ui.TrackerTestSupport;
import com.welvavik.pressure.bp.worker.WorkTestDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import java.time.Duration;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.Executors;

/** Choosing a language from settings stores its code and restarts the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LanguageSettingFragmentTest {

    /** The record saved here stays out of the next test class. */
    @After
    public void tearDown() {
        TrackerTestSupport.reset();
    }

    @Test
    public void spanishChosenInSettingsFormatsTheRelaunchedMainsDatesInSpanish() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Gives the app a fresh work manager before the main screen starts.
        WorkTestDriver.init(context);
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        // Dropping the cached repository makes the insert below open this test's database, not one
        // left by an earlier test.
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
        // GregorianCalendar months are zero-based, so the JANUARY constant is used. The time is
        // taken in the default zone, the same zone the screen formats it in.
        long measured = new GregorianCalendar(2024, Calendar.JANUARY, 15, 9, 30).getTimeInMillis();
        HrvRecordModel hrv = new HrvRecordModel();
        hrv.setRecordTime(measured);
        hrv.setDataChangesTime(measured);
        // The insert runs on a worker thread, and get() blocks until it is done, so the record
        // exists before main opens. get() also rethrows any failure from the insert.
        Executors.newSingleThreadExecutor().submit(() -> BloodPressureRepository.getInstance().getHealthRecordDao().insert(hrv)).get();

        // setup() runs create, start and resume, so the tab bar exists for the click that follows.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(3).performClick();
        // Advancing the paused clock by 200 ms runs the tab switch and any work posted within that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        main.findViewById(R.id.ly_language).performClick();
        // The picker is built from the intent the language row started. visible() attaches its
        // window so the RecyclerView lays out rows.
        LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // findViewHolderForAdapterPosition returns null for a row that is not laid out. Position 3
        // is expected on screen, and the next line checks that it reads Español.
        RecyclerView.ViewHolder spanish = ((RecyclerView) screen.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(3);
        assertEquals("Español", ((TextView) spanish.itemView.findViewById(R.id.tv_language)).getText().toString());
        spanish.itemView.performClick();
        // Confirming stores the choice and starts main, which is read from the picker's shadow
        // below.
        screen.findViewById(R.id.btn_confirm).performClick();

        MainActivity relaunched = Robolectric.buildActivity(MainActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // The relaunched activity's configuration carries the stored language as its first locale.
        assertEquals("es", relaunched.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The home card's last heart-rate date is read on another thread.
        TextView date = relaunched.findViewById(R.id.tv_last_report_time);
        // The date starts out empty or "--" until the background read finishes, so the test polls
        // until real text appears.
        WorkTestDriver.waitFor(() -> !"--".equals(date.getText().toString()) && date.getText().length() > 0);
        // The dots are removed so the check holds whether or not the Spanish month abbreviation
        // carries a period.
        assertEquals("ene 15,2024", date.getText().toString().replace(".", ""));
    }

    @Test
    public void confirmingAChosenLanguageStoresItAndRestartsMain() {
        Context context = RuntimeEnvironment.getApplication();
        // A bare activity launches the picker, so the intent it starts can be read from that
        // activity's shadow.
        android.app.Activity settings = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        LanguageSettingActivity.launchFromSettings(settings);
        LanguageSettingActivity screen = Robolectric.buildActivity(LanguageSettingActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        RecyclerView list = screen.findViewById(R.id.recycler_view);
        // The list opens scrolled to the current language; the user scrolls up to German.
        list.scrollToPosition(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // After scrolling and idling, row 1 is laid out, so its holder is not null.
        RecyclerView.ViewHolder german = list.findViewHolderForAdapterPosition(1);
        assertEquals("Deutsch", ((TextView) german.itemView.findViewById(R.id.tv_language)).getText().toString());
        german.itemView.performClick();
        screen.findViewById(R.id.btn_confirm).performClick();

        // The choice is stored as its short language code.
        assertEquals("de", AppSettings.LanguageSettings.getLanguageTag(context));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Masking with the flag checks that the clear-task bit is set whatever other flags the
        // intent has.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
