/*
 * Turns a numeric grade from 1 to 12 into its display label, using a fixed map built once when the
 * class loads.
 */
package com.dalnelor.yeeandroid.utils;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class GradeNames {
  private static final Map<Integer, String> gradeNames = MapsKt.mapOf(new Pair<Integer, String>(1, "一年级"),
          new Pair<Integer, String>(2, "二年级"),
          new Pair<Integer, String>(3, "三年级"),
          new Pair<Integer, String>(4, "四年级"),
          new Pair<Integer, String>(5, "五年级"),
          new Pair<Integer, String>(6, "六年级"),
          new Pair<Integer, String>(7, "七年级"),
          new Pair<Integer, String>(8, "八年级"),
          new Pair<Integer, String>(9, "九年级"),
          new Pair<Integer, String>(10, "高一"),
          new Pair<Integer, String>(11, "高二"),
          new Pair<Integer, String>(12, "高三"));

  /**
   * The int is boxed to an Integer key; a grade outside 1 to 12, such as 0 or 13, finds no entry,
   * so the method returns null and callers must handle that.
   */
  public static final String getGradeName(final int grade) {
    return gradeNames.get(grade);
  }
}
