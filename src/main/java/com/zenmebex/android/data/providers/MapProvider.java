/*
 * Serves a gathering's maps rows under a list URI and a per-row URI, with query and change
 * handling inherited.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class MapProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.MapProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/maps", ROWS);
    // gatherings/2/maps matches ROWS; gatherings/2/maps/15 matches ROW; anything else gives no
    // match.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/maps/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/maps");
  }

  public static Uri getContentUri(long gatheringId, long id) {
    // For (2, 15) this yields .../gatherings/2/maps/15, which the ROW pattern matches.
    return ContentUris.withAppendedId(getContentUri(gatheringId), id);
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "maps";
  }
}
