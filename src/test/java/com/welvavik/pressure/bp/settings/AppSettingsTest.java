/*
 * Checks the settings store under Robolectric, writing each setting through the singleton or a
 * static setter and reading it back with the application context. The live holders the singleton
 * exposes are observed with observeForever, which needs no lifecycle owner, so every value they
 * emit lands in one list that the assertions inspect. Each test starts from a fresh application,
 * so stored values begin unset.
 */
package com.welvavik.pressure.bp.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {
    private Context ctx;

    @Before
    public void setUp() {
        ctx = RuntimeEnvironment.getApplication();
    }

    @Test
    public void freshInstallIsNotPremiumAndOnlyAPurchaseTurnsItOn() {
        assertFalse(AppSettings.isPremium(ctx));
        List<Object> seen = new ArrayList<>();
        // The observers are registered before setPremium so that the emissions the purchase causes
        // are captured.
        AppSettings.getInstance().premiumData.getPremiumType().observeForever(seen::add);
        AppSettings.getInstance().state.getBannerVisibility().observeForever(seen::add);

        AppSettings.getInstance().setPremium(ctx, true);

        assertTrue(AppSettings.isPremium(ctx));
        // The list mixes values from both holders, so contains checks each one without depending
        // on the order they arrived in.
        assertTrue(seen.contains(AppSettings.PREMIUM_PRO));
        assertTrue(seen.contains(View.GONE));
    }

    @Test
    public void eachSettingIsReadBackUnderItsOneName() {
        AppSettings.getInstance().setMainFunction(ctx, 3);
        assertEquals(3, AppSettings.RecordTypeSettings.getMainFunctionId(ctx));

        // This is true here only because the test's application starts with no stored settings.
        assertTrue(AppSettings.isFirstLaunch(ctx));
        AppSettings.markFirstLaunchDone(ctx);
        assertFalse(AppSettings.isFirstLaunch(ctx));

        // Guide flags are kept per index: clearing guide 0 leaves guide 2 pending.
        AppSettings.clearGuidePending(ctx, 0);
        assertFalse(AppSettings.isGuidePending(ctx, 0));
        assertTrue(AppSettings.isGuidePending(ctx, 2));

        AppSettings.LanguageSettings.setLanguage(ctx, "zh-hans");
        assertEquals("zh-hans", AppSettings.LanguageSettings.getLanguageTag(ctx));
    }

    @Test
    public void unitAndGoalHoldersEmitWhatIsSaved() {
        AppSettings.isPremium(ctx);
        List<Object> seen = new ArrayList<>();
        AppSettings.getInstance().liveSettings.getGlucoseUnit().observeForever(seen::add);
        AppSettings.getInstance().liveSettings.getWaterGoal().observeForever(seen::add);
        AppSettings.getInstance().state.getTrackerCount().observeForever(seen::add);
        // A new observer is handed any value a holder already has, so the list is emptied to keep
        // only what the three setters below emit.
        seen.clear();

        AppSettings.getInstance().setBsUnit(1);
        AppSettings.getInstance().setWaterGoal(2500f);
        AppSettings.getInstance().setMainFunction(ctx, 1);

        assertEquals(1, AppSettings.getBsUnit(ctx));
        assertEquals(2500f, AppSettings.getWaterGoal(ctx), 0f);
        // Emission order follows call order: glucose unit first, then water goal. The third entry
        // comes from the tracker count and its value is not checked.
        assertEquals(1, seen.get(0));
        assertEquals(2500f, seen.get(1));
        // Three entries mean each setter emitted exactly once.
        assertEquals(3, seen.size());
    }
}
