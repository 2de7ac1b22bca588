/*
 * Adjusts an Activity's status bar: its background colour, from a resource or a raw int, and
 * whether its icons are drawn dark. The combined setters choose dark icons whenever ColorUtils
 * reports that the activity is not in dark mode, then apply the colour. Failures are printed and
 * swallowed rather than thrown.
 */
package com.welvavik.pressure.bp.common.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.annotation.ColorRes;

import com.healthcare.bloodpressure.ai.R;
import com.vegoo.common.utils.ColorUtils;

public class StatusBarUtils {

    public static void setStatusBarColor(Activity context, @ColorRes int color) {
        setDarkStatusBarIcons(context, !ColorUtils.isDarkMode(context));
        setStatusBarColorRes(context, color);
    }

    public static void setStatusBarWhite(Activity context) {
        setDarkStatusBarIcons(context, !ColorUtils.isDarkMode(context));
        setStatusBarColorRes(context, R.color.white);
    }

    /**
     * The flag is passed through unchanged: true selects the light status bar style, whose icons
     * are dark.
     */
    public static void setDarkStatusBarIcons(Activity context, boolean darkIcons) {
        if (darkIcons) {
            setStatusBarLight(context, true);
        } else {
            setStatusBarLight(context, false);
        }
    }

    /**
     * 通用设置状态栏图标颜色
     * @param activity 当前Activity
     * @param light true 黑色状态栏图标 false 白色状态图标
     */
    public static void setStatusBarLight(Activity activity, boolean light) {
        try {
            // The light-status-bar flag exists from API 23 (M). On older devices this method
            // changes nothing.
            int currentApiVersion = Build.VERSION.SDK_INT;
            //Android 6 Android M
            if (currentApiVersion >= Build.VERSION_CODES.M) {
                View decorView = activity.getWindow().getDecorView();
                // Sets or clears only the light-status-bar bit, and keeps every other system UI
                // visibility flag already set on the decor view.
                if (light) {
                    int option = decorView.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                    decorView.setSystemUiVisibility(option);
                } else {
                    int option = decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    decorView.setSystemUiVisibility(option);
                }
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
    }

    public static void setStatusBarColorRes(Activity activity, @ColorRes int colorRes) {
        if (activity == null) {
            return;
        }
        try {
            // A missing colour resource id throws, and that is caught and printed like any other
            // failure.
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setStatusBarColorInt(Activity activity, int color) {
        if (activity == null) {
            return;
        }
        try {
            activity.getWindow().setStatusBarColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
