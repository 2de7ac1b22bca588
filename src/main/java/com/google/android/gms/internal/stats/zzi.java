/*
 * An unchecked exception created with an optional, possibly null message and no cause.
 */
package com.google.android.gms.internal.stats;

import org.jspecify.annotations.Nullable;

public final class zzi extends RuntimeException {
    public zzi() {
    }

    public zzi(@Nullable String message) {
        super(message);
    }
}
