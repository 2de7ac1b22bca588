package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Health tips topics: 0 heart health, 1 stress, 2 anxiety, 3 depression.
 */
@IntDef({0, 1, 2, 3})
@Retention(RetentionPolicy.SOURCE)
public @interface HealthTipsType {
}
