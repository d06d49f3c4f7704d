/*
 * Serves a gathering's leads rows by list and by row id. Deletes rewrite the caller's selection
 * through addDirtyAtCondition before the inherited delete runs, and keepsDirtyRows reports true;
 * TaskProvider and VideoRatingProvider override the same pair in the same way.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class LeadProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.LeadProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/leads", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/leads/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/leads");
  }

  public static Uri getContentUri(long gatheringId, long id) {
    return ContentUris.withAppendedId(getContentUri(gatheringId), id);
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // The selection, null included, goes through addDirtyAtCondition while selectionArgs pass
    // through unchanged, so the added condition must not need placeholder arguments of its own.
    return super.delete(uri, addDirtyAtCondition(selection), selectionArgs);
  }

  @Override
  boolean keepsDirtyRows() {
    // Overrides the inherited answer for this table only; delete above is changed alongside it.
    return true;
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "leads";
  }
}
