/*
 * Serves a gathering's tweets rows by list and by row id, with a list-URI variant that carries a
 * limit query parameter.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class TweetProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.TweetProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/tweets", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/tweets/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/tweets");
  }

  public static Uri getContentUri(long gatheringId, int limit) {
    // (9, 50) gives .../gatherings/9/tweets?limit=50, which still matches ROWS because UriMatcher
    // ignores query parameters. A long second argument does not compile, since no row-id overload
    // exists here.
    return getContentUri(gatheringId).buildUpon().appendQueryParameter("limit", String.valueOf(limit)).build();
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "tweets";
  }
}
