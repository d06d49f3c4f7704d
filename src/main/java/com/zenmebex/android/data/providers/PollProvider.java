/*
 * Serves a gathering's polls rows under a list URI and a per-row URI, with query and change
 * handling inherited.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public class PollProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.PollProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/polls", ROWS);
    // The per-row path is matched, but no (gatheringId, id) builder exists here, unlike
    // SurveyProvider.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/polls/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/polls");
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "polls";
  }
}
