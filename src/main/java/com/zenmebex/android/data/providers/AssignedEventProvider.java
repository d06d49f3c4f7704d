/*
 * Content provider for a gathering's assigned_events table, where an insert stores only the event
 * _id. An insert takes that id from the URI and ignores the values passed in. Each change it
 * notifies is also sent to the gathering's events URI.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.net.Uri;
import android.provider.BaseColumns;

public class AssignedEventProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.AssignedEventProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/assigned_events", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/assigned_events/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/assigned_events");
  }

  public static Uri getContentUri(long gatheringId, long id) {
    return ContentUris.withAppendedId(getContentUri(gatheringId), id);
  }

  @Override
  long insert(int matchCode, Uri uri, ContentValues values) {
    ContentValues row = new ContentValues(1);
    // parseId reads the last path segment, so an insert needs a URI ending in an id. For example,
    // .../gatherings/3/assigned_events/42 stores _id 42, while a URI ending in assigned_events
    // cannot be parsed.
    row.put(BaseColumns._ID, ContentUris.parseId(uri));
    // It uses replace rather than insert, so a conflicting row with that key is overwritten
    // instead of making the insert fail.
    return getDatabase(getGatheringId(uri)).replace(getPrimaryTableName(), null, row);
  }

  /**
   * The events lists of the visitor's schedule follow the assigned events.
   */
  @Override
  void notifyChange(int matchCode, Uri uri) {
    super.notifyChange(matchCode, uri);
    // The base class notifies only the given URI, so observers of EventProvider's rows for the
    // same gathering are told here as well.
    getContentResolver().notifyChange(EventProvider.getContentUri(getGatheringId(uri)), null);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "assigned_events";
  }
}
