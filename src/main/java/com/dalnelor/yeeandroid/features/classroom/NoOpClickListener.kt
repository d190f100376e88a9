/*
 * A click listener that ignores every click, including one with a null view.
 */
package com.dalnelor.yeeandroid.features.classroom

import android.view.View

private object NoOpClickListener : View.OnClickListener {
  override fun onClick(p0: View?) = Unit
}
