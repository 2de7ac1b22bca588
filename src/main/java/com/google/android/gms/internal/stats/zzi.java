package com.google.android.gms.internal.stats;

import annotations.MaybeNull;

/**
 * Unchecked, so callers need not declare it; the message may be null.
 */
public final class zzi extends RuntimeException {
    public zzi() {
    }

    public zzi(@MaybeNull String message) {
        super(message);
    }
}
