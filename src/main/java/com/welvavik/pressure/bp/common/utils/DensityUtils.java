/*
 * Device and system helpers, most of which take a Context. Every method that takes one passes it
 * through remember, which stores its application context. The vibration methods take no context
 * and reach the vibrator service through that stored one. Until some context-taking call has run,
 * vibrations silently do nothing.
 */
package com.welvavik.pressure.bp.common.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * Screen sizes and dp conversion, device and version info, system pages, and short vibrations.
 */
public class DensityUtils {
    /**
     * The context of the latest call that passed one. The vibration calls take none;
     * App.attachBaseContext passes one first.
     */
    private static Context appContext;

    /**
     * Returns the caller's own context, not the application one, so an Activity caller still
     * starts activities from itself. Falls back to the given context when getApplicationContext
     * returns null.
     */
    private static Context remember(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        return context;
    }

    public static int dp2px(Context context, float dp) {
        // Rounds half up for positive values: 10 dp at density 2.75 is 27.5, plus 0.5 is 28.0,
        // giving 28 px; the int cast truncates, so without the 0.5 the result would round down.
        return (int) (dp * remember(context).getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return remember(context).getResources().getDisplayMetrics().widthPixels;
    }

    /** Manufacturer, model and Android version, e.g. "Google Pixel 7, Android 14". */
    public static String getDeviceInfo(Context context) {
        remember(context);
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
    }

    public static boolean isSdkAtLeast(int sdkInt) {
        return Build.VERSION.SDK_INT >= sdkInt;
    }

    public static String getVersionName(Context context) {
        try {
            return remember(context).getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Callers get an empty string, not null, when the package cannot be found.
            return "";
        }
    }

    public static void openUrl(Context context, String url) {
        try {
            // If no installed app can open the URL, the exception is printed and nothing else
            // happens.
            remember(context).startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /** Opens this app's page in the system settings. */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", remember(context).getPackageName(), null));
        context.startActivity(intent);
    }

    public static void vibrate(long millis) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // VibrationEffect exists only from API 26, so older devices take the long-based call.
            vibrator.vibrate(VibrationEffect.createOneShot(millis, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(millis);
        }
    }

    /** Off and on times in ms, played once. */
    public static void vibrate(long[] pattern) {
        Vibrator vibrator = getVibrator();
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1));
        } else {
            // Before API 26 the same pattern and -1 repeat index go to the older overload.
            vibrator.vibrate(pattern, -1);
        }
    }

    public static void cancelVibration() {
        Vibrator vibrator = getVibrator();
        if (vibrator != null) {
            vibrator.cancel();
        }
    }

    private static Vibrator getVibrator() {
        // Null until a context-taking method has run; getSystemService itself may also return null
        // on a device without a vibrator.
        return appContext == null ? null : (Vibrator) appContext.getSystemService(Context.VIBRATOR_SERVICE);
    }
}
