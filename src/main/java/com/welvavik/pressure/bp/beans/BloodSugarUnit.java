package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Blood sugar unit: 0 mg/dL, 1 mmol/L.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface BloodSugarUnit {
}
