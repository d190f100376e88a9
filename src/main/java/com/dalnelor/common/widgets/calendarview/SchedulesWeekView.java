/*
 * Draws each day cell of a single-week row as a rounded tile with two lines of text: the weekday
 * name above and the bold day number below. Unselected cells use a light grey tile with grey and
 * dark text, plus a green dot when the date has a scheme. Selected cells get a blue tile and white
 * dot from onDrawSelected, after which onDrawText draws both texts in white. Paints are set up
 * once in the constructor, and both baselines are cached on the first draw.
 */
package com.dalnelor.common.widgets.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class SchedulesWeekView extends WeekView {

  private int inset = ConvertUtils.dp2px(4.0F);

  /**
   * Sunday-first order, so it is indexed directly by the value from calendar.getWeek().
   */
  private String[] weekNames = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

  private Paint textPaint = new Paint();

  /**
   * Despite its name, this paint draws the weekday name.
   */
  private Paint lunarPaint = new Paint();

  private Paint dotPaint = new Paint();
  private Paint selectedDotPaint = new Paint();
  private Paint schemeBgPaint = new Paint();
  private Paint bgPaint = new Paint();

  private Paint.FontMetrics fontMetrics;
  private Paint.FontMetrics lunarFontMetrics;

  /**
   * Zero marks a baseline that is not yet computed.
   */
  int textBaseline = 0;
  int lunarBaseline = 0;

  private int radius = ConvertUtils.dp2px(4.0F);

  private int dotRadius = ConvertUtils.dp2px(2.0F);

  public SchedulesWeekView(Context context) {
    super(context);

    textPaint.setTextSize(ConvertUtils.sp2px(16.0F));
    textPaint.setColor(0xff333333);
    textPaint.setAntiAlias(true);
    textPaint.setFakeBoldText(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    fontMetrics = textPaint.getFontMetrics();

    lunarPaint.setTextSize(ConvertUtils.sp2px(11.0F));
    lunarPaint.setColor(0xff999999);
    lunarPaint.setAntiAlias(true);
    lunarPaint.setTextAlign(Paint.Align.CENTER);
    lunarFontMetrics = lunarPaint.getFontMetrics();

    dotPaint.setAntiAlias(true);
    dotPaint.setStyle(Paint.Style.FILL);
    dotPaint.setColor(0xff6dd400);

    selectedDotPaint.setAntiAlias(true);
    selectedDotPaint.setStyle(Paint.Style.FILL);
    selectedDotPaint.setColor(0xffffffff);

    bgPaint.setAntiAlias(true);
    bgPaint.setStyle(Paint.Style.FILL);
    bgPaint.setColor(0xfff7f7f7);

    schemeBgPaint.setAntiAlias(true);
    schemeBgPaint.setStyle(Paint.Style.FILL);
    schemeBgPaint.setColor(0xff0077f9);
  }

  /**
   * dayOfWeek must be 0 to 6, or the lookup throws.
   */
  private String getWeekName(int dayOfWeek) {
    return weekNames[dayOfWeek];
  }

  /**
   * Left empty; dots are drawn by the text and selected passes.
   */
  @Override
  protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

  }

  @Override
  protected void onDrawText(
      Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
    int cx = x + mItemWidth / 2;
    // day number sits in the lower half, week name in the upper quarter
    if (textBaseline == 0) {
      // Shifts the centred number down by inset; for example, with a height of 120, inset 12, top
      // -40 and bottom 10, the result is 60 + 12 + 20 - 5 = 87.
      textBaseline =
          (int) (mItemHeight / 2 + inset - fontMetrics.top / 2 - fontMetrics.bottom / 2);
    }

    if (lunarBaseline == 0) {
      // Centres the smaller text near the upper quarter; for example, with top -28 and bottom 7,
      // the result is 30 + 6 + 14 - 3.5, truncated to 46.
      lunarBaseline =
          (int) (mItemHeight / 4 + inset / 2 - lunarFontMetrics.top / 2
              - lunarFontMetrics.bottom / 2);
    }

    if (!isSelected) {
      canvas.drawRoundRect(
          new RectF(x + inset, inset, x + mItemWidth - inset, mItemHeight - inset), radius, radius,
          bgPaint);

      if (hasScheme) {
        canvas.drawCircle(cx, mItemHeight - ConvertUtils.dp2px(10.0F), dotRadius, dotPaint);
      }

      textPaint.setColor(0xff333333);
      canvas.drawText("" + calendar.getDay(), cx, textBaseline, textPaint);

      // Both paints are restored here because the selected branch turns them white.
      lunarPaint.setColor(0xff999999);
      canvas.drawText(getWeekName(calendar.getWeek()), cx, lunarBaseline, lunarPaint);
    } else {
      textPaint.setColor(0xffffffff);
      canvas.drawText("" + calendar.getDay(), cx, textBaseline, textPaint);

      lunarPaint.setColor(0xffffffff);
      canvas.drawText(getWeekName(calendar.getWeek()), cx, lunarBaseline, lunarPaint);
    }
  }

  @Override
  protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {

    canvas.drawRoundRect(
        new RectF(x + inset, inset, x + mItemWidth - inset, mItemHeight - inset), radius, radius,
        schemeBgPaint);

    if (hasScheme) {
      canvas.drawCircle(x + mItemWidth / 2, mItemHeight - ConvertUtils.dp2px(10.0F), dotRadius, selectedDotPaint);
    }
    // False stops the base view from also calling onDrawScheme for this cell.
    return false;
  }

}
