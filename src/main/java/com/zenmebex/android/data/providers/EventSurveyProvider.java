/*
 * Serves one gathering's event-survey rows through the shared AbstractProvider machinery, for both
 * collection and single-row URIs. After any change it also notifies the gathering's event URI.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public final class EventSurveyProvider extends AbstractProvider {

  public static String AUTHORITY = "org.socra.gd.annualconf2017.EventSurveyProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/events_surveys", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/events_surveys/#", ROW);
  }

  private interface TableName {
    static final String EVENT_SURVEY = "events_surveys";
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/events_surveys");
  }

  @Override UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  @Override void notifyChange(int matchCode, Uri uri) {
    super.notifyChange(matchCode, uri);
    // Survey changes also fire on the event URI, so observers of event lists refresh when an
    // event's survey rows change.
    getContentResolver().notifyChange(EventProvider.getContentUri(getGatheringId(uri)), null);
  }

  String getPrimaryTableName() {
    return TableName.EVENT_SURVEY;
  }
}
