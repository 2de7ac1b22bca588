package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The trackers: 0 blood pressure, 1 blood sugar, 2 heart rate, 3 weight/BMI, 4 water.
 */
@IntDef({0, 1, 2, 3, 4})
@Retention(RetentionPolicy.SOURCE)
public @interface MainFunctionID {
}
