/* Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which does not resolve here and needs a Firebase project: no network. */
package com.google.firebase.remoteconfig;

/** One config value as text, with typed views and where it came from. */
public class FirebaseRemoteConfigValue {

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public int getSource() {
        return source;
    }

    public String asString() {
        return value;
    }

    /** @throws IllegalArgumentException if the value is not a whole number */
    public long asLong() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a long: " + value, e);
        }
    }

    /** @throws IllegalArgumentException if the value is not a number */
    public double asDouble() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return 0d;
        }
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Not a double: " + value, e);
        }
    }

    /** @throws IllegalArgumentException if the value is not one of Remote Config's boolean words */
    public boolean asBoolean() {
        if (source == FirebaseRemoteConfig.VALUE_SOURCE_STATIC) {
            return false;
        }
        String v = value.trim().toLowerCase(java.util.Locale.ROOT);
        if (v.matches("1|true|t|yes|y|on")) {
            return true;
        }
        if (v.matches("0|false|f|no|n|off|")) {
            return false;
        }
        throw new IllegalArgumentException("Not a boolean: " + value);
    }
}
