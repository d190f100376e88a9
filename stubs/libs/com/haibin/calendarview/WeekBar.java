// Stand-in for haibin CalendarView (com.haibin.calendarview), which no registry serves: the bar of weekday labels above the days. Subclasses add the label views and
// follow the selection.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /** weekStart as java.util.Calendar numbers it: 1 Sunday, 2 Monday, 7 Saturday. */
    protected void onWeekStartChange(int weekStart) {
    }

    protected void onDateSelected(Calendar calendar, int weekStart, boolean isClick) {
    }

    /** The day's column in a week that begins on weekStart. */
    protected int getViewIndexByCalendar(Calendar calendar, int weekStart) {
        return (calendar.getWeek() + 8 - weekStart) % 7;
    }
}
