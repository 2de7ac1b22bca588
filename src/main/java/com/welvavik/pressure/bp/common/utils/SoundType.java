/*
 * Integer constants naming the category a SoundsModel entry belongs to.
 */
package com.welvavik.pressure.bp.common.utils;

public @interface SoundType {
    int TYPE_RELAX = 0;
    int TYPE_NATURE = 1;
    int TYPE_OTHER = 2;
}
