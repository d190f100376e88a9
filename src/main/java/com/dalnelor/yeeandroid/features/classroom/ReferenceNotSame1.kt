/*
 * Returns true when two values are different references, while two nulls count as the same.
 */
package com.dalnelor.yeeandroid.features.classroom

object ReferenceNotSame1 : (Any?, Any?) -> Boolean {
  @Suppress("RedundantNullableReturnType")
  fun notSame(x: Any?, y: Any?): Boolean = x !== y
  override fun invoke(p1: Any?, p2: Any?): Boolean = notSame(p1, p2)
}
