/*
 * Follows the first-run path with notifications off. The tracker picker, started as if from the
 * splash, leads to the permission page. That page's allow button requests POST_NOTIFICATIONS, and
 * a granted result opens main and ends the first launch. Each started intent is popped from the
 * application's queue and built into its activity by hand, and settle lets posted work run between
 * steps.
 */
package com.welvavik.pressure.bp.settings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** The guide asks for the notification permission when notifications are off. */
@RunWith(RobolectricTestRunner.class)
public class NotiPermissionActivityTest {

    @Test
    public void guideWithNotificationsOffAsksForThePermissionThenOpensMain() {
        Context context = RuntimeEnvironment.getApplication();
        // With notifications reported off, confirming a tracker goes to the permission page
        // instead of main.
        shadowOf(context.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        // startFromSplash is given a bare activity, and the intent it starts is read from the
        // application's queue.
        TrackerSelectActivity.startFromSplash(Robolectric.buildActivity(android.app.Activity.class).setup().get());
        TrackerSelectActivity select = Robolectric.buildActivity(TrackerSelectActivity.class, next()).setup().get();
        settle();
        select.findViewById(R.id.btn_confirm).performClick();

        Intent ask = next();
        assertEquals(NotiPermissionActivity.class.getName(), ask.getComponent().getClassName());
        NotiPermissionActivity page = Robolectric.buildActivity(NotiPermissionActivity.class, ask).setup().get();
        settle();
        page.findViewById(R.id.btn_allow).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(page).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, request.requestedPermissions);
        // The first launch is not over until the permission has been answered.
        assertTrue(AppSettings.isFirstLaunch(context));

        // The permission is granted in the shadow before the result is delivered by a direct call,
        // so any check the page makes afterwards agrees with the result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        page.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertFalse(AppSettings.isFirstLaunch(context));
        // The permission page closes itself once it has opened main.
        assertTrue(page.isFinishing());
    }

    /**
     * Pops the oldest intent started anywhere in the app, returning null when none is left. Each
     * call consumes one intent.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Advances the main looper's clock by 200 ms, running posted and delayed work that falls due
     * in that window.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    }
}
