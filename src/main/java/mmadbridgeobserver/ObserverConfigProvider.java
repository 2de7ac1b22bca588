package mmadbridgeobserver;

import android.media.AudioManager;

/**
 * The default observer settings: the music stream, which ads play on.
 */
public class ObserverConfigProvider {

    public ObserverConfig get() {
        return new ObserverConfig(AudioManager.STREAM_MUSIC);
    }
}
