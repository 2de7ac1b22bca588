/* Stand-in for Google User Messaging Platform (com.google.android.ump), which is not served here: no network; consent is not required here. */
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
