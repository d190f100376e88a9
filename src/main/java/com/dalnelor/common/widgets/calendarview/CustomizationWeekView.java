/*
 * Draws each day cell of a single-week row as a rounded tile. Unselected cells get a light grey
 * tile, a green dot when the date has a scheme, and a dark day number. For a selected cell,
 * onDrawSelected first paints a blue tile with a white dot, and onDrawText then writes the number
 * in white. All paints are configured once in the constructor and reused on every draw. The text
 * baseline is computed on the first draw and then cached.
 */
package com.dalnelor.common.widgets.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.blankj.utilcode.util.ConvertUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class CustomizationWeekView extends WeekView {

  /**
   * Margin trimmed from every side of a tile, leaving gaps between neighbouring cells.
   */
  private int inset = ConvertUtils.dp2px(4.0F);

  private Paint textPaint = new Paint();
  private Paint markPaint = new Paint();
  private Paint selectedDotPaint = new Paint();
  private Paint schemeBgPaint = new Paint();
  private Paint bgPaint = new Paint();

  private Paint.FontMetrics fontMetrics;

  /**
   * Zero means the baseline is not computed yet.
   */
  int textBaseline = 0;

  private int radius = ConvertUtils.dp2px(4.0F);

  private int dotRadius = ConvertUtils.dp2px(2.0F);

  public CustomizationWeekView(Context context) {
    super(context);

    textPaint.setTextSize(ConvertUtils.sp2px(16.0F));
    textPaint.setColor(0xff333333);
    textPaint.setAntiAlias(true);
    textPaint.setFakeBoldText(true);
    textPaint.setTextAlign(Paint.Align.CENTER);
    fontMetrics = textPaint.getFontMetrics();

    markPaint.setAntiAlias(true);
    markPaint.setStyle(Paint.Style.FILL);
    markPaint.setColor(0xff6dd400);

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
   * Draws nothing; scheme dots are drawn in the text and selected passes instead.
   */
  @Override
  protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

  }

  @Override
  protected void onDrawText(
      Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
    int cx = x + mItemWidth / 2;
    // baseline that centers the text vertically, computed once
    if (textBaseline == 0) {
      // Centres the glyph box on the cell midline; for example, with a height of 120, top -40 and
      // bottom 10, the result is 60 + 20 - 5 = 75.
      textBaseline = (int) (mItemHeight / 2 - fontMetrics.top / 2 - fontMetrics.bottom / 2);
    }

    if (!isSelected) {
      canvas.drawRoundRect(
          new RectF(x + inset, inset, x + mItemWidth - inset, mItemHeight - inset), radius, radius,
          bgPaint);

      if (hasScheme) {
        // The dot sits 10dp above the cell bottom, below the number.
        canvas.drawCircle(cx, mItemHeight - ConvertUtils.dp2px(10.0F), dotRadius, markPaint);
      }

      // Reset needed because the same paint is switched to white for selected cells, which would
      // otherwise leave later unselected numbers white.
      textPaint.setColor(0xff333333);
      canvas.drawText("" + calendar.getDay(), cx, textBaseline, textPaint);
    } else {
      textPaint.setColor(0xffffffff);
      canvas.drawText("" + calendar.getDay(), cx, textBaseline, textPaint);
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
    // Returning false keeps the base view from going on to onDrawScheme for the selected cell.
    return false;
  }

}
