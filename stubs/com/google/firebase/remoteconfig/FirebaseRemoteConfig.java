/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which does not resolve here and needs a Firebase project: no network. */
package com.google.firebase.remoteconfig;

import android.app.Application;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the in-app defaults read from a defaultsMap XML resource. There is no server, so a fetch
 * always fails and only the defaults and static values are ever served.
 */
public class FirebaseRemoteConfig {

    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Replaces the defaults with the key/value entries of the given XML resource. */
    public Task<Void> setDefaultsAsync(int xmlResourceId) {
        Map<String, String> parsed = new HashMap<>();
        try (XmlResourceParser parser = application().getResources().getXml(xmlResourceId)) {
            String tag = null;
            String key = null;
            String value = null;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (type == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = parser.getText();
                } else if (type == XmlPullParser.TEXT && "value".equals(tag)) {
                    value = parser.getText();
                } else if (type == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) {
                        parsed.put(key, value == null ? "" : value);
                        key = null;
                        value = null;
                    }
                    tag = null;
                }
            }
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (defaults) {
            defaults.clear();
            defaults.putAll(parsed);
        }
        return Tasks.forResult(null);
    }

    /** Fails: there is no Remote Config server to fetch from. */
    public Task<Boolean> fetchAndActivate() {
        return Tasks.forException(new IllegalStateException("No Remote Config server"));
    }

    public FirebaseRemoteConfigValue getValue(String key) {
        synchronized (defaults) {
            String value = defaults.get(key);
            return value == null ? new FirebaseRemoteConfigValue("", VALUE_SOURCE_STATIC)
                    : new FirebaseRemoteConfigValue(value, VALUE_SOURCE_DEFAULT);
        }
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    /** 0 when the value is missing or not a number. */
    public long getLong(String key) {
        try {
            return getValue(key).asLong();
        } catch (IllegalArgumentException e) {
            return 0L;
        }
    }

    /** 0 when the value is missing or not a number. */
    public double getDouble(String key) {
        try {
            return getValue(key).asDouble();
        } catch (IllegalArgumentException e) {
            return 0d;
        }
    }

    /** The running application, as Firebase finds it without being handed a Context. */
    private static Application application() throws Exception {
        return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
