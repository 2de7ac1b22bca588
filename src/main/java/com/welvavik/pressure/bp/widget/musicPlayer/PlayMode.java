package com.welvavik.pressure.bp.widget.musicPlayer;

/**
 * The play modes MusicService follows: sequential, single loop and random.
 */
public class PlayMode {
    public static final int MODE_SEQUENTIAL = 0;
    public static final int MODE_SINGLE_LOOP = 1;
    public static final int MODE_RANDOM = 2;

    // Returns the given mode if it is known, otherwise sequential playback.
    public static int checkMode(int current) {
        switch (current) {
            case MODE_SINGLE_LOOP: return MODE_SINGLE_LOOP;
            case MODE_RANDOM: return MODE_RANDOM;
            default: return MODE_SEQUENTIAL;
        }
    }

    // The mode after the given one: sequential, single loop, random, then sequential again.
    public static int nextMode(int current) {
        switch (current) {
            case MODE_SEQUENTIAL: return MODE_SINGLE_LOOP;
            case MODE_SINGLE_LOOP: return MODE_RANDOM;
            default: return MODE_SEQUENTIAL;
        }
    }

    /**
     * Unknown modes get the sequential label, matching checkMode's fallback.
     */
    public static String getModeName(int mode) {
        switch (mode) {
            case MODE_SINGLE_LOOP: return "Single loop playback";
            case MODE_RANDOM: return "Random playback";
            case MODE_SEQUENTIAL:
            default: return "Sequential playback";
        }
    }

}
