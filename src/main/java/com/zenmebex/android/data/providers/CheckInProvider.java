/*
 * Content provider for a gathering's check_ins table. Check-ins that still wait for upload are
 * kept through a sync's deletion and bulk insert.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.UriMatcher;
import android.net.Uri;

public class CheckInProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.CheckInProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/check_ins", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/check_ins/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/check_ins");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // For example, a null selection becomes dirty_at IS NULL, and a = ? becomes dirty_at IS NULL
    // AND (a = ?).
    return super.delete(uri, addDirtyAtCondition(selection), selectionArgs);
  }

  @Override
  boolean keepsDirtyRows() {
    // With this, bulkInsert ignores a server row that conflicts with a kept local row instead of
    // replacing it, and does not count it.
    return true;
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  String getPrimaryTableName() {
    return "check_ins";
  }
}
