/*
 * String keys for the playlist and index extras handed to the player activity, plus the broadcast
 * actions that MusicService registers for and that its notification buttons send.
 */
package com.welvavik.pressure.bp.widget.musicPlayer;

public class MusicConstants {
    public static final String EXTRA_SONG_LIST = "key_song_list";
    public static final String EXTRA_SONG_INDEX = "key_song_index";
    public static final String ACTION_NEXT_MUSIC = "action_next_music";
    public static final String ACTION_PRE_MUSIC = "action_pre_music";
    public static final String ACTION_PLAY_PAUSE_MUSIC = "action_play_pause_music";
    public static final String ACTION_CLOSE_MUSIC = "action_close_music";
    public static final String ACTION_START_PLAY_ACTIVITY = "action_start_play_activity";
}
