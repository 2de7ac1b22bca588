/*
 * Annotation type grouping the constants 0, 1 and 2.
 */
package com.welvavik.pressure.bp.settings;

public @interface MainFunctionValues {
    int ITEM_FIRST = 0;
    int ITEM_SECOND = 1;
    int ITEM_THIRD = 2;
}
