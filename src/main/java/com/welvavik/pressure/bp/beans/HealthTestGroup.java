package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Self-test groups: 1 depression, 2 anxiety, 3 stress, 4 heart health.
 */
@IntDef({1, 2, 3, 4})
@Retention(RetentionPolicy.SOURCE)
public @interface HealthTestGroup {
}
