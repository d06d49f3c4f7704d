/*
 * Serves a gathering's members rows under a list URI and a per-row URI, with all query and change
 * handling inherited.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class MemberProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.MemberProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/members", ROWS);
    // The # wildcard takes digits only, so gatherings/6/members/abc gives no match.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/members/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/members");
  }

  public static Uri getContentUri(long gatheringId, long id) {
    // For (6, 31) this yields .../gatherings/6/members/31, matched as ROW above.
    return ContentUris.withAppendedId(getContentUri(gatheringId), id);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "members";
  }
}
