/*
 * Serves a gathering's my_credits rows under a single list URI, with all query and change handling
 * inherited.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public class MyCreditProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.MyCreditProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // Only the list path is registered, so any URI with a trailing id gets no match.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/my_credits", ROWS);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/my_credits");
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "my_credits";
  }
}
