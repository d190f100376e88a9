/*
 * Compares two values by reference and returns true unless both are the same instance or both are
 * null.
 */
package com.dalnelor.yeeandroid.features.classroom

object ReferenceNotSame2 : (Any?, Any?) -> Boolean {
  @Suppress("RedundantNullableReturnType")
  fun notSame(x: Any?, y: Any?): Boolean = x !== y
  override fun invoke(p1: Any?, p2: Any?): Boolean = notSame(p1, p2)
}
