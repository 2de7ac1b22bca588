/* Stand-in for Google User Messaging Platform (com.google.android.ump), which is not served here: no network; consent is not required here. */
package com.google.android.ump;

public class ConsentRequestParameters {

    ConsentRequestParameters() {
    }

    public static class Builder {

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
