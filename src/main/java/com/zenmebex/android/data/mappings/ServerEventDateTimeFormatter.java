/*
 * Builds event date and time labels from server date strings. Each method looks up a named pattern
 * in TimeFormats, resolves it through Resources, and hands it to the inherited formatter. Whether
 * the zone is shown is controlled by the includeZone argument.
 */
package com.zenmebex.android.data.mappings;

import android.content.res.Resources;

import com.zenmebex.android.util.TimeFormats;

import java.util.TimeZone;

public class ServerEventDateTimeFormatter extends ServerDateTimeFormatter {

  private TimeFormats timeFormats;

  private Resources resources;

  public ServerEventDateTimeFormatter(Resources resources, TimeZone timeZone, TimeFormats timeFormats) {
    super(timeZone);
    this.timeFormats = timeFormats;
    this.resources = resources;

  }

  public String formatEventDate(String datetime) {
    return format(datetime, resources.getString(timeFormats.get(TimeFormats.FormatName.monthDay)));
  }

  public String formatEventDay(String datetime) {
    return format(datetime, resources.getString(timeFormats.get(TimeFormats.FormatName.weekdayMonthDay)));
  }

  /**
   * The start time never carries a zone. When an end exists, the zone is appended only after it,
   * giving "start - end ZONE" and avoiding a repeated abbreviation.
   */
  public String formatEventTime(String datetime, String endDatetime) {
    StringBuilder retVal = new StringBuilder();
    retVal.append(format(datetime, resources.getString(timeFormats.get(TimeFormats.FormatName.hourMinute))));

    if (endDatetime != null) {
      retVal.append(" - ");
      retVal.append(format(endDatetime, resources.getString(timeFormats.get(TimeFormats.FormatName.hourMinute)), true));
    }

    return retVal.toString();
  }

  String formatEventDayTime(String datetime, String endDatetime) {
    StringBuilder retVal = new StringBuilder();
    // Asking for the zone only when there is no end puts it at the very end of the label in both
    // cases: after the single time, or after the end time.
    retVal.append(format(datetime, resources.getString(timeFormats.get(TimeFormats.FormatName.weekdayMonthDayTime)), (endDatetime == null)));

    if (endDatetime != null) {
      retVal.append(" - ");
      retVal.append(format(endDatetime, resources.getString(timeFormats.get(TimeFormats.FormatName.hourMinute)), true));
    }

    return retVal.toString();
  }

  /**
   * Fixed, zero-padded year-to-minute fields in this formatter's zone make plain string order
   * match time order.
   */
  public String formatSortDate(String datetime) {
    return format(datetime, "yyyy-MM-dd-HH:mm");
  }

}
