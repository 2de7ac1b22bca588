/* Stand-in for Google User Messaging Platform (com.google.android.ump), which is not served here: no network; consent is not required here. */
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {

    ConsentDebugSettings() {
    }

    public static class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {

        public Builder(Context context) {
        }

        public Builder setDebugGeography(int geography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
