// Stand-in for haibin CalendarView (com.haibin.calendarview), which no registry serves: a calendar showing the current week, with an optional weekday bar above
// it. The layout names the classes to use in the attributes week_view and week_bar_view; without
// week_view a plain WeekView draws the days, without week_bar_view there is no bar.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CalendarView extends LinearLayout {
    /** java.util.Calendar's number of the first weekday: Sunday. */
    private static final int WEEK_START = java.util.Calendar.SUNDAY;

    private final List<Calendar> week = new ArrayList<>();
    private final WeekBar weekBar;
    private final WeekView weekView;
    private Map<String, Calendar> schemes = Collections.emptyMap();
    Calendar selected;
    private OnCalendarSelectListener listener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        java.util.Calendar day = java.util.Calendar.getInstance();
        selected = new Calendar(day);
        day.add(java.util.Calendar.DAY_OF_MONTH, -((day.get(java.util.Calendar.DAY_OF_WEEK) - WEEK_START + 7) % 7));
        for (int i = 0; i < 7; i++) {
            week.add(new Calendar(day));
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        String barClass = attribute(attrs, "week_bar_view"), viewClass = attribute(attrs, "week_view");
        weekBar = barClass == null ? null : (WeekBar) create(barClass, context);
        weekView = viewClass == null ? new WeekView(context) : (WeekView) create(viewClass, context);
        weekView.calendarView = this;
        if (weekBar != null) {
            addView(weekBar, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            weekBar.onWeekStartChange(WEEK_START);
            weekBar.onDateSelected(selected, WEEK_START, false);
        }
        addView(weekView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    private static String attribute(AttributeSet attrs, String name) {
        if (attrs == null) return null;
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            if (name.equals(attrs.getAttributeName(i))) return attrs.getAttributeValue(i);
        }
        return null;
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("can't create " + className, e);
        }
    }

    /** The seven days shown, first weekday first. */
    public List<Calendar> getCurrentWeekCalendars() {
        return Collections.unmodifiableList(week);
    }

    /** Marks the days whose yyyyMMdd key is in the map (replacing earlier marks). */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        this.schemes = schemes;
        weekView.invalidate();
    }

    boolean hasScheme(Calendar day) {
        return schemes.containsKey(day.toString());
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        this.listener = listener;
    }

    void select(Calendar day, boolean isClick) {
        selected = day;
        if (weekBar != null) weekBar.onDateSelected(day, WEEK_START, isClick);
        weekView.invalidate();
        if (listener != null) listener.onCalendarSelect(day, isClick);
    }

    /** Told of each day the user selects; days outside the shown week can't be selected here. */
    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }
}
