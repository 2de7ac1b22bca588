// Stand-in for the maker's common library class com.vegoo.common.utils.ColorUtils (not
// available): only isDarkMode, read from the context's night-mode configuration.
package com.vegoo.common.utils;

import android.content.Context;
import android.content.res.Configuration;

public class ColorUtils {

    public static boolean isDarkMode(Context context) {
        int night = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return night == Configuration.UI_MODE_NIGHT_YES;
    }
}
