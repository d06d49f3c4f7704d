/*
 * Serves a gathering's video_ratings rows under a list URI. Inserts become replaces; deletes
 * rewrite the selection through addDirtyAtCondition; keepsDirtyRows reports true, matching the
 * pair in LeadProvider and TaskProvider.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.net.Uri;

public class VideoRatingProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.VideoRatingProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    // Only the list path is registered, so inserts and deletes must target the list URI.
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/video_ratings", ROWS);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/video_ratings");
  }

  /**
   * A rating replaces the earlier one of its video.
   */
  @Override
  long insert(int matchCode, Uri uri, ContentValues values) {
    // Every insert is routed to the inherited replace with the same match code, URI and values.
    return replace(matchCode, uri, values);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // The selection, null included, goes through addDirtyAtCondition while selectionArgs pass
    // through unchanged.
    return super.delete(uri, addDirtyAtCondition(selection), selectionArgs);
  }

  @Override
  boolean keepsDirtyRows() {
    return true;
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "video_ratings";
  }
}
