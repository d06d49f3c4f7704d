/*
 * Serves a gathering's event_survey_responses rows by list and by row id, and after each change
 * also notifies the surveys and survey_questions list URIs of the same gathering.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public class SurveyResponseProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.SurveyResponseProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // The path segment is event_survey_responses, the table name, not a name taken from the class.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/event_survey_responses", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/event_survey_responses/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/event_survey_responses");
  }

  @Override
  void notifyChange(int matchCode, Uri uri) {
    super.notifyChange(matchCode, uri);
    // Both extra notifications use the gathering id read from the changed URI, so observers of
    // either list reload after a response is written.
    getContentResolver().notifyChange(SurveyProvider.getContentUri(getGatheringId(uri)), null);
    getContentResolver().notifyChange(SurveyQuestionProvider.getContentUri(getGatheringId(uri)), null);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "event_survey_responses";
  }
}
