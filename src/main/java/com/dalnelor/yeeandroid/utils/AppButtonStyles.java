/*
 * Holds two prebuilt round TextIcon badges, reached through the singleton instance. A static
 * initializer builds both with the same settings: 20 dp square, white 12 sp text, a 1 dp border
 * and the same primaryColor fill. The two badges differ only in their label string.
 */
package com.dalnelor.yeeandroid.utils;

import android.graphics.Color;

import com.blankj.utilcode.util.ConvertUtils;
import com.dalnelor.common.ui.icon.TextIcon;

public final class AppButtonStyles {
  public static final AppButtonStyles instance = new AppButtonStyles();

  /**
   * Must stay above the static block: static initializers run in textual order, so moving this
   * line below the block would leave the color 0 when the badges are built.
   */
  private static final int primaryColor = Color.parseColor("#0077F9");

  private static final TextIcon primaryStyle;

  private static final TextIcon secondaryStyle;

  private AppButtonStyles() { }

  public final TextIcon getPrimaryStyle() {
    return primaryStyle;
  }

  public final TextIcon getSecondaryStyle() {
    return secondaryStyle;
  }

  static {
    // dp2px and sp2px convert using the display metrics at class-load time, so both badges keep
    // those pixel sizes from then on.
    TextIcon.Builder primaryStyleBuilder = TextIcon.builder().beginConfig();
    primaryStyleBuilder.width(ConvertUtils.dp2px(20f));
    primaryStyleBuilder.height(ConvertUtils.dp2px(20f));
    primaryStyleBuilder.textColor(Color.WHITE);
    primaryStyleBuilder.fontSize(ConvertUtils.sp2px(12));
    primaryStyleBuilder.withBorder(ConvertUtils.dp2px(1));
    primaryStyle = primaryStyleBuilder.endConfig().round().build("\u4e3b", primaryColor);

    TextIcon.Builder secondaryStyleBuilder = TextIcon.builder().beginConfig();
    secondaryStyleBuilder.width(ConvertUtils.dp2px(20f));
    secondaryStyleBuilder.height(ConvertUtils.dp2px(20f));
    secondaryStyleBuilder.textColor(Color.WHITE);
    secondaryStyleBuilder.fontSize(ConvertUtils.sp2px(12));
    secondaryStyleBuilder.withBorder(ConvertUtils.dp2px(1));
    secondaryStyle = secondaryStyleBuilder.endConfig().round().build("辅", primaryColor);
  }
}
