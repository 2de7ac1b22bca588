package com.welvavik.pressure.bp.ui.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class MusicPlayActivityTest {
    private final TestScheduler clock = new TestScheduler();

    @After
    public void resetClock() {
        RxJavaPlugins.reset();
    }

    /** One 10 ms step of the player's countdown. */
    private void tick() {
        clock.advanceTimeBy(10, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The picture an icon resource stands for (the icons are aliases of the platform's). */
    private static int art(int drawableId) {
        TypedValue value = new TypedValue();
        RuntimeEnvironment.getApplication().getResources().getValue(drawableId, value, true);
        return value.resourceId;
    }

    private static int icon(ImageView view) {
        return art(shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void playerStartsPausesAndMovesToNextAndPreviousSounds() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<SoundsModel> sounds = SoundProvider.getSounds();
        for (SoundsModel sound : sounds) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sound.getMp3Url()),
                    new ShadowMediaPlayer.MediaInfo(60_000, 0));
        }
        MusicService service = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                service.onBind(null));

        Intent intent = new Intent(app, MusicPlayActivity.class)
                .putParcelableArrayListExtra(MusicConstants.EXTRA_SONG_LIST, sounds)
                .putExtra(MusicConstants.EXTRA_SONG_INDEX, 0);
        MusicPlayActivity player = Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
        ImageView play = player.findViewById(R.id.btn_play);
        TextView title = player.findViewById(R.id.tv_title);
        shadowOf(Looper.getMainLooper()).idle();
        tick();
        assertTrue(service.isPlaying());
        assertEquals(sounds.get(0).getTitle(), title.getText().toString());
        assertEquals(art(R.drawable.ic_sound_pause), icon(play));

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
}
