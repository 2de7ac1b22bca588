/* Stand-in for Google User Messaging Platform (com.google.android.ump), which is not served here: no network; consent is not required here. */
package com.google.android.ump;

public class FormError {

    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
