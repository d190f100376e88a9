/*
 * Holds a property reference that reads keyboardHeight from a classroom state.
 */
package com.dalnelor.yeeandroid.features.classroom

private val KeyboardHeightProperty = ClassroomViewModel::keyboardHeight
