package com.welvavik.pressure.bp.widget.musicPlayer;

import com.welvavik.pressure.bp.beans.SoundsModel;

/**
 * What MusicService tells its listeners: a track paused, resumed, moved to or prepared, and the
 * playlist closed from the notification.
 */
public interface MusicPlayListener {

    void onSongStarted(int index, SoundsModel song);

    void onSongPaused(int index, SoundsModel song);

    void onSongResumed(int index, SoundsModel song);

    void onNextSong(int index, SoundsModel song);

    void onPreviousSong(int index, SoundsModel song);

    void onPrepared();

    void onFinish();
}
