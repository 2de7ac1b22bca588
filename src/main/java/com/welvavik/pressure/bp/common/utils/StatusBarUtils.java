package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;

import androidx.annotation.ColorRes;

import com.healthcare.bloodpressure.ai.R;
import com.vegoo.common.utils.ColorUtils;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity context, @ColorRes int color) {
        // The light status bar style is requested only when dark mode is off.
        setNightMode(context, !ColorUtils.isDarkMode(context));
        StatusBarUtils2.setStatusBarColorRes(context, color);
    }

    public static void setStatusBarWhite(Activity context) {
        setNightMode(context, !ColorUtils.isDarkMode(context));
        StatusBarUtils2.setStatusBarColorRes(context, R.color.white);
    }

    /**
     * The flag is passed through unchanged. Despite its name, true selects the light status bar
     * style.
     */
    public static void setNightMode(Activity context, boolean nightMode) {
        if (nightMode) {
            StatusBarUtils2.setStatusBarLight(context, true);
        } else {
            StatusBarUtils2.setStatusBarLight(context, false);
        }
    }
}
