/*
 * Serves a gathering's exhibitors rows under a list URI and a per-row URI; all query and change
 * handling is inherited, and this class only supplies the table name and the two paths.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class ExhibitorProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.ExhibitorProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/exhibitors", ROWS);
    // The # wildcard matches digits only, so gatherings/12/exhibitors/5 gives ROW and a
    // non-numeric segment gives no match.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/exhibitors/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/exhibitors");
  }

  public static Uri getContentUri(long gatheringId, long id) {
    // Appends the id as one more path segment: (3, 42) gives .../gatherings/3/exhibitors/42, which
    // the ROW pattern matches.
    return ContentUris.withAppendedId(getContentUri(gatheringId), id);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "exhibitors";
  }
}
