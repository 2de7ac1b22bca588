/*
 * Keeps user, device and advertising IDs in a private preferences file named after the app
 * package, with a static in-memory cache, and keeps the public IP in memory only. Each getter
 * reads its preference once and then returns the cached copy. A null or empty cache is read again
 * on every call. The save methods write only to preferences, asynchronously via apply(), and don't
 * touch the cache. So once a getter has cached a value, later saves don't change what it returns
 * for the rest of the process.
 */
package com.vellaria.ad.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

/**
 * Helper for storing stable IDs so ad requests stay consistent between launches.
 */
public class AdIdentityPrefs {

    private static final String USER_ID_KEY = "KEY_USER_ID";
    private static final String DEVICE_ID_KEY = "KEY_DEVICE_ID";
    private static final String GAID_KEY = "KEY_GAID";
    private static final String PUBLIC_IP_KEY = "KEY_PUBLIC_IP";

    private static String cachedUserId;
    private static String cachedDeviceId;
    private static String cachedGaid;
    private static String cachedPublicIp;

    public static String getUserId(Context context) {
        if (TextUtils.isEmpty(cachedUserId)) {
            cachedUserId = getPrefs(context).getString(USER_ID_KEY, null);
        }
        return cachedUserId;
    }

    public static String getDeviceId(Context context) {
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = getPrefs(context).getString(DEVICE_ID_KEY, null);
        }
        return cachedDeviceId;
    }

    public static String getGaid(Context context) {
        if (TextUtils.isEmpty(cachedGaid)) {
            cachedGaid = getPrefs(context).getString(GAID_KEY, null);
        }
        return cachedGaid;
    }

    /**
     * Has no preference backing: returns null until setPublicIp has been called in this process.
     */
    public static String getPublicIp() {
        return cachedPublicIp;
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    public static void saveUserId(Context context, String value) {
        getEditor(context).putString(USER_ID_KEY, value).apply();
    }

    public static void saveDeviceId(Context context, String value) {
        getEditor(context).putString(DEVICE_ID_KEY, value).apply();
    }

    public static void saveGaid(Context context, String value) {
        getEditor(context).putString(GAID_KEY, value).apply();
    }

    public static void setPublicIp(String value) {
        cachedPublicIp = value;
    }
}
