/*
 * Turns changes in the system settings into volume reports. start sends the current fraction at
 * once and then registers for every change under the settings URI, descendants included. Each
 * change recomputes the fraction for the configured stream and passes it to the listener only when
 * it differs from the last value sent. stop unregisters.
 */
package mmadbridgeobserver;

import android.content.Context;
import android.database.ContentObserver;
import android.media.AudioManager;
import android.os.Handler;
import android.provider.Settings;

/**
 * Watches the system settings and reports the stream's volume, as a fraction of its maximum,
 * whenever it changes while started.
 */
public class ChangeObserver extends ContentObserver {

    private final Context context;
    private final AudioManager audioManager;
    private final ObserverConfig config;
    private final ChangeListener listener;
    /**
     * -1 is below any fraction report can produce, so the first report always reaches the
     * listener.
     */
    private float lastVolume = -1;

    ChangeObserver(Handler handler, Context context, ObserverConfig config, ChangeListener listener) {
        super(handler);
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.config = config;
        this.listener = listener;
    }

    public void start() {
        report();
        context.getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, this);
    }

    public void stop() {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        report();
    }

    private void report() {
        int max = audioManager.getStreamMaxVolume(config.streamType);
        // A maximum of zero or less gives 0 instead of a division by zero; level 5 of a maximum of
        // 15 gives about 0.333.
        float volume = max <= 0 ? 0 : (float) audioManager.getStreamVolume(config.streamType) / max;
        if (volume != lastVolume) {
            lastVolume = volume;
            listener.a(volume);
        }
    }
}
