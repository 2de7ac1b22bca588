/*
 * Loads Nunito typefaces from the app's assets once per asset path and hands out the cached
 * instance after that. The three public getters differ only in the path they pass to loadFont,
 * which returns null instead of throwing when loading fails.
 */
package com.welvavik.pressure.bp.common.utils;

import android.graphics.Typeface;

import com.welvavik.pressure.bp.App;

import java.util.HashMap;
import java.util.Map;

public class FontProvider {
    private static final Map<String, Typeface> fontCache = new HashMap<>();

    /**
     * An entry is stored only after createFromAsset succeeds, so a font that fails to load is not
     * cached and is tried again on the next call.
     */
    private static Typeface loadFont(String fontName) {
        try {
            synchronized (fontCache) {
                if (!fontCache.containsKey(fontName)) {
                    fontCache.put(
                            fontName,
                            Typeface.createFromAsset(
                                    App.context().getAssets(),
                                    fontName
                            )
                    );
                }
                return fontCache.get(fontName);
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static Typeface getNunitoBold() {
        return loadFont("fonts/Nunito-Bold.ttf");
    }

    public static Typeface getNunitoMedium() {
        return loadFont("fonts/Nunito-Medium.ttf");
    }

    public static Typeface getNunitoExtraBold() {
        return loadFont("fonts/Nunito-ExtraBold.ttf");
    }
}
