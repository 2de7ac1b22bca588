/*
 * Supplies the built-in catalogue of background sounds as SoundsModel entries, built lazily on the
 * first getSounds call and then kept in a static list. Each entry combines an id, icon and
 * background drawables, a hex colour string, a title and a description from string resources, a
 * stream URL under SOUND_BASE_URL, and a SoundType category. The list is built once, so its titles
 * and descriptions stay in the language active at that first call. Every caller receives the same
 * mutable list.
 */
package com.welvavik.pressure.bp.common.utils;

import androidx.annotation.StringRes;

import com.welvavik.pressure.bp.App;
import com.welvavik.pressure.bp.beans.SoundsModel;
import com.healthcare.bloodpressure.ai.R;

import java.util.ArrayList;

public class SoundProvider {

    /**
     * Where the sound files are served from: the system property sound.base.url, by default a
     * server on this machine.
     */
    private static final String SOUND_BASE_URL = System.getProperty("sound.base.url", "http://127.0.0.1:8080/sound/");

    /**
     * Null until the first getSounds call, and after that the one list returned to every caller.
     */
    private static ArrayList<SoundsModel> sounds;

    /**
     * Builds fourteen entries with ids 1001 to 1014. The first four are TYPE_RELAX with paths
     * under relax/, and the other ten are TYPE_NATURE under nature/. Each URL is the base string
     * joined directly to that path, so a base value needs its trailing slash.
     */
    public static ArrayList<SoundsModel> getSounds() {
        if (sounds == null) {
            sounds = new ArrayList<>();
            sounds.add(new SoundsModel(1001, R.drawable.ic_icon_circadian_rhythm, R.drawable.sound_bg_circadian_rhythm,
                    "#C3BBB9", getString(R.string.sound_title_circadian_rhythm),
                    getString(R.string.sound_desc_circadian_rhythm),SOUND_BASE_URL + "relax/circadian_rhythm.mp3", SoundType.TYPE_RELAX));

            sounds.add(new SoundsModel(1002, R.drawable.ic_icon_perfect_moments, R.drawable.sound_bg_perfect_moments,
                    "#C7C7C7", getString(R.string.sound_title_perfect_moments),
                    getString(R.string.sound_desc_perfect_moments),SOUND_BASE_URL + "relax/perfect_moments.mp3", SoundType.TYPE_RELAX));

            sounds.add(new SoundsModel(1003, R.drawable.ic_icon_phantasmagoria, R.drawable.sound_bg_phantasmagoria,
                    "#E8D1D1", getString(R.string.sound_title_phantasmagoria),
                    getString(R.string.sound_desc_phantasmagoria),SOUND_BASE_URL + "relax/phantasmagoria.mp3", SoundType.TYPE_RELAX));

            sounds.add(new SoundsModel(1004, R.drawable.ic_icon_dreamscape, R.drawable.sound_bg_dreamscape,
                    "#C4CED9", getString(R.string.sound_title_dreamscape),
                    getString(R.string.sound_desc_dreamscape),SOUND_BASE_URL + "relax/dreamscape.mp3", SoundType.TYPE_RELAX));

            sounds.add(new SoundsModel(1005, R.drawable.ic_icon_fire, R.drawable.sound_bg_fire,
                    "#C6BAB4", getString(R.string.sound_title_fire),
                    getString(R.string.sound_desc_fire),SOUND_BASE_URL + "nature/fire.mp3", SoundType.TYPE_NATURE));

            sounds.add(new SoundsModel(1006, R.drawable.ic_icon_forest, R.drawable.sound_bg_forest,
                    "#C7CDB9", getString(R.string.sound_title_forest),
                    getString(R.string.sound_desc_forest),SOUND_BASE_URL + "nature/forest.mp3", SoundType.TYPE_NATURE));

            sounds.add(new SoundsModel(1007, R.drawable.ic_icon_night, R.drawable.sound_bg_night,
                    "#B5B1BF", getString(R.string.sound_title_night),
                    getString(R.string.sound_desc_night),SOUND_BASE_URL + "nature/night.mp3", SoundType.TYPE_NATURE));

            sounds.add(new SoundsModel(1008, R.drawable.ic_icon_stream, R.drawable.sound_bg_stream,
                    "#D0C6B7", getString(R.string.sound_title_stream),
                    getString(R.string.sound_desc_stream),SOUND_BASE_URL + "nature/stream.mp3", SoundType.TYPE_NATURE));

            sounds.add(new SoundsModel(1009, R.drawable.ic_icon_rain, R.drawable.sound_bg_rain,
                    "#CFB7C5", getString(R.string.sound_title_rain),
                    getString(R.string.sound_desc_rain),SOUND_BASE_URL + "nature/rain.mp3", SoundType.TYPE_NATURE));

            sounds.add(new SoundsModel(1010, R.drawable.ic_icon_beach, R.drawable.sound_bg_beach,
                    "#ADC4C7", getString(R.string.sound_title_beach),
                    getString(R.string.sound_desc_beach),SOUND_BASE_URL + "nature/beach.mp3", SoundType.TYPE_NATURE));

            sounds.add(new SoundsModel(1011, R.drawable.ic_icon_bird, R.drawable.sound_bg_bird,
                    "#CEC2B7", getString(R.string.sound_title_bird),
                    getString(R.string.sound_desc_bird),SOUND_BASE_URL + "nature/bird.mp3", SoundType.TYPE_NATURE));

            sounds.add(new SoundsModel(1012, R.drawable.ic_icon_rowing, R.drawable.sound_bg_rowing,
                    "#AFC1C7", getString(R.string.sound_title_rowing),
                    getString(R.string.sound_desc_rowing),SOUND_BASE_URL + "nature/rowing.mp3", SoundType.TYPE_NATURE));
            sounds.add(new SoundsModel(1013, R.drawable.ic_icon_thunder, R.drawable.sound_bg_thunder,
                    "#A4B6C1", getString(R.string.sound_title_thunder),
                    getString(R.string.sound_desc_thunder),SOUND_BASE_URL + "nature/thunder.mp3", SoundType.TYPE_NATURE));
            sounds.add(new SoundsModel(1014, R.drawable.ic_icon_wind, R.drawable.sound_bg_wind,
                    "#C9C5B2", getString(R.string.sound_title_wind),
                    getString(R.string.sound_desc_wind),SOUND_BASE_URL + "nature/wind.mp3", SoundType.TYPE_NATURE));


        }
        return sounds;
    }

    /**
     * Resolves through App.context(), so that context must be available when getSounds first
     * builds the list.
     */
    private static String getString(@StringRes int resId) {
        return App.context().getString(resId);
    }
}
