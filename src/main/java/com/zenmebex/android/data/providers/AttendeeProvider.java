/*
 * Content provider for a gathering's attendees table. It adds only the URI patterns, the table
 * name and the URI builders to AbstractProvider's query, insert, update and delete.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class AttendeeProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.AttendeeProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // '#' matches only digits, so both ids must be numeric. getGatheringId reads the gathering id
    // from path segment 1.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/attendees", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/attendees/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/attendees");
  }

  /**
   * For example, gathering 3 and attendee 8 give .../gatherings/3/attendees/8, which matches the
   * ROW pattern.
   */
  public static Uri getContentUri(long gatheringId, long attendeeId) {
    return ContentUris.withAppendedId(getContentUri(gatheringId), attendeeId);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "attendees";
  }
}
