/*
 * Serves a gathering's videos rows under a list URI and a per-row URI, with all query and change
 * handling inherited.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class VideoProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.VideoProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/videos", ROWS);
    // gatherings/2/videos/11 gives ROW; a non-numeric id segment gives no match.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/videos/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/videos");
  }

  public static Uri getContentUri(long gatheringId, long id) {
    // For (2, 11) this yields .../gatherings/2/videos/11, the ROW form above.
    return ContentUris.withAppendedId(getContentUri(gatheringId), id);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "videos";
  }
}
