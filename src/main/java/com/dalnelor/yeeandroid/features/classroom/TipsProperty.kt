/*
 * Holds a property reference that reads the tips field from a classroom state.
 */
package com.dalnelor.yeeandroid.features.classroom

private val TipsProperty = ClassroomViewModel::tips
