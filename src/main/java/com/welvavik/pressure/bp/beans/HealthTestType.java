package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Self-test ids: 0 the main depression test, 1 the main anxiety test, 2-5 depression, 6-9
 * anxiety, 10-13 heart health, 14-17 stress.
 */
@IntDef({0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17})
@Retention(RetentionPolicy.SOURCE)
public @interface HealthTestType {
}
