/*
 * Gives a nullable Int a value: the Int itself, or 0 when it is null.
 */
package com.soltatro.framework.ext

fun Int?.orZero(): Int = this ?: 0
