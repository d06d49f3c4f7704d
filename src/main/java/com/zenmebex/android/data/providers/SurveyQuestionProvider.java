/*
 * Serves a gathering's survey_questions rows by list and by row id; SurveyResponseProvider
 * notifies the list URI whenever responses change.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public class SurveyQuestionProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.SurveyQuestionProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/survey_questions", ROWS);
    // The per-row path is matched, though no builder for it exists in this class.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/survey_questions/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/survey_questions");
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "survey_questions";
  }
}
