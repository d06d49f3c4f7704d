/*
 * Formats server date strings or Date values in one fixed time zone, with US locale patterns.
 * String overloads parse with the shared server format and then delegate to the Date overloads.
 * The zone flags only affect the includeZone variants: an abbreviation is appended when "always"
 * is set, or when a reference zone was registered and differs from this formatter's zone.
 */
package com.zenmebex.android.data.mappings;

import com.zenmebex.android.util.DateFormats;
import com.zenmebex.android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * A DateTimeFormatter using TimeZone
 */
public class ServerDateTimeFormatter {

  private final TimeZone timeZone;
  /**
   * Stays null until includeZoneNotEqualToZone is called, and the difference check only reads it
   * once that call has set the flag.
   */
  private TimeZone referenceTimeZone;
  private boolean includeZoneWhenReferenceZoneDiffers = false;
  private boolean includeZoneInTimeFormatsAlways = false;

  public ServerDateTimeFormatter(String timeZoneId) {
    timeZone = TimeZone.getTimeZone(timeZoneId);
  }

  public ServerDateTimeFormatter(TimeZone timeZone) {
    this.timeZone = timeZone;
  }

  public void includeZoneNotEqualToZone(TimeZone referenceTimeZone) {
    this.referenceTimeZone = referenceTimeZone;
    this.includeZoneWhenReferenceZoneDiffers = true;
  }

  public void setIncludeZoneInTimeFormatsAlways(boolean includeZoneInTimeFormatsAlways) {
    this.includeZoneInTimeFormatsAlways = includeZoneInTimeFormatsAlways;
  }

  /**
   * If parsing fails, the stack trace is logged and the raw input string is returned unchanged, so
   * callers still get something to display.
   */
  public String format(String date, String formatString) {
    try {
      Date d = DateFormats.getServerFormat().parse(date);
      return format(d, formatString);
    } catch (ParseException e) {
      Log.printStackTrace(e);
      return date;
    }
  }

  public String format(String date, String formatString, Boolean includeZone) {
    try {
      Date d = DateFormats.getServerFormat().parse(date);
      return format(d, formatString, includeZone);
    } catch (ParseException e) {
      Log.printStackTrace(e);
      return date;
    }
  }

  public String format(Date date, String formatString) {
    SimpleDateFormat format = new SimpleDateFormat(formatString, Locale.US);
    format.setTimeZone(timeZone);
    return format.format(date);
  }

  /**
   * includeZone is unboxed, so it must be non-null. A true value only appends the abbreviation
   * when shouldIncludeZoneInTimeFormat also agrees.
   */
  public String format(Date date, String formatString, Boolean includeZone) {
    String retVal = format(date, formatString);

    if (includeZone && shouldIncludeZoneInTimeFormat()) {
      retVal = retVal + " " + timeZoneAbbrev(date);
    }

    return retVal;
  }

  /**
   * Unlike format, a parse failure here yields null rather than the input.
   */
  public String timeZoneAbbrev(String date) {
    try {
      Date d = DateFormats.getServerFormat().parse(date);
      return timeZoneAbbrev(d);
    } catch (ParseException e) {
      Log.printStackTrace(e);
    }
    return null;
  }

  public String timeZoneAbbrev(Date date) {
    // Passing the daylight flag for this date picks the summer or winter abbreviation that applies
    // at that instant, not the one for today.
    return timeZone.getDisplayName(timeZone.inDaylightTime(date), TimeZone.SHORT);
  }

  private Boolean shouldIncludeZoneInTimeFormat() {
    return (includeZoneInTimeFormatsAlways
        || (includeZoneWhenReferenceZoneDiffers && !timeZone.equals(referenceTimeZone)));
  }
}
