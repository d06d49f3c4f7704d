/*
 * Serves one gathering's meeting-survey rows through AbstractProvider, for collection and
 * single-row URIs. It has no extra change notification beyond the base one.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public final class MeetingSurveyProvider extends AbstractProvider {

  public static String AUTHORITY = "org.socra.gd.annualconf2017.MeetingSurveyProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
  static {
    // Both the collection and the collection-plus-id forms are registered, so single surveys can
    // also be addressed.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/meetings_surveys", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/meetings_surveys/#", ROW);
  }

  private interface TableName {
    static final String MEETING_SURVEY = "meetings_surveys";
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/meetings_surveys");
  }

  @Override UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return TableName.MEETING_SURVEY;
  }
}
