package com.welvavik.pressure.bp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.MainActivity;
import com.welvavik.pressure.bp.beans.BpRecordModel;
import com.welvavik.pressure.bp.repository.BloodPressureRepository;
import com.welvavik.pressure.bp.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executors;
import java.time.Duration;
import org.junit.Before;
import com.welvavik.pressure.bp.worker.WorkTestDriver;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowChoreographer;

/** The settings tab: CSV export of saved records and the premium card. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Before
    public void freshWorkManagerAndDatabase() {
        WorkTestDriver.init(RuntimeEnvironment.getApplication());
        // The home guide's finger floats forever: frames run only as the test advances the clock.
        ShadowChoreographer.setPaused(true);
        ReflectionHelpers.setStaticField(BloodPressureRepository.class, "instance", null);
    }

    @Test
    public void exportSharesACsvOfTheSavedBloodPressureRecords() throws Exception {
        BpRecordModel bp = new BpRecordModel();
        bp.setRecordTime(1_700_000_000_000L);
        bp.setDataChangesTime(1_700_000_000_000L);
        bp.setSystolic(142);
        bp.setDiastolic(91);
        bp.setPulse(77);
        bp.setUserTag("after run");
        Executors.newSingleThreadExecutor().submit(() -> BloodPressureRepository.getInstance().getRecordDao().insertOrUpdate(bp)).get();

        MainActivity main = openSettings();
        main.findViewById(R.id.ly_export).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SettingFragment settings = (SettingFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SettingFragment).findFirst().get();
        settings.getChildFragmentManager().findFragmentByTag("TypeDialogPicker").requireView()
                .findViewById(R.id.type_bp).performClick();

        Intent share = null;
        for (int i = 0; i < 200 && share == null; i++) {
            Thread.sleep(10);
            share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        Intent send = share.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        List<String> rows = Files.readAllLines(new File(uri.getPath()).toPath());
        assertEquals(2, rows.size());
        assertTrue(rows.get(1), rows.get(1).contains(",142,91,77,\"after run\","));
    }

    @Test
    public void premiumCardShowsAndAPurchaseAttemptLeavesPremiumOff() {
        MainActivity main = openSettings();
        View proCard = main.findViewById(R.id.ly_pro_card);
        assertTrue(proCard.isShown());
        assertEquals("-- forever", ((TextView) main.findViewById(R.id.tv_pro_price)).getText().toString());

        proCard.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(AppSettings.isPremium(main));
        assertTrue(proCard.isShown());
        assertFalse(main.findViewById(R.id.ly_vip_card).isShown());
    }

    private static MainActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.tab_container)).getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return main;
    }
}
