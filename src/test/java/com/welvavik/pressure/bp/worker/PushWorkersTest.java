/*
 * Checks the daily local and insights pushes that MainActivity schedules when it starts. setUp
 * empties the repository singleton and installs a fresh WorkManager through WorkTestDriver.init.
 * It pauses the choreographer, starts MainActivity, and confirms one ReportPush request exists.
 * Each test then runs one named unique work at once, finds the notification it posted by id, and
 * opens it as a tap would, following the splash to the screens it starts.
 */
package com.welvavik.pressure.bp.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.test.core.app.ApplicationProvider;

import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.beans.InfoCateModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.ui.info.InfoDetailActivity;
import com.healthcare.bloodpressure.ai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The daily local and insights pushes that MainActivity schedules when it starts. */
@RunWith(RobolectricTestRunner.class)
public class PushWorkersTest {

    private Context context;

    @Before
    public void setUp() throws Exception {
        context = ApplicationProvider.getApplicationContext();
        // With the field emptied, the next getInstance builds a repository for this test rather
        // than reusing an earlier test's.
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
        WorkTestDriver.init(context);
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Exactly one ReportPush request shows the start enqueued it once as unique work.
        assertEquals(1, WorkTestDriver.unique(context, "ReportPush").size());
    }

    @Test
    public void theLocalPushOpensTheTrackerTab() throws Exception {
        WorkTestDriver.runNow(WorkTestDriver.unique(context, "LocalPush").get(0).getId());
        Notification push = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(20);
        assertEquals(context.getString(R.string.local_push_title), push.extras.getString(Notification.EXTRA_TITLE));
        // open returns the intents the splash started, newest first; the first is built into the
        // main screen the push leads to.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, WorkTestDriver.open(push).get(0)).setup().get();
        ViewGroup tabs = main.findViewById(R.id.tab_container);
        // The tracker tab sits at index 1, per the test's name; its selected icon shows the push's
        // target was followed.
        assertTrue(tabs.getChildAt(1).findViewById(R.id.tab_icon).isSelected());
    }

    @Test
    public void theInsightsPushOpensTheArticleItNames() throws Exception {
        WorkTestDriver.runNow(WorkTestDriver.unique(context, "InsightsPush").get(0).getId());
        Notification push = shadowOf(context.getSystemService(NotificationManager.class)).getNotification(21);
        List<Intent> started = WorkTestDriver.open(push);
        assertEquals(InfoDetailActivity.class.getName(), started.get(0).getComponent().getClassName());
        // The article carried by the started intent is read back, and its title must be the
        // notification's text, so the push names the article it opens.
        InfoCateModel article = started.get(0).getParcelableExtra(InfoDetailActivity.EXTRA_CODE_MODEL);
        assertEquals(context.getString(article.getInfoTitle()), push.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
