package com.welvavik.pressure.bp.beans;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Water volume unit: 0 ml, 1 oz.
 */
@IntDef({0, 1})
@Retention(RetentionPolicy.SOURCE)
public @interface WaterCapacityUnit {
}
