/*
 * Header row of weekday labels for the calendar view. The inflated layout supplies the label
 * children, and each child is relabelled with a Chinese weekday character whenever the week start
 * changes. On each date selection the selected state moves from the previously highlighted child
 * to the child for the new date. selectedIndex carries the highlighted position from one selection
 * to the next.
 */
package com.dalnelor.common.widgets.calendarview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekBar;
import com.dalnelor.common.R;

public class CustomizationWeekBar extends WeekBar {

  /**
   * Index of the child currently marked selected; starts at 0.
   */
  private int selectedIndex;

  public CustomizationWeekBar(Context context) {
    super(context);
    LayoutInflater.from(context)
        .inflate(R.layout.view_customization_weekbar, this, true);
  }

  // weekStart: 1 = week starts on Sunday, 2 = on Monday, anything else = on Saturday
  private String getWeekLabel(int index, int weekStart) {
    String[] weekLabel = {"日", "一", "二", "三", "四", "五", "六"};
    // Rotates the Sunday-first array so child 0 holds the first day of the week; for example, with
    // weekStart 2, index 6 wraps to label 0 and index 0 reads label 1.
    switch (weekStart) {
      case 1:
        return weekLabel[index];
      case 2:
        return weekLabel[index == 6 ? 0 : index + 1];
      default:
        return weekLabel[index == 0 ? 6 : index - 1];
    }
  }

  @Override
  protected void onWeekStartChange(int weekStart) {
    for (int i = 0; i < getChildCount(); i++) {
      // Every child must be a TextView, and there must be at most seven of them, or the array
      // lookup overflows.
      TextView textView = (TextView) getChildAt(i);
      textView.setText(getWeekLabel(i, weekStart));
    }
  }

  @Override
  protected void onDateSelected(
      Calendar calendar, int weekStart, boolean isClick) {
    // Clears the previous highlight first; on the first call this clears child 0.
    View v = getChildAt(selectedIndex);
    v.setSelected(false);

    int selectedIndex = getViewIndexByCalendar(calendar, weekStart);
    View v2 = getChildAt(selectedIndex);
    v2.setSelected(true);
    // Stored so the next selection knows which child to clear.
    this.selectedIndex = selectedIndex;
  }

}
