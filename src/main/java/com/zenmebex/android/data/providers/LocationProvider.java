/*
 * Serves a gathering's locations rows by list and by row id, and after any change also notifies
 * observers of that gathering's events URI.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.UriMatcher;
import android.net.Uri;

public class LocationProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.LocationProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/locations", ROWS);
    // The # wildcard accepts digits only, so a non-numeric id segment gives no match.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/locations/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/locations");
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  @Override
  void notifyChange(int matchCode, Uri uri) {
    super.notifyChange(matchCode, uri);
    // The gathering id comes from the changed URI via getGatheringId, so every URI notified here
    // must contain the gatherings/<id> prefix.
    getContentResolver().notifyChange(EventProvider.getContentUri(getGatheringId(uri)), null);
  }

  String getPrimaryTableName() {
    return "locations";
  }
}
