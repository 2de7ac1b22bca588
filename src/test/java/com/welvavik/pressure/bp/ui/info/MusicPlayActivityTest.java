/*
 * Tests the music player screen against a MusicService the test creates itself. The service's
 * binder is handed to bindService, so the activity and the test share one service object. RxJava's
 * computation scheduler is replaced by a TestScheduler, which means the player's countdown moves
 * only when tick() advances it. Each sound's URL is registered with ShadowMediaPlayer as 60
 * seconds long. The tests cover play and pause, next and previous, the cycle of play modes, stop,
 * the notification's buttons, and binding before the service is started.
 */
package com.welvavik.pressure.bp.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.healthcare.bloodpressure.ai.R;
import com.welvavik.pressure.bp.beans.SoundsModel;
import com.welvavik.pressure.bp.common.utils.SoundProvider;
import com.welvavik.pressure.bp.widget.musicPlayer.MusicConstants;
import com.welvavik.pressure.bp.widget.musicPlayer.MusicService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayActivityTest {
    /**
     * Replaces the computation scheduler only after openPlayer() installs it, and resetClock()
     * removes it again after each test.
     */
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        // Removes every scheduler hook, so later tests get RxJava's real schedulers.
        RxJavaPlugins.reset();
    }

    /** One 10 ms step of the player's countdown. */
    private void tick() {
        // Runs the scheduler tasks due within the next 10 ms, then drains the main-looper messages
        // those tasks posted.
        clock.advanceTimeBy(10, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture an icon resource stands for (the icons are aliases of the platform's). */
    private static int art(int drawableId) {
        // With resolve set to true, getValue() follows resource references, so resourceId is the
        // final drawable. An alias and the drawable it points to therefore compare equal.
        TypedValue value = new TypedValue();
        RuntimeEnvironment.getApplication().getResources().getValue(drawableId, value, true);
        return value.resourceId;
    }

    private static int icon(ImageView view) {
        // The Robolectric shadow records which resource id the shown drawable was loaded from, and
        // art() resolves that id.
        return art(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    private final ArrayList<SoundsModel> sounds = SoundProvider.getSounds();
    private ServiceController<MusicService> controller;
    private MusicService service;

    /** Opens the player on the first sound, with the music service started and bound to it. */
    private MusicPlayActivity openPlayer() {
        return openPlayer(true);
    }

    /** Opens the player on the first sound; the service is bound to it, and started if started. */
    private MusicPlayActivity openPlayer(boolean started) {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Application app = RuntimeEnvironment.getApplication();
        // Each sound's URL is registered with a 60-second duration and no preparation delay, so
        // the shadow player can prepare and play it.
        for (SoundsModel sound : sounds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getMp3Url()),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        controller = Robolectric.buildService(MusicService.class).create();
        // When started is false, the service is created but never started, which is the case the
        // bind-before-start test needs.
        if (started) {
            controller.startCommand(0, 1);
        }
        service = controller.get();
        // bindService for MusicService now delivers this service's binder, so the activity drives
        // the very service object the assertions read.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(null));

        Intent intent = new Intent(app, MusicPlayActivity.class)
                .putParcelableArrayListExtra(MusicConstants.EXTRA_SONG_LIST, sounds)
                .putExtra(MusicConstants.EXTRA_SONG_INDEX, 0);
        return Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
    }

    /** The service's notification, laid out as the shade shows it when expanded. */
    private View notificationView() {
        Application app = RuntimeEnvironment.getApplication();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // The expanded RemoteViews are inflated into real views, whose clicks fire the
        // notification's pending intents.
        return shown.bigContentView.apply(app, new FrameLayout(app));
    }

    /** Clicks the control that reads the given word, then lets the player settle. */
    private static void press(MusicPlayActivity player, int word) {
        ArrayList<View> found = new ArrayList<>();
        // Matches visible text only; the assertion that exactly one view matches makes sure the
        // word names a single control.
        player.getWindow().getDecorView().findViewsWithText(found, player.getString(word), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void playerStartsPausesAndMovesToNextAndPreviousSounds() {
        MusicPlayActivity player = openPlayer();
        ImageView play = player.findViewById(R.id.btn_play);
        TextView title = player.findViewById(R.id.tv_title);
        shadowOf(Looper.getMainLooper()).idle();
        tick();
        assertTrue(service.isPlaying());
        assertEquals(sounds.get(0).getTitle(), title.getText().toString());
        assertEquals(art(R.drawable.ic_sound_pause), icon(play));

        // Pausing shows the play icon at once, and the tick that follows checks that the countdown
        // does not switch it back.
        play.performClick();
        assertFalse(service.isPlaying());
        assertEquals(art(R.drawable.ic_sound_play), icon(play));
        tick();
        assertEquals(art(R.drawable.ic_sound_play), icon(play));

        player.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sounds.get(1).getTitle(), title.getText().toString());
        tick();
        assertTrue(service.isPlaying());

        player.findViewById(R.id.btn_previous).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sounds.get(0).getTitle(), title.getText().toString());
    }

    /** Mode goes sequential → single loop → random → sequential; Stop ends the playback. */
    @Test
    public void modeButtonCyclesPlayModesAndStopStopsPlayback() {
        MusicPlayActivity player = openPlayer();
        TextView title = player.findViewById(R.id.tv_title);
        shadowOf(Looper.getMainLooper()).idle();
        tick();

        // The first press switches to single loop, so each of the three nexts stays on sound 0.
        press(player, R.string.sound_play_mode);
        for (int i = 0; i < 3; i++) {
            player.findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(sounds.get(0).getTitle(), title.getText().toString());
        }

        // The second press switches to random, and six nexts record the titles they land on.
        press(player, R.string.sound_play_mode);
        ArrayList<String> played = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            player.findViewById(R.id.btn_next).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            played.add(title.getText().toString());
        }
        ArrayList<String> inOrder = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            inOrder.add(sounds.get(i).getTitle());
        }
        // Six random picks repeat the first sound six times or follow the list by chance only.
        assertNotEquals(inOrder, played);
        assertNotEquals(Collections.nCopies(6, sounds.get(0).getTitle()), played);

        // The third press returns to sequential order. The loop finds the index of the title shown
        // now, and next must move to the following index; from the last index, (shown + 1) % size
        // wraps to 0.
        press(player, R.string.sound_play_mode);
        int shown = 0;
        while (!sounds.get(shown).getTitle().equals(title.getText().toString())) {
            shown++;
        }
        player.findViewById(R.id.btn_next).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sounds.get((shown + 1) % sounds.size()).getTitle(), title.getText().toString());

        tick();
        assertTrue(service.isPlaying());
        // Two ticks after Stop let the countdown settle before the service is checked.
        press(player, R.string.sound_stop);
        tick();
        tick();
        assertFalse(service.isPlaying());
        ImageView play = player.findViewById(R.id.btn_play);
        assertEquals(art(R.drawable.ic_sound_play), icon(play));

        // Play after Stop must start playback again.
        play.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tick();
        assertTrue(service.isPlaying());
    }

    /** The notification's buttons reach the service: next, previous, play/pause and close. */
    @Test
    public void notificationButtonsControlThePlayback() {
        MusicPlayActivity player = openPlayer();
        ImageView play = player.findViewById(R.id.btn_play);
        TextView title = player.findViewById(R.id.tv_title);
        shadowOf(Looper.getMainLooper()).idle();
        tick();
        // The notification view is inflated once and all four of its buttons are used from it.
        View buttons = notificationView();

        buttons.findViewById(R.id.iv_next_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sounds.get(1).getTitle(), title.getText().toString());
        tick();
        assertTrue(service.isPlaying());

        buttons.findViewById(R.id.iv_previous_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(sounds.get(0).getTitle(), title.getText().toString());
        tick();
        assertTrue(service.isPlaying());

        buttons.findViewById(R.id.ly_play_pause_container_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        tick();
        assertFalse(service.isPlaying());
        assertEquals(art(R.drawable.ic_sound_play), icon(play));

        buttons.findViewById(R.id.iv_close_big).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Close reaches the activity through the service and finishes the screen.
        assertTrue(player.isFinishing());
    }

    /** The service may be bound, and play, before its start arrives; the start's notification names the sound. */
    @Test
    public void playerPlaysWhenTheServiceIsBoundBeforeItStarts() {
        MusicPlayActivity player = openPlayer(false);
        TextView title = player.findViewById(R.id.tv_title);
        shadowOf(Looper.getMainLooper()).idle();
        tick();
        assertTrue(service.isPlaying());
        assertEquals(sounds.get(0).getTitle(), title.getText().toString());

        // The start arrives after playback has begun, with start id 2, and the foreground
        // notification it posts must name the sound already playing.
        controller.startCommand(0, 2);
        TextView shownTitle = notificationView().findViewById(R.id.tv_notification_title_big);
        assertEquals(sounds.get(0).getTitle(), shownTitle.getText().toString());
    }
}
