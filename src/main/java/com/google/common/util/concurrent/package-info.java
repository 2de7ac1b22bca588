/**
 * Applies check-return-value and null-marking defaults to the concurrent utilities package.
 */
@CheckReturnValue
@org.jspecify.annotations.NullMarked
package com.google.common.util.concurrent;

import com.google.errorprone.annotations.CheckReturnValue;
