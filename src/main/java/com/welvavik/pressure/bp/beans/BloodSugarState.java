package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The measuring state of a blood sugar reading, 0 to 7 in the order of the state picker; -1
 * stands for all states.
 */
@IntDef({-1, 0, 1, 2, 3, 4, 5, 6, 7})
@Retention(RetentionPolicy.SOURCE)
public @interface BloodSugarState {
}
