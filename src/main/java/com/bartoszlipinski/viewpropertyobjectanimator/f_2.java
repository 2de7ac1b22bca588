/*
 * Holds one integer constant inside a nested class, and neither class can be instantiated.
 */
package com.bartoszlipinski.viewpropertyobjectanimator;

public final class f_2 {
    private f_2() {
    }

    public static final class a_2 {
        public static final int a = 2131951764;

        private a_2() {
        }
    }
}
