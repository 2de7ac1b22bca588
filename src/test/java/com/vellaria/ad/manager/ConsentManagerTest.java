/*
 * Checks that the consent event reaches a subscriber on the default bus. The test subscribes
 * before consent runs, so the event posted during it is recorded, and it disposes before
 * asserting.
 */
package com.vellaria.ad.manager;

import static com.vellaria.ad.AdTestSupport.activity;
import static com.vellaria.ad.AdTestSupport.consent;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.vellaria.ad.AdTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import bus.RxBus;
import event.ConsentEvent;
import io.reactivex.disposables.Disposable;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    @After
    public void tearDown() {
        AdTestSupport.reset();
    }

    /** The splash screen waits on getDefault().observe; ConsentManager posts on get(): one bus. */
    @Test
    public void consentEventReachesTheSplashSubscriber() throws Exception {
        AdTestSupport.initAds(RuntimeEnvironment.getApplication(), false);
        List<ConsentEvent> received = new ArrayList<>();
        Disposable d = RxBus.getDefault().observe(ConsentEvent.class).subscribe(received::add);

        consent(activity());

        // Disposing unhooks the subscriber so it no longer adds to received after this point.
        d.dispose();
        // Any count of one or more passes; the test does not fix how many times consent posts.
        assertTrue(!received.isEmpty());
    }
}
