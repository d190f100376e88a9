/*
 * Returns true when two values are unequal by equals, with null equal only to null.
 */
package com.dalnelor.yeeandroid.features.classroom

object ValueNotEqual : (Any?, Any?) -> Boolean {
  @Suppress("ReplaceNotEqualsWithFalse")
  fun notEqualTo(a : Any?, b : Any?) : Boolean = b != a
  override fun invoke(p1: Any?, p2: Any?): Boolean = notEqualTo(p1, p2)
}
