/*
 * Runs under Robolectric with App as the application, so App's own start-up has already run before
 * each test. One test checks that both static accessors return the Robolectric application and
 * that ads are set to initialise on launch. The other stores a language, attaches a fresh App to
 * the context, and reads the first locale of its resources.
 */
package com.welvavik.pressure.bp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.vellaria.ad.manager.AdConfig;
import com.welvavik.pressure.bp.settings.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Start-up: the main process sets up the app's services; a saved language overrides the system's. */
@RunWith(RobolectricTestRunner.class)
@Config(application = App.class)
public class AppTest {

    @Test
    public void mainProcessStartUpReadiesTheAppAndItsAds() {
        assertSame(RuntimeEnvironment.getApplication(), App.getInstance());
        assertSame(RuntimeEnvironment.getApplication(), App.context());
        assertTrue(AdConfig.isInitOnLaunch());
    }

    @Test
    public void savedLanguageIsAppliedWhenTheAppStarts() {
        Context context = RuntimeEnvironment.getApplication();
        AppSettings.LanguageSettings.setLanguage(context, "de");
        App app = new App();
        app.attachBaseContext(context);
        assertEquals("de", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
