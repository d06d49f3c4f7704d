/*
 * Serves one gathering's likes table through AbstractProvider. Inserts replace any existing row.
 * Rows marked dirty are kept. Deletes pass their selection through addDirtyAtCondition, and
 * getContentUri builds collection and single-row URIs.
 */
package com.zenmebex.android.data.providers;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.net.Uri;

import net.sqlcipher.database.SQLiteDatabase;

public class LikeProvider extends AbstractProvider {
  public static String AUTHORITY = "org.socra.gd.annualconf2017.LikeProvider";
  public static UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

  static {
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/likes", ROWS);
    URI_MATCHER.addURI(AUTHORITY, "gatherings/#/likes/#", ROW);
  }

  public static Uri getContentUri(long gatheringId) {
    return Uri.parse(ContentResolver.SCHEME_CONTENT + "://" + AUTHORITY + "/gatherings/" + gatheringId + "/likes");
  }

  public static Uri getContentUri(long gatheringId, long likeId) {
    return ContentUris.withAppendedId(getContentUri(gatheringId), likeId);
  }

  public interface TableName {
    static final String LIKE = "likes";
  }

  /**
   * These column names are the keys LikeMapping.Record writes into its ContentValues.
   */
  public interface Column {
    /**
     * Type: INTEGER
     */
    static final String ENTITY_ID = "entity_id";
    /**
     * Type: TEXT
     */
    static final String KIND = "kind";
  }

  @Override
  UriMatcher getUriMatcher() {
    return URI_MATCHER;
  }

  @Override
  long insert(int matchCode, Uri uri, ContentValues values) {
    // Only the collection URI accepts inserts, and any other match code throws.
    switch (matchCode) {
      case ROWS:
        long gatheringId = getGatheringId(uri);
        SQLiteDatabase db = getDatabase(gatheringId);
        // replace rather than insert: a row that collides on a unique key overwrites the old one,
        // so re-syncing a like does not fail.
        return db.replace(getPrimaryTableName(), null, values);
      default:
        throw new IllegalArgumentException("Unsupported URI for insertion: " + uri);
    }
  }

  @Override
  boolean keepsDirtyRows() {
    return true;
  }

  public int delete(Uri uri, String selection, String[] selectionArgs) {
    // Every delete, whatever the caller's selection, first has that selection run through
    // addDirtyAtCondition and only then reaches the base delete.
    return super.delete(uri, addDirtyAtCondition(selection), selectionArgs);
  }

  String getPrimaryTableName() {
    return TableName.LIKE;
  }

}
