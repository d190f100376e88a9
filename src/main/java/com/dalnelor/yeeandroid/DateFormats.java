/*
 * Holds shared SimpleDateFormat instances for times, dates with weekday, year-month headings, day
 * numbers and folder names. Each one is built once, when the class loads, with the default locale
 * at that moment, so later locale changes do not alter weekday names. The instances are public
 * static fields, except weekTimeFormat. Six getters are instance methods reached through INSTANCE,
 * while getTimeFormat and getIsoDateFormat are static.
 */
package com.dalnelor.yeeandroid;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateFormats {
    /**
     * HH is the 24-hour clock, so 9:05 in the evening formats as 21:05.
     */
    public final static SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());

    public static SimpleDateFormat getTimeFormat() {
        return timeFormat;
    }

    /**
     * E writes the weekday name in the default locale. The other letters outside the pattern codes
     * are copied into the output as literal text.
     */
    public final static SimpleDateFormat dateTimeWeekFormat = new SimpleDateFormat("MM月dd日 E HH:mm", Locale.getDefault());

    public final SimpleDateFormat getDateTimeWeekFormat() {
        return dateTimeWeekFormat;
    }

    public final static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    public static SimpleDateFormat getIsoDateFormat() {
        return isoDateFormat;
    }

    public final static SimpleDateFormat dateWeekFormat = new SimpleDateFormat("MM月dd日 E", Locale.getDefault());

    public final SimpleDateFormat getDateWeekFormat() {
        return dateWeekFormat;
    }

    /**
     * The only private format, so getWeekTimeFormat is the only way to reach it.
     */
    private final static SimpleDateFormat weekTimeFormat = new SimpleDateFormat("E HH:mm", Locale.getDefault());

    public final SimpleDateFormat getWeekTimeFormat() {
        return weekTimeFormat;
    }

    public final static SimpleDateFormat fullDateTimeFormat = new SimpleDateFormat("yyyy年 MM月dd日 E HH:mm", Locale.getDefault());

    public final SimpleDateFormat getFullDateTimeFormat() {
        return fullDateTimeFormat;
    }

    public final static SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyy年MM月", Locale.getDefault());

    public final SimpleDateFormat getYearMonthFormat() {
        return yearMonthFormat;
    }

    /**
     * dd pads to two digits, so the 7th of a month prints as 07.
     */
    public final static SimpleDateFormat dayFormat = new SimpleDateFormat("dd", Locale.getDefault());

    public final SimpleDateFormat getDayFormat() {
        return dayFormat;
    }

    /** Names the dated folder that holds the pictures taken or picked on one day. */
    public final static SimpleDateFormat folderFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());

    /**
     * The single instance used to call the non-static getters. The private constructor below
     * prevents any other.
     */
    public final static DateFormats INSTANCE = new DateFormats();

    private DateFormats() {
    }
}
