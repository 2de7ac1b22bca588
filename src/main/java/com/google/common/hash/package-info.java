/**
 * Applies null-marking and check-return-value defaults to the hash package's code.
 */
@CheckReturnValue
@NullMarked
package com.google.common.hash;

import com.google.errorprone.annotations.CheckReturnValue;

import org.jspecify.annotations.NullMarked;
