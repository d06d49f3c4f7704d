/*
 * Chooses string-resource date and time patterns from a gathering's two settings, 24-hour clock
 * and day-first order, and formats server dates with them. Four static tables map each FormatName
 * to a resource id. getFormats picks one table from the pair of flags and wraps it. format
 * resolves the chosen id to a pattern and hands it, with the gathering's time zone, to
 * ServerDateTimeFormatter.
 */
package com.zenmebex.android.util;

import android.content.Context;

import com.zenmebex.android.R;
import com.zenmebex.android.data.configuration.Gathering;
import com.zenmebex.android.data.mappings.ServerDateTimeFormatter;

import java.util.HashMap;
import java.util.Map;

public class TimeFormats {
    /**
     * Twelve-hour clock with month before day; used when both flags are off.
     */
    public static final Map<FormatName, Integer> normal = new HashMap<>();

    static {
        // Entries whose output has no clock time, such as monthDay, use the same id in this table
        // and twentyFourHour, because only the clock setting differs between the two.
        normal.put(FormatName.hourMinute, R.string.hour_minute);
        normal.put(FormatName.hourMinuteDayMonthYear, R.string.hour_minute_hyphen_day_month_year);
        normal.put(FormatName.monthDay, R.string.month_day);
        normal.put(FormatName.monthDayTime, R.string.month_day_hour_minute);
        normal.put(FormatName.monthDayYear, R.string.month_day_year);
        normal.put(FormatName.monthDayYearHourMinute, R.string.month_day_year_hour_minute);
        normal.put(FormatName.weekdayMonthDay, R.string.weekday_month_day);
        normal.put(FormatName.weekdayMonthDayYear, R.string.weekday_month_day_year);
        normal.put(FormatName.weekdayMonthDayTime, R.string.weekday_month_day_hour_minute);
    }

    /**
     * 24-hour clock with month before day. Date-only entries reuse the ids from normal.
     */
    public static final Map<FormatName, Integer> twentyFourHour = new HashMap<>();

    static {
        twentyFourHour.put(FormatName.hourMinute, R.string.twenty_four_hour_minute);
        twentyFourHour.put(FormatName.hourMinuteDayMonthYear, R.string.twenty_four_hour_minute_hyphen_day_month_year);
        twentyFourHour.put(FormatName.monthDay, R.string.month_day);
        twentyFourHour.put(FormatName.monthDayTime, R.string.twenty_four_month_day_hour_minute);
        twentyFourHour.put(FormatName.monthDayYear, R.string.month_day_year);
        twentyFourHour.put(FormatName.monthDayYearHourMinute, R.string.twenty_four_month_day_year_hour_minute);
        twentyFourHour.put(FormatName.weekdayMonthDay, R.string.weekday_month_day);
        twentyFourHour.put(FormatName.weekdayMonthDayYear, R.string.weekday_month_day_year);
        twentyFourHour.put(FormatName.weekdayMonthDayTime, R.string.twenty_four_weekday_month_day_hour_minute);
    }

    /**
     * Twelve-hour clock with day before month. The time-only hourMinute entries match normal,
     * because day order does not affect them.
     */
    public static final Map<FormatName, Integer> dayFirst = new HashMap<>();

    static {
        dayFirst.put(FormatName.hourMinute, R.string.hour_minute);
        dayFirst.put(FormatName.hourMinuteDayMonthYear, R.string.hour_minute_hyphen_day_month_year);
        dayFirst.put(FormatName.monthDay, R.string.day_first_month);
        dayFirst.put(FormatName.monthDayTime, R.string.day_first_month_day_hour_minute);
        dayFirst.put(FormatName.monthDayYear, R.string.day_first_month_day_year);
        dayFirst.put(FormatName.monthDayYearHourMinute, R.string.day_first_month_day_year_hour_minute);
        dayFirst.put(FormatName.weekdayMonthDay, R.string.day_first_weekday_month_day);
        dayFirst.put(FormatName.weekdayMonthDayYear, R.string.day_first_weekday_month_day_year);
        dayFirst.put(FormatName.weekdayMonthDayTime, R.string.day_first_weekday_month_day_hour_minute);
    }

    /**
     * Both flags are on. Time-only entries take the twenty_four ids, date-only entries take the
     * day_first ids, and formats mixing a date with a clock time have their own european ids.
     */
    public static final Map<FormatName, Integer> european = new HashMap<>();

    static {
        european.put(FormatName.hourMinute, R.string.twenty_four_hour_minute);
        european.put(FormatName.hourMinuteDayMonthYear, R.string.twenty_four_hour_minute_hyphen_day_month_year);
        european.put(FormatName.monthDay, R.string.day_first_month);
        european.put(FormatName.monthDayTime, R.string.european_month_day_hour_minute);
        european.put(FormatName.monthDayYear, R.string.day_first_month_day_year);
        european.put(FormatName.monthDayYearHourMinute, R.string.european_month_day_year_hour_minute);
        european.put(FormatName.weekdayMonthDay, R.string.day_first_weekday_month_day);
        european.put(FormatName.weekdayMonthDayYear, R.string.day_first_weekday_month_day_year);
        european.put(FormatName.weekdayMonthDayTime, R.string.european_weekday_month_day_hour_minute);
    }

    /**
     * Each of the four tables has an entry for all nine names, so lookups through getFormats never
     * miss.
     */
    public enum FormatName {
        hourMinute,
        hourMinuteDayMonthYear,
        monthDay,
        monthDayTime,
        monthDayYear,
        monthDayYearHourMinute,
        weekdayMonthDay,
        weekdayMonthDayYear,
        weekdayMonthDayTime
    }

    /**
     * The table is held by reference; instances from getFormats share the static maps.
     */
    private Map<FormatName, Integer> formats;

    public TimeFormats(Map<FormatName, Integer> formats) {
        this.formats = formats;
    }

    /**
     * Returns null for a name missing from the wrapped map, which happens only for maps other than
     * the four tables here.
     */
    public Integer get(FormatName name) {
        return formats.get(name);
    }

    /**
     * Maps the flags (24-hour, dayFirst) to a table: (true, false) gives twentyFourHour, (false,
     * true) dayFirst, (true, true) european and (false, false) normal. Each call allocates a new
     * wrapper.
     */
    public static TimeFormats getFormats(Gathering gathering) {
        if (gathering.useTwentyFourHour() && !gathering.useDayFirst()) {
            return new TimeFormats(TimeFormats.twentyFourHour);
        } else if (!gathering.useTwentyFourHour() && gathering.useDayFirst()) {
            return new TimeFormats(TimeFormats.dayFirst);
        } else if (gathering.useTwentyFourHour() && gathering.useDayFirst()) {
            return new TimeFormats(TimeFormats.european);
        } else {
            return new TimeFormats(TimeFormats.normal);
        }
    }

    /**
     * A server-format date in the gathering's time zone and its variant of that format; null for none.
     */
    public static String format(Context context, Gathering gathering, String serverDate, FormatName name) {
        // A null input returns null before any resource or time-zone lookup.
        if (serverDate == null) {
            return null;
        }
        // For example, with 24-hour on, dayFirst off and hourMinute, this resolves
        // R.string.twenty_four_hour_minute and passes that string as the pattern.
        return new ServerDateTimeFormatter(gathering.getTimeZone()).format(serverDate, context.getString(getFormats(gathering).get(name)));
    }
}
